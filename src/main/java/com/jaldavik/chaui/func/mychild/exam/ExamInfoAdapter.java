/*
 * Supplies exam rows to a RecyclerView, where each row shows one ExamInfo's exam name and a
 * results button. Rows are inflated from item_exam_data and their views are bound through
 * ButterKnife. A tap on a row's results button is passed to the registered OnItemClickListener
 * with that row's position. Only the list reference is stored, so later changes the caller makes
 * to it appear after a notify call.
 */
package com.jaldavik.chaui.func.mychild.exam;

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
import com.jaldavik.chaui.model.ExamInfo;

import java.util.ArrayList;
import java.util.List;

public class ExamInfoAdapter extends RecyclerView.Adapter {
    private List<ExamInfo> mList = new ArrayList<>();

    private Context mContext;
    public OnItemClickListener onItemClickListener;
    public OnDeleteItemClickListener onDeleteItemClickListener;
    private int mType=0;
    private String mPerId;
    public ExamInfoAdapter(Context mContext, List<ExamInfo> mList, int type,String id) {
        this.mContext = mContext;
        // The caller's list replaces the empty default; if it is null, getItemCount reports zero
        // instead of failing.
        this.mList = mList;
        this.mType=type;
        mPerId=id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_data, parent, false);
        return new ViewHolder(view);
    }
    private void setImgData(ImageView img, String url) {
        Log.e("1111111", "imgurl1 = " + url);

        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.ic_launcher).dontAnimate()
                .into(img);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry still counts as a row but keeps whatever text and listener the recycled
        // holder had before.
        ExamInfo item = mList.get(position);
        if (item != null) {
            viewHolder.examName.setText(item.getExamName());

            viewHolder.viewResults.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the final value captured at bind time, so the listener gets
                        // the index the row had when it was last bound.
                        onItemClickListener.setOnItemClickListener(position);
                    }
                }
            });

        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so an item's id changes whenever the list order changes.
        return position;
    }


    public interface OnItemClickListener {
        void setOnItemClickListener(int position);
    }

    public interface OnDeleteItemClickListener {
        void setOnItemClickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.examName)
        TextView examName;
        @BindView(R.id.viewResults)
        Button viewResults;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
