/*
 * Shows the profile page for the child chosen in Utils.loginEntities: name, school with grade and
 * class, and a photo. The page also has entries to change the password, send feedback, reach
 * customer service, activate the phone booth and log out. Logout is a static method that
 * MineTeacherFragment also uses. It sends the stored token to the server. Only after a response
 * does it clear the stored password and token and the shared login lists, reset the selected index
 * to 0, and restart the login screen in a fresh task.
 */
package com.jaldavik.chaui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.LoginActivity;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.MineFragmentBinding;
import com.jaldavik.chaui.func.mychild.pay.TelephoneBoothActivity;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的
 */
public class MineFragment extends Fragment {
    private static final String TAG = "MineFragment";
    private MineFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Expects Utils.loginEntities to hold an entry at index Utils.USER_NUM. If the list is
        // empty or the index is too large, this screen fails on open.
        super.onActivityCreated(savedInstanceState);
        //当前选中的小孩
        LoginEntity user = Utils.loginEntities.get(Utils.USER_NUM);
        String gradeName = Utils.getGradeName(user.getStudyLevel(), user.getGradeIndex());
        binding.tvName.setText(user.getStudentName());
        // The label is built from school name, one space, grade name from Utils.getGradeName, then
        // class name, with no separator between the last two.
        binding.tvSchool.setText(user.getSchoolName() + " " + gradeName + user.getClassName());
        // Loads the photo only when a file name exists. Otherwise it shows the xstx drawable,
        // which Glide also uses as its placeholder while loading.
        if (!TextUtils.isEmpty(user.getSfacePicUrl())) {
            Glide.with(getActivity())
                    .load(Utils.getStudentImgUrl(user.getSchoolId(), user.getStudentId(), user.getSfacePicUrl()))
                    .placeholder(R.drawable.xstx)
                    .dontAnimate()
                    .into(binding.imageview);
        } else {
            binding.imageview.setImageResource(R.drawable.xstx);
        }

        //修改密码
        binding.relativeLayout1.setOnClickListener(v -> startActivity(new Intent(getContext(), ChangePasswordActivity.class)));
        //意见反馈
        binding.relativeLayout2.setOnClickListener(v -> startActivity(new Intent(getContext(), FeedbackActivity.class)));
        //客服
        binding.relativeLayout3.setOnClickListener(v -> startActivity(new Intent(getContext(), CustomerActivity.class)));
        //激活电话亭
        binding.relativeLayout4.setOnClickListener(v -> startActivity(new Intent(getContext(), TelephoneBoothActivity.class)));
        //退出登录
        binding.button.setOnClickListener(v -> logout(getActivity()));
    }

    /**
     * 退出登录：通知服务器，清除密码和令牌（保留账号），回到登录页
     */
    static void logout(final Activity activity) {
        // Reads the token from the same private preferences file that later has its password and
        // token keys removed. Other keys there, such as the account, stay untouched.
        final SharedPreferences sp = activity.getSharedPreferences(Utils.LOGIN_SP_NAME, Context.MODE_PRIVATE);
        // Sends the stored token, or the default value if none is saved. The call runs
        // asynchronously through Retrofit's enqueue.
        Utils.getMgrService().logout(sp.getString(Utils.SP_TOKEN, "")).enqueue(new Callback<Generic>() {
            // Retrofit calls this for any completed HTTP response, including error status codes,
            // so local logout happens whatever the server answered.
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                // apply() writes the preferences asynchronously. The removal is visible in memory
                // at once, before it reaches disk.
                sp.edit().remove(Utils.SP_PASSWORD).remove(Utils.SP_TOKEN).apply();
                Utils.loginEntities.clear();
                Utils.tLoginEntities.clear();
                Utils.gradeList.clear();
                // Resets the selected index so that after the next login it points at the first
                // entry, not a stale position.
                Utils.USER_NUM = 0;
                //清除推送别名
                JPushInterface.setAliasAndTags(activity, "", null, (code, alias, tags) -> Log.e(TAG, "清除别名:" + code));

                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("autoLogin", false);
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from the login
                // screen cannot return to logged-in pages.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                // On network failure nothing local is cleared, so the user stays logged in and can
                // retry.
                ToastUtil.getInstance().show("网络繁忙，请稍后再试");
            }
        });
    }
}
