/*
 * Fills a RecyclerView with one row per AttendStatistics entry, showing a class name and
 * attendance counts. Taps on a row's details button are reported to an optional listener along
 * with the row position. Rows are inflated in onCreateViewHolder and their views are found through
 * ButterKnife in ViewHolder. onBindViewHolder then fills them, and the hide flag passed to the
 * constructor decides whether the sign-in and leave counts are shown.
 */
package com.jaldavik.chaui.func.mywork.stuattend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.AttendStatistics;

import java.util.ArrayList;
import java.util.List;

public class AttendStatisticsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AttendStatistics> mList = new ArrayList<>();
    private Integer mSchoolId;
    OnItemClickListener onItemClickListener;
    private boolean isHide=false;

    public AttendStatisticsAdapter(Context context, List<AttendStatistics> dataList, int schoolId,boolean ishide) {
        this.mContext = context;
        // The caller's list is stored by reference, so later changes to it appear once the
        // RecyclerView is notified.
        this.mList = dataList;
        this.mSchoolId = schoolId;
        isHide=ishide;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_attend_statistics, parent, false);
        AttendStatisticsAdapter.ViewHolder holder = new AttendStatisticsAdapter.ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AttendStatistics dataBean = mList.get(position);
        Log.e("SchoolAttendActivity", "dataBean.getTotal() = " + dataBean.getTotal());
        if (dataBean != null) {

            viewHolder.className.setText(dataBean.getClassName());
            // Concatenating with an empty string turns the count into text, so a total of 42 is
            // shown as "42".
            viewHolder.atTotal.setText(dataBean.getTotal() + "");
            // When isHide is true, both buttons are set to GONE, so they take no space and their
            // text is never set.
            if(isHide){
                viewHolder.atSignIn.setVisibility(View.GONE);
                viewHolder.atLeave.setVisibility(View.GONE);
            }else {
                viewHolder.atSignIn.setText(dataBean.getSignin() + "");
                viewHolder.atLeave.setText(dataBean.getLeave() + "");
            }
            // A fresh listener replaces the previous one on every bind and captures this bind's
            // position. The registered listener is looked up only at tap time, so one set after
            // binding still receives taps.
            viewHolder.atDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener(position);
                    }
                }
            });
        }
    }
    //回调方法供外使用
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.class_name)
        TextView className;
        @BindView(R.id.at_total)
        Button atTotal;
        @BindView(R.id.at_signIn)
        Button atSignIn;
        @BindView(R.id.at_leave)
        Button atLeave;
        @BindView(R.id.at_details)
        Button atDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * The method name reads like a setter, but it is the callback invoked with the tapped row's
     * position.
     */
    public interface OnItemClickListener{
        void setOnItemClickListener(int position);
    }
}
