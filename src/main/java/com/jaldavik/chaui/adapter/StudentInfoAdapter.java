/*
 * Shows a list of students in a RecyclerView, each row with a photo, the student's name, a dial
 * button and a message button. Rows are inflated in onCreateViewHolder and filled from mList in
 * onBindViewHolder. Glide loads the photo from a URL built out of the school id, the student id
 * and the stored picture name. Button taps are not handled here: each is passed as the row
 * position to the listener set through setDialOnItemClickListener or setMsgOnItemClickListener,
 * and is dropped when none is set.
 */
package com.jaldavik.chaui.adapter;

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

/**
 * 老师联系家长列表
 */
public class StudentInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<StudentInfo> mList = new ArrayList<>();
    private boolean isMessage = false;
    /**
     * Kept as an Integer but set from an int, so it is never null after construction; it is turned
     * into a string only for the photo URL.
     */
    private Integer mSchoolId;

    public StudentInfoAdapter(Context mContext, List<StudentInfo> mList, int schoolId, boolean isMessage) {
        this.mContext = mContext;
        this.mList = mList;
        this.mSchoolId = schoolId;
        this.isMessage = isMessage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_student_info, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // This only hides the message button; when isMessage is true nothing is changed, and the
        // layout's own visibility applies.
        if (!isMessage) {
            viewHolder.msgParent.setVisibility(View.GONE);
        }
        StudentInfo data = mList.get(position);
        // A null entry leaves the row's views and click listeners as they were.
        if (data != null) {
            //照片
            String headPic = Utils.getStudentImgUrl("" + mSchoolId, "" + data.getId(), data.getFacePicUrl());
            // The placeholder shows until the download finishes, and dontAnimate skips Glide's
            // fade so the image appears at once.
            Glide.with(mContext).load(headPic).placeholder(R.drawable.xstx).dontAnimate().into(viewHolder.studentHeader);
            //学生姓名
            viewHolder.studentName.setText(data.getStudentName());
            //拨号
            viewHolder.dialParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, and the listener receives
                    // that index into mList.
                    if (onDialItemClickListener != null) {
                        onDialItemClickListener.setOnItemClickListener(position);
                    }
                }
            });
            //发信息
            viewHolder.msgParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMsgItemClickListener != null) {
                        onMsgItemClickListener.setOnItemClickListener(position);
                    }
                }
            });
        }
    }

    OnDialItemClickListener onDialItemClickListener;

    public void setDialOnItemClickListener(OnDialItemClickListener onItemClickListener) {
        this.onDialItemClickListener = onItemClickListener;
    }

    public interface OnDialItemClickListener {
        void setOnItemClickListener(int position);
    }

    OnMsgItemClickListener onMsgItemClickListener;

    public void setMsgOnItemClickListener(OnMsgItemClickListener onItemClickListener) {
        this.onMsgItemClickListener = onItemClickListener;
    }

    public interface OnMsgItemClickListener {
        void setOnItemClickListener(int position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.student_header)
        ImageView studentHeader;
        @BindView(R.id.student_name)
        TextView studentName;
        @BindView(R.id.dial_parent)
        Button dialParent;
        @BindView(R.id.msg_parent)
        Button msgParent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
