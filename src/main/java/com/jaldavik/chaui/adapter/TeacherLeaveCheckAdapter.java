/*
 * Lists leave requests for review in a RecyclerView. Each row is filled from a LeaveTakeBean: the
 * student's name, a leave-type label from getLeaveType, the length of the leave worked out by
 * getDatePoor, the begin and end times, and the reason. Two action views report the row position
 * to the listener set with setOnLeaveCheckResultListener, with type 1 for comfir and 2 for pass.
 * getDatePoor uses the shared day, hour and minute lengths nd, nh and nm.
 */
package com.jaldavik.chaui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.LeaveTakeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TeacherLeaveCheckAdapter extends RecyclerView.Adapter {
    private static final String TAG = "TeacherLeaveCheckAdapter";
    private final Activity activity;
    private final List<LeaveTakeBean> list;

    public TeacherLeaveCheckAdapter(Activity activity, List<LeaveTakeBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_leave_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listeners are attached before the data is read, and each captures the position from
        // this bind, which is the index the listener receives.
        viewHolder.comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnLeaveCheckResultListener != null) {
                    OnLeaveCheckResultListener.setOnLeaveCheckResultListener(position, 1);
                }
            }
        });
        viewHolder.pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnLeaveCheckResultListener != null) {
                    OnLeaveCheckResultListener.setOnLeaveCheckResultListener(position, 2);
                }
            }
        });
        // The list is read without a null check, so its entries must be non-null.
        LeaveTakeBean leaveTakeBean = list.get(position);

        viewHolder.tv_name.setText(leaveTakeBean.getStudentName() + "同学");
        //请假类型
        String leavetype = getLeaveType(leaveTakeBean.getLeaveType());
        viewHolder.tv_info.setText(leavetype);
        //日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both stored times are parsed with the pattern yyyy-MM-dd HH:mm. If either fails to
        // parse, the stack trace is printed and the total-time view keeps whatever text it had,
        // while the start, end and reason lines below are still set.
        try {
            Date endDate = simpleDateFormat.parse(leaveTakeBean.getEndDate());
            Date beginDate = simpleDateFormat.parse(leaveTakeBean.getBeginDate());
            String datePoor = getDatePoor(endDate, beginDate);
            viewHolder.tv_leave_time_total.setText(datePoor);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        viewHolder.tv_start.setText("开始时间:  " + leaveTakeBean.getBeginDate());
        viewHolder.tv_end.setText("结束时间:  " + leaveTakeBean.getEndDate());
        viewHolder.descA.setText("请假事由:  " + leaveTakeBean.getLeaveReason());

    }

    /**
     * Splits end minus start into whole days, then hours and then minutes of the remainder,
     * dropping seconds and leaving out any unit that is zero. For example, 90,061,000 ms gives 1
     * day with 3,661,000 ms left, which gives 1 hour with 61,000 ms left, which gives 1 minute, so
     * the result is 1天1小时1分钟. Equal times give an empty string. A start 90,000 ms after the end
     * gives -1分钟, because Java division and remainder keep the sign of the dividend.
     */
    public static String getDatePoor(Date endDate, Date nowDate) {
        long diff = endDate.getTime() - nowDate.getTime();
        //计算差多少天
        long day = diff / nd;
        //计算差多少小时
        long hour = diff % nd / nh;
        //计算差多少分钟
        long min = diff % nd % nh / nm;
        String s = "";
        if (day != 0) {
            s = s + day + "天";
        }
        if (hour != 0) {
            s = s + hour + "小时";
        }
        if (min != 0) {
            s = s + min + "分钟";
        }
        return s;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    OnLeaveCheckResultListener OnLeaveCheckResultListener;

    public void setOnLeaveCheckResultListener(OnLeaveCheckResultListener OnLeaveCheckResultListener) {
        this.OnLeaveCheckResultListener = OnLeaveCheckResultListener;
    }

    public interface OnLeaveCheckResultListener {
        void setOnLeaveCheckResultListener(int position, int type);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_leave_time_total)
        TextView tv_leave_time_total;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_end)
        TextView tv_end;
        @BindView(R.id.descA)
        TextView descA;
        @BindView(R.id.comfir)
        TextView comfir;
        @BindView(R.id.pass)
        TextView pass;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 1秒=1000毫秒(Millisecond)
     * 1毫秒=1000微秒(Microsecond)
     * 1微秒=1000纳秒(Nanosecond)
     * <p>
     * 1 天 = 24 * 60 * 60 * 1000 毫秒
     * 1 小时 = 60 * 60 * 1000 毫秒
     * 1 分钟 = 60 * 1000 毫秒
     */
    private static final long nd = 1000 * 24 * 60 * 60;
    private static final long nh = 1000 * 60 * 60;
    private static final long nm = 1000 * 60;

    /**
     * Codes 0, 1 and 2 each map to their own label, and any other code falls back to the code-0
     * label.
     */
    private String getLeaveType(int type){
        String leaveName = "事假";
        switch (type){
            case 0:
                leaveName = "事假";
                break;
            case 1:
                leaveName = "病假";
                break;
            case 2:
                leaveName = "其他假";
                break;
            default:
                leaveName = "事假";
        }
        return leaveName;
    }
}
