/*
 * Draws each parent message as a row showing the student's name plus the relationship name, the
 * content, and a formatted time, and reports row taps by position through OnItemClickListener. It
 * holds the activity's list by reference, so it updates through the activity's clear or addAll
 * followed by notifyDataSetChanged.
 */
package com.jaldavik.chaui.func.mywork.leavemsg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.PLmsgListData;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PLeavemsgListAdapter extends RecyclerView.Adapter {

    /**
     * The constructor's list replaces this initial one; a null list is allowed and getItemCount
     * treats it as empty.
     */
    private List<PLmsgListData> mList = new ArrayList<>();
    private Context mContext;

    public PLeavemsgListAdapter(Context mContext, List<PLmsgListData> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notice_data, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHolder = (ViewHolder) holder;
        vHolder.deleteButton.setVisibility(View.GONE);//留言列表不显示删除按钮

        PLmsgListData pLmsgListData = mList.get(position);
        // A null entry skips all binding, so the holder keeps whatever text and click listener it
        // last had.
        if (pLmsgListData != null) {
            String typeName = Utils.getRelationshipName(pLmsgListData.getParentType());
            vHolder.titleA.setText(pLmsgListData.getStudentName() + typeName);
            // When content is null both the text and the time are blanked, so a recycled row shows
            // no earlier values; the time is formatted only when content exists.
            if (pLmsgListData.getContent() != null) {
                vHolder.descA.setText(pLmsgListData.getContent());
                String time = Utils.getMyData(pLmsgListData.getDateTime());
                vHolder.date.setText(time);
            } else {
                vHolder.descA.setText("");
                vHolder.date.setText("");
            }
            // The listener captures the position given to this bind and reports that value when
            // tapped.
            vHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener(position);
                    }
                }
            });
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; taps before that are ignored.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    /**
     * ButterKnife.bind fills these fields from the row view in the constructor, so every holder
     * has them set before onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {//item的多个名称view
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.titleA)
        TextView titleA;
        @BindView(R.id.descA)
        TextView descA;
        @BindView(R.id.zx_list_adapter)
        RelativeLayout parent;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.deleteButton)
        Button deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
