/*
 * Adapter that shows one row per StudentInfo, with time, address, temperature, photo, name and a
 * sign-in status button. It keeps the caller's list object itself, so the activity makes a new
 * adapter whenever it wants a different set of rows. Status follows signIn: 0 shows red "未签", 1
 * shows blue "已签", and any other value shows "请假".
 */
package com.jaldavik.chaui.func.mywork.stuattend.signin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.StudentInfo;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ClassSignInAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<StudentInfo> mList = new ArrayList<>();
    private Integer mSchoolId;

   public ClassSignInAdapter(Context mContext, List<StudentInfo> mList, int schoolId) {
        this.mContext = mContext;
        // Stored by reference, not copied; later changes the caller makes to this list appear on
        // the next bind.
        this.mList = mList;
        this.mSchoolId = schoolId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_signin_info, parent, false);
        ClassSignInAdapter.ViewHolder viewHolder = new ClassSignInAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        StudentInfo signInBeans = mList.get(position);
        holder1.time_view.setText(signInBeans.getAttendTime());
        // The dial button is hidden on every row.
        holder1.dialParent.setVisibility(View.GONE);
        holder1.addressView.setText(signInBeans.getAddress());
        // A missing temperature is shown as "0°C" rather than left blank.
        if (signInBeans.getTemperature() != null) {
            holder1.temperView.setText(signInBeans.getTemperature() + "°C");
        } else {
            holder1.temperView.setText("0°C");
        }
        if (signInBeans != null) {
            // The photo URL is built from the school id, the student id and the face picture path.
            // The placeholder drawable shows while the image loads, and dontAnimate turns off the
            // transition.
            String url = Utils.getStudentImgUrl(mSchoolId + "", signInBeans.getId() + "", signInBeans.getFacePicUrl());
            Glide.with(mContext).load(url).placeholder(R.drawable.xstx).dontAnimate().into(holder1.studentHeader);
            holder1.studentName.setText(signInBeans.getStudentName());
        }
        // signIn 0 means not signed and 1 means signed; every other value falls to the leave
        // branch.
        if (signInBeans.getSignIn() == 0) {
            holder1.msgParent.setText("未签");
            holder1.msgParent.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (signInBeans.getSignIn() == 1) {
            holder1.msgParent.setText("已签");
            holder1.msgParent.setTextColor(mContext.getResources().getColor(R.color.background_blue));
        } else {
            holder1.msgParent.setText("请假");
            holder1.msgParent.setTextColor(mContext.getResources().getColor(R.color.colorcs));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it follows the position rather than the student it shows.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.student_header)
        ImageView studentHeader;
        @BindView(R.id.student_name)
        TextView studentName;
        @BindView(R.id.temper_view)
        TextView temperView;
        @BindView(R.id.address_view)
        TextView addressView;

        @BindView(R.id.time_view)
        TextView time_view;
        @BindView(R.id.dial_parent)
        Button dialParent;
        @BindView(R.id.msg_parent)
        Button msgParent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields by looking up their ids in itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
