/*
 * Lists staff members: each row loads a face picture whose URL Utils.getStaffImgUrl builds from
 * the school id, staff id and picture path, shows the staff name, and turns the first button into
 * a dial button while hiding the second. Dial taps report the bound position to an optional
 * OnDialItemClickListener. The list is held by reference and may be null, which gives zero rows.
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
import com.jaldavik.chaui.model.teacher.StaffInfo;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StaffInfoAdapter extends RecyclerView.Adapter {
    private List<StaffInfo> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Boxed from the int constructor argument, so it holds a value and is turned into text by
     * concatenation.
     */
    private Integer mSchoolId;

    public StaffInfoAdapter(Context mContext, List<StaffInfo> mList, int schoolId) {
        this.mContext = mContext;
        this.mList = mList;
        mSchoolId=schoolId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies its layout params while RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_student_info, parent, false);
        return new StaffInfoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final StaffInfo staffInfo = mList.get(position);
        // A null entry is skipped, so a recycled holder keeps the previous staff member's
        // contents.
        if (staffInfo != null) {
            // Ids are passed as strings, e.g. school 12 and staff 7 become "12" and "7".
            String staffImgUrl = Utils.getStaffImgUrl(mSchoolId + "",
                    staffInfo.getId()+"", staffInfo.getFacePicUrl());//获取图片地址
            Glide.with(mContext).load(staffImgUrl).
                    placeholder(R.drawable.xstx).dontAnimate().into(viewHolder.studentHeader);

            viewHolder.studentName.setText(staffInfo.getStaffName());

            viewHolder.dialParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onDialItemClickListener!=null){
                        onDialItemClickListener.setOnItemClickListener(position);
                    }
                }
            });


            viewHolder.dialParent.setText("拨号");

            // Hidden on every bind and never shown here, so recycled rows stay consistent.
            viewHolder.msgParent.setVisibility(View.GONE);

        }
    }


    /**
     * Optional and read at click time; taps do nothing while it is null.
     */
    OnDialItemClickListener onDialItemClickListener;
    public void setDialOnItemClickListener(OnDialItemClickListener onDialItemClickListener) {
        this.onDialItemClickListener = onDialItemClickListener;
    }
    public interface OnDialItemClickListener {
        void setOnItemClickListener(int postion);
    }


    /**
     * The item id is the position itself, e.g. row 3 has id 3, so ids move when items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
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
