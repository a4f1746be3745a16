/*
 * Lists students' scores in a RecyclerView. Each row shows a student's name, their total followed
 * by the suffix 分, and a button whose tap is passed on as the row position. Rows are inflated from
 * the exam-data layout and filled from mList in onBindViewHolder. Taps are reported through the
 * listener set with setOnItemClickListener and ignored while none is set.
 */
package com.jaldavik.chaui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.jaldavik.chaui.model.StudentScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class StudentScoreAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<StudentScoreInfo> mList = new ArrayList<>();
    private int mType = 0;
    private String mPerId;

    public StudentScoreAdapter(Context mContext, List<StudentScoreInfo> mList, int type, String perId) {
        this.mContext = mContext;
        this.mList = mList;
        this.mType = type;
        this.mPerId = perId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_t_exam_data, parent, false);
        RecyclerView.ViewHolder holder = new StudentScoreAdapter.ViewHolder(inflate);
        return holder;
    }

    private void setImgData(final ImageView fistImg, String imgurl1) {
        Log.e("1111111", "imgurl1 = " + imgurl1);
        Glide.with(mContext).load(imgurl1).placeholder(R.mipmap.ic_launcher).dontAnimate().into(fistImg);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        StudentScoreInfo data = mList.get(position);
        // A null entry leaves the recycled row's text and button listener unchanged.
        if (data != null) {
            vh.examName.setText(data.getStudentName());
            // The total is concatenated with the 分 suffix, so a total of 95 shows as 95分; the
            // exact text depends on how getAllTotal's value prints.
            vh.examResult.setText(data.getAllTotal() + "分");
            vh.viewResults.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Receives the position fixed at bind time, an index into mList.
                        onItemClickListener.setOnItemClickListener(position);
                    }
                }
            });
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int position);
    }

    public OnDeleteItemClickListener onDeleteItemClickListener;

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }

    public interface OnDeleteItemClickListener {
        void setOnItemClickListener(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never reads it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an id follows a slot, not a particular student.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.examName)
        TextView examName;
        @BindView(R.id.examResult)
        TextView examResult;
        @BindView(R.id.viewResults)
        Button viewResults;

        /**
         * Binding in the constructor means every field is set before onBindViewHolder runs.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
