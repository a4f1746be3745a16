/*
 * Adapts a list of NoticeData to RecyclerView rows. Each row shows a title, content and formatted
 * date, and may show a delete button. Row taps and delete taps are passed by position to optional
 * listeners set by the caller. The list is the caller's own, held by reference, so the caller must
 * notify this adapter after changing it.
 */
package com.jaldavik.chaui.func.mychild.notice;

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
import com.jaldavik.chaui.model.NoticeData;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter{

    private Context mContext;

    /**
     * Shares the caller's list, so changes the caller makes show up here once the adapter is
     * notified.
     */
    private List<NoticeData> mList = new ArrayList<>();
    private int type;

    /**
     * Both listener interfaces name their method setOnItemClickListener. One is called for a row
     * tap and the other for a delete tap.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(int position);
    }
    public interface OnDeleteItemClickListener {
        void setOnItemClickListener(int position);
    }

    OnItemClickListener onItemClickListener;
    OnDeleteItemClickListener onDeleteItemClickListener;
    /**
     * When 0, a delete button appears on rows whose staff id equals mPerId. ClassNoticeActivity
     * passes 1, so no delete buttons appear there.
     */
    private int pType = 0; // 类型
    /**
     * Compared with each item's staff id using Integer.parseInt, so it must hold a number whenever
     * pType is 0.
     */
    private String mPerId;

    public NoticeListAdapter(Context mContext, List<NoticeData> mList, int type, int pType, String mPerId) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.pType = pType;
        this.mPerId = mPerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_data, parent, false);
        return new NoticeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NoticeListAdapter.ViewHolder holder1 = (NoticeListAdapter.ViewHolder) holder;
        // Rows are recycled, so the delete button is hidden first and shown again only when this
        // item qualifies.
        holder1.deleteButton.setVisibility(View.GONE);
        final NoticeData data = mList.get(position);
        if (data != null) {
            if (pType == 0){
                // Both ids are parsed to int before comparing. For example, mPerId "7" and a staff
                // id of 7 show the button.
                if (Integer.parseInt(mPerId) == Integer.parseInt(data.getStaffid() + "")){
                    holder1.deleteButton.setVisibility(View.VISIBLE);
                }
            }
            // Type 1 titles the row with the staff name and keeps the icon. Any other type uses
            // the notice title and hides the icon while keeping its space.
            if (type == 1) {
                holder1.titleA.setText(data.getStaffName());
            } else {
                holder1.titleA.setText(data.getTitle());
                holder1.iv.setVisibility(View.INVISIBLE);
            }
            holder1.descA.setText(data.getContent());
            holder1.date.setText(Utils.getMyData(data.getDatetime()));
            // The position is captured when the row is bound. A listener set after binding is
            // still found, because the field is read at click time.
            holder1.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.setOnItemClickListener(position);
                    }
                }
            });

            holder1.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDeleteItemClickListener != null) {
                        onDeleteItemClickListener.setOnItemClickListener(position);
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

    /**
     * Item ids are simply positions, so they do not stay with an item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
