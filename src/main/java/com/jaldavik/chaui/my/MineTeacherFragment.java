/*
 * Shows the profile page for the teacher account chosen in Utils.tLoginEntities: staff name,
 * school with department, and a photo. The page also has entries to change the password, send
 * feedback and reach customer service. Logout reuses MineFragment.logout, so both profile pages
 * clear the same stored data and shared lists.
 */
package com.jaldavik.chaui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.FragmentMineTeacherBinding;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.Utils;

/**
 * 我的
 */
public class MineTeacherFragment extends Fragment {
    private FragmentMineTeacherBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineTeacherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Expects Utils.tLoginEntities to hold an entry at index Utils.USER_NUM, the same index
        // the parent profile uses for its own list.
        super.onActivityCreated(savedInstanceState);
        //当前选中的账号
        TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        binding.tvName.setText(teacherLoginEntity.getStaffName());
        // Two spaces separate the school name and the department name.
        binding.tvSchool.setText(teacherLoginEntity.getSchoolName() + "  " + teacherLoginEntity.getDepartmentName());
        if (!TextUtils.isEmpty(teacherLoginEntity.getFacePicUrl())) {
            // The school id and id are turned into strings by concatenation, so a null value
            // becomes the text null inside the URL.
            String url = Utils.getStaffImgUrl(teacherLoginEntity.getSchoolId() + "", teacherLoginEntity.getId() + "", teacherLoginEntity.getFacePicUrl());
            Glide.with(getActivity()).load(url).placeholder(R.drawable.xstx).dontAnimate().into(binding.imageview);
        } else {
            binding.imageview.setImageResource(R.drawable.xstx);
        }

        //修改密码
        binding.relativeLayout1.setOnClickListener(v -> startActivity(new Intent(getContext(), ChangePasswordActivity.class)));
        //意见反馈
        binding.relativeLayout2.setOnClickListener(v -> startActivity(new Intent(getContext(), FeedbackActivity.class)));
        //客服
        binding.relativeLayout3.setOnClickListener(v -> startActivity(new Intent(getContext(), CustomerActivity.class)));
        //退出登录
        binding.button.setOnClickListener(v -> MineFragment.logout(getActivity()));
    }
}
