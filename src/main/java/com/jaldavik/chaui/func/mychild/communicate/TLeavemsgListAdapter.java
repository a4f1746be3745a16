/*
 * Renders TeacherLmsgFlagInfo items as rows using the item_notice_data layout and reports row taps
 * by position. The constructor keeps the caller's list reference, so the owning activity changes
 * rows by editing that list and calling notifyDataSetChanged. Each bound row hides the delete
 * button, shows staff name, content and formatted date, and forwards taps to the
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.jaldavik.chaui.func.mychild.communicate;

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
import com.jaldavik.chaui.model.parent.TeacherLmsgFlagInfo;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TLeavemsgListAdapter extends RecyclerView.Adapter {

    /**
     * This initial empty list is replaced by the constructor's argument.
     */
    private List<TeacherLmsgFlagInfo> mList = new ArrayList<>();
    private Context mContext;
    TLeavemsgListAdapter.OnItemClickListener onItemClickListener;
    public TLeavemsgListAdapter(Context mContext, List<TeacherLmsgFlagInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Hidden on every bind, so no row of this list offers deletion.
        viewHolder.deleteButton.setVisibility(View.GONE);
        TeacherLmsgFlagInfo dataBean = mList.get(position);
        if (dataBean != null) {
            viewHolder.titleA.setText(dataBean.getStaffName());
            // The date is set only together with non-null content.
            if (dataBean.getContent() != null) {
                viewHolder.descA.setText(dataBean.getContent());
                viewHolder.date.setText(Utils.getMyData(dataBean.getDateTime()));
            }
            // The position is captured when the row is bound; the listener field is read at click
            // time, so a listener set after binding still receives taps.
            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener(position);
                    }
                }
            });
        }
    }

    public void  setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, e.g. the third row has id 2.
        return position;
    }

    public interface OnItemClickListener {
       /**
        * Despite its name, this is the tap callback, receiving the tapped row's adapter position.
        */
       void setOnItemClickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deleteButton)
        Button deleteButton;
        @BindView(R.id.zx_list_adapter)
        RelativeLayout parent;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.titleA)
        TextView titleA;
        @BindView(R.id.descA)
        TextView descA;
        @BindView(R.id.date)
        TextView date;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
