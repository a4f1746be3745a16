/*
 * Shows leave requests as RecyclerView rows: each LeaveTakeBean becomes a row with a status badge
 * chosen by its check type, a leave-type label, start and end dates, the reason and a name. The
 * name comes from each record when type is 0, otherwise from the single studentName given to the
 * constructor. Row clicks report the bound position to an optional OnItemClickListener set through
 * setOnItemClickListener. The list is kept by reference, so the caller owns it and must notify the
 * adapter after changing it.
 */
package com.jaldavik.chaui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.LeaveTakeBean;

import java.util.ArrayList;
import java.util.List;

public class LeaveListAdapter extends RecyclerView.Adapter {
    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount then
     * reports zero rows.
     */
    private List<LeaveTakeBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Optional and read at click time, so a listener set after rows are bound still receives their
     * clicks.
     */
    OnItemClickListener onItemClickListener;
    private final String studentName;//学生姓名
    private int type = 0;//Type为0：显示每条记录的学生姓名，其他：显示传入的学生姓名

    public LeaveListAdapter(Context context, List<LeaveTakeBean> list, String studentName, int type) {
        this.mContext = context;
        this.mList = list;
        this.studentName = studentName;
        this.type = type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_student_leave, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        final LeaveTakeBean leaveTakeBean = mList.get(position);
        // A null entry is skipped entirely, so a recycled holder keeps whatever the previous
        // record showed.
        if (leaveTakeBean != null) {
            // Default badge, kept when the check type is none of 0, 1 or 2, e.g. 3 shows
            // leave_pass.
            int image = R.drawable.leave_pass;
            // Text is cleared because the state is shown only through the background image.
            itemHolder.tv_state.setText("");
            // Check type 0 picks leave_check2, 1 picks leave_select2 and 2 picks leave_pass2.
            switch (Integer.valueOf(leaveTakeBean.getCheckType())) {
                case 0:
                    image = R.drawable.leave_check2;
                    break;
                case 1:
                    image = R.drawable.leave_select2;
                    break;
                case 2:
                    image = R.drawable.leave_pass2;
                    break;
            }
            itemHolder.tv_state.setBackground(mContext.getResources().getDrawable(image));
            itemHolder.tv_info.setText(getLeaveType(leaveTakeBean.getLeaveType()));
            itemHolder.tv_start.setText("开始时间:" + leaveTakeBean.getBeginDate());
            itemHolder.tv_end.setText("结束时间:" + leaveTakeBean.getEndDate());
            itemHolder.descA.setText("请假事由:" + leaveTakeBean.getLeaveReason());

            if (type == 0) {
                // Concatenating with "" turns a null name into the text "null" rather than
                // throwing.
                itemHolder.tv_name.setText("" + leaveTakeBean.getStudentName());
            } else {
                itemHolder.tv_name.setText("" + studentName);
            }

            // Reports the position captured at bind time to the listener.
            itemHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener(position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_end)
        TextView tv_end;
        @BindView(R.id.descA)
        TextView descA;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.zx_list_adapter)
        RelativeLayout parent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Maps leave type 0, 1 and 2 to the 事假, 病假 and 其他假 labels; any other value falls back to the
     * 事假 label, e.g. 5 gives 请假类型：事假.
     */
    private String getLeaveType(int type) {
        String leave = "请假类型：事假";
        switch (type) {
            case 0:
                leave = "请假类型：事假";
                break;
            case 1:
                leave = "请假类型：病假";
                break;
            case 2:
                leave = "请假类型：其他假";
                break;
        }
        return leave;
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(int postion);
    }
}
