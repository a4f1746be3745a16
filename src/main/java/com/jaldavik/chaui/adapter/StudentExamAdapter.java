/*
 * Shows exam scores from two parallel lists: mResult holds the score text and mSubjectName the
 * subject at the same index. Row count comes from the subject list alone, so the result list must
 * be at least as long or binding throws IndexOutOfBoundsException. Each row gets one of three
 * shapes cycling by position and reports clicks by position to an optional listener.
 */
package com.jaldavik.chaui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;

import java.util.ArrayList;
import java.util.List;

public class StudentExamAdapter extends RecyclerView.Adapter {
    List<String> mResult = new ArrayList<>();
    List<String> mSubjectName = new ArrayList<>();
    private final Activity activity;

    public StudentExamAdapter(Activity activities, List<String> result, List<String> subject) {
        this.activity = activities;
        this.mResult = result;
        this.mSubjectName = subject;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies its layout params while RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_student_score, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.iv_result.setText(mResult.get(position));
        viewHolder.tv_text.setText(mSubjectName.get(position));
        // Positions 0, 3, 6 get the red shape, 1, 4, 7 bg_attendace_shape and 2, 5, 8 the late
        // shape; positions are non-negative, so one branch always matches.
        if (position % 3 == 0) {
            viewHolder.iv_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_attendace_red_shape));
        } else if (position % 3 == 1) {
            viewHolder.iv_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_attendace_shape));
        } else if (position % 3 == 2) {
            viewHolder.iv_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_late_attendace_shape));
        }

        // Reports the position captured at bind time.
        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OnItemclickListener != null) {
                    OnItemclickListener.setOnItemclickListener(position);
                }
            }
        });
    }

    /**
     * Optional and read at click time, so clicks are ignored while it is null.
     */
    OnItemclickListener OnItemclickListener;

    public void setOnItemclickListener(OnItemclickListener onItemclickListener) {
        this.OnItemclickListener = onItemclickListener;
    }

    public interface OnItemclickListener {
        void setOnItemclickListener(int postion);
    }


    @Override
    public int getItemCount() {
        // A null subject list counts as zero rows.
        return mSubjectName == null ? 0 : mSubjectName.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.iv_result)
        TextView iv_result;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.parent)
        RelativeLayout parent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
