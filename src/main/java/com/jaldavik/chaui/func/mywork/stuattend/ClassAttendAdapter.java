/*
 * Lists one row per StudentAttendInfo record, showing the student's photo and name and two
 * attendance time and address pairs. Rows are inflated from item_class_attend_info and their views
 * bound by ButterKnife in ViewHolder, then filled in onBindViewHolder. The school id given to the
 * constructor is used only to build photo urls.
 */
package com.jaldavik.chaui.func.mywork.stuattend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.StudentAttendInfo;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ClassAttendAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<StudentAttendInfo> mList=new ArrayList<>();
    private Integer mSchoolId;
    public ClassAttendAdapter(Context context, List<StudentAttendInfo> studentAttendInfos, int schoolId) {
        this.mContext =context;
        // Kept by reference; the activity passes either its full record list or a newly built
        // filtered list.
        this.mList=studentAttendInfos;
        this.mSchoolId=schoolId;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(mContext).inflate(R.layout.item_class_attend_info,parent,false);
        RecyclerView.ViewHolder holder=new ViewHolder(itemView);
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        StudentAttendInfo cswrEntity = mList.get(position);
        // The i-prefixed getters fill the first time and address pair, and the o-prefixed getters
        // fill the second.
        viewHolder.i_time_view.setText(cswrEntity.getiAttendTime());
        viewHolder.iAddressView.setText(cswrEntity.getiAddress());
        viewHolder.o_time_view.setText(cswrEntity.getoAttendTime());
        viewHolder.oAddressView.setText(cswrEntity.getoAddress());
        if(cswrEntity!=null){
            // The photo url comes from Utils.getStudentImgUrl, given the school id, the student id
            // as text and the record's face picture path. Glide shows the xstx drawable while
            // loading and skips the fade animation. Loading into the ImageView also cancels an
            // earlier load still pending for a recycled row.
            String headerUrl=Utils.getStudentImgUrl(mSchoolId+"",cswrEntity.getStudentId()+"",cswrEntity.getFacePicUrl());
            Glide.with(mContext).load(headerUrl).placeholder(R.drawable.xstx).dontAnimate().into(viewHolder.studentHeader);
            viewHolder.studentName.setText(cswrEntity.getStudentName());

        }
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList==null?0:mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position.
        return position;
    }

    /**
     * ButterKnife binds these fields by resource id, so their declaration order does not matter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.student_header)
        ImageView studentHeader;
        @BindView(R.id.student_name)
        TextView studentName;
        @BindView(R.id.i_address_view)
        TextView iAddressView;
        @BindView(R.id.o_time_view)
        TextView o_time_view;
        @BindView(R.id.i_time_view)
        TextView i_time_view;
        @BindView(R.id.o_address_view)
        TextView oAddressView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
