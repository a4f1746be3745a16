/*
 * Lists either teacher accounts or student accounts in a RecyclerView, chosen once by userType: 1
 * reads Utils.tLoginEntities and any other value reads Utils.loginEntities. Both getItemCount and
 * onBindViewHolder index the same shared list, so its size and order decide the rows. Each row
 * shows a name with a suffix, the school, a photo loaded by Glide or a default image, and a
 * checkbox whose checked state comes from the entity. Checkbox taps are passed as the row position
 * to the listener set with setOnItemClickListener.
 */
package com.jaldavik.chaui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.CircleImageView;
import com.jaldavik.chaui.util.Utils;

public class TeacherOrChildListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Only 1 selects the teacher list; every other value selects the student list.
     */
    private int userType = 1;

    public TeacherOrChildListAdapter(Activity activity, int userType) {
        this.activity = activity;
        this.userType = userType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_userinfo_list, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (userType == 1) {//老师
            final TeacherLoginEntity loginEntity = Utils.tLoginEntities.get(position);
            // The marker is shown for a head teacher (with a class) and hidden otherwise.
            holder.iv_class_master.setVisibility(loginEntity.getClassId() != null ? View.VISIBLE:View.INVISIBLE);
            holder.tv_teacher_name.setText(loginEntity.getStaffName() + "老师");
            holder.tv_classname.setText(loginEntity.getSchoolName() + "  " + loginEntity.getDepartmentName());
            holder.tv_school_name.setText(loginEntity.getSchoolName());
            Log.e(">>>>>>>", "data.getFacePicUrl() = " + loginEntity.getFacePicUrl());
            // A null picture name shows the default image. An empty name still goes to the URL
            // branch here, unlike the student branch, which checks for empty as well.
            if (loginEntity.getFacePicUrl() == null) {
                // Clearing first cancels any Glide load still pending for this recycled view, so
                // it cannot later replace the default image.
                Glide.clear(holder.riv_header_pic);
                holder.riv_header_pic.setImageResource(R.drawable.xstx);
            } else {
                String url = Utils.getStaffImgUrl("" + loginEntity.getSchoolId(), "" + loginEntity.getId(), loginEntity.getFacePicUrl());
                Glide.with(activity).load(url).placeholder(R.drawable.xstx).into(holder.riv_header_pic);
            }
            // Setting the checkbox from isSelect on every bind keeps a recycled checkbox from
            // showing another row's state.
            holder.cb_select_info.setChecked(loginEntity.isSelect());
        } else {//学生
            // Student rows never set tv_classname and always hide the class-master image.
            final LoginEntity loginEntity = Utils.loginEntities.get(position);
            holder.iv_class_master.setVisibility(View.INVISIBLE);
            holder.tv_teacher_name.setText(loginEntity.getStudentName() + "同学");
            holder.tv_school_name.setText(loginEntity.getSchoolName());
            if (!TextUtils.isEmpty(loginEntity.getSfacePicUrl())) {
                String url = Utils.getStudentImgUrl(loginEntity.getSchoolId(), loginEntity.getStudentId(), loginEntity.getSfacePicUrl());
                Glide.with(activity).load(url).placeholder(R.drawable.xstx).into(holder.riv_header_pic);
            } else {
                Glide.clear(holder.riv_header_pic);
                holder.riv_header_pic.setImageResource(R.drawable.xstx);
            }
            holder.cb_select_info.setChecked(loginEntity.isSelect());
        }

        // The checkbox toggles itself when tapped; this listener only reports the position
        // captured at bind time.
        holder.cb_select_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setItemClick(position);

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Neither list is null-checked, so the one chosen by userType must exist before the
        // RecyclerView first asks for its count.
        return userType == 1 ? Utils.tLoginEntities.size() : Utils.loginEntities.size();
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_parnet)
        RelativeLayout rl_parnet;
        @BindView(R.id.riv_header_pic)
        CircleImageView riv_header_pic;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.tv_school_name)
        TextView tv_school_name;
        @BindView(R.id.tv_classname)
        TextView tv_classname;
        @BindView(R.id.iv_class_master)
        ImageView iv_class_master;
        @BindView(R.id.cb_select_info)
        CheckBox cb_select_info;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
