/*
 * Shows attendance records in a RecyclerView, one row per record with a photo, a time and a
 * message. The wording of the message depends on the type passed in: 0 tells a parent their child
 * checked in, 1 tells the user they checked in, and any other value is an abnormal-temperature
 * alert for the record's own student. Each row's holder binds its views through ButterKnife when
 * it is created. Each bind then reloads the photo with Glide and, when the record has a picture,
 * lets a tap open it full screen in PhotosPagerActivity.
 */
package com.jaldavik.chaui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.AttendanceDate;
import com.jaldavik.chaui.util.CircleImageView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.photo.PhotosPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class AttendanceSearchAdapter extends RecyclerView.Adapter{

    private final Activity mActivity;
    private final List<AttendanceDate> mList;
    private final String studentName;
    com.jaldavik.chaui.adapter.AttendanceSearchAdapter.onItemClickListener onItemClickListener;
    /**
     * Chooses the message template in onBindViewHolder: 0 and 1 are the check-in wordings, and
     * every other value produces the temperature alert.
     */
    private int type = 0;

    public AttendanceSearchAdapter(Activity activity, List<AttendanceDate> list, String studentName, int type) {
        this.mActivity = activity;
        this.mList = list;
        this.studentName = studentName;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed here, so the item layout's root gets no layout params from the
        // RecyclerView, and RecyclerView supplies default params for the row.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_attendance_search, null);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        AttendanceDate attendanceDate = mList.get(position);
        // Reset to the default picture and no photo first, because a recycled holder may still show
        // (and open) the previous row's photo when this record has no picurl.
        Glide.clear(baseViewHolder.iv_pic);
        baseViewHolder.iv_pic.setImageResource(R.drawable.xstx);
        baseViewHolder.iv_pic.setOnClickListener(null);
        if(!TextUtils.isEmpty(attendanceDate.getPicurl())) {
            // picurl is a relative path appended to the shared image base. imgurl is captured by
            // the click listener, so the viewer opens the same URL that Glide loaded.
            String imgurl = Utils.BASE_IMGURL_PATH + attendanceDate.getPicurl();
            Glide.with(mActivity).load(imgurl).placeholder(R.drawable.xstx).dontAnimate().into(baseViewHolder.iv_pic);
            baseViewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> photo = new ArrayList<>();
                    photo.add(imgurl);
                    // Starts the pager at index 0 of a one-element list that holds only this
                    // photo.
                    PhotosPagerActivity.start(mActivity, photo, 0);
                }
            });
        }
        // Keeps the first five characters, e.g. "08:15:30" becomes "08:15". attendTime must be
        // non-null and at least five characters long, or substring throws.
        baseViewHolder.tv_time.setText(attendanceDate.getAttendTime().substring(0,5));
        // Parent wording names the child given to the constructor. The temperature is appended
        // only when the record carries one.
        if(type == 0) {
            if(attendanceDate.getTemperature() == null) {
                baseViewHolder.tle.setText("您的小孩 " + studentName + "\n在" + attendanceDate.getDeviceName() + "签到");
            } else {
                baseViewHolder.tle.setText("您的小孩 " + studentName + "\n在" + attendanceDate.getDeviceName() + "签到, 体温" + attendanceDate.getTemperature() + "℃");
            }
        } else if(type == 1) {
            if (attendanceDate.getTemperature() == null) {
                baseViewHolder.tle.setText("您 在" + attendanceDate.getDeviceName() + "签到");
            } else {
                baseViewHolder.tle.setText("您 在" + attendanceDate.getDeviceName() + "签到, 体温" + attendanceDate.getTemperature() + "℃");
            }
        } else {
            baseViewHolder.v_center.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.temperature_red));
            // Unknown study levels fall back to kindergarten
            String levelName = "幼儿园";

            // Level 1, 2 and 3 map to primary, junior and senior school. A level of 0 or any other
            // value keeps the kindergarten default.
            if(attendanceDate.getStudyLevel() != 0) {
                if (attendanceDate.getStudyLevel() ==1) {
                    levelName = "小学";
                } else if (attendanceDate.getStudyLevel() ==2) {
                    levelName = "初中";
                } else if (attendanceDate.getStudyLevel() ==3) {
                    levelName = "高中";
                }
            }


            // The class label is level, then grade, then class, concatenated with no separator.
            // For example, level 1 with grade "三年级" and class "2班" gives "小学三年级2班".
            levelName = levelName + attendanceDate.getGradeName() + attendanceDate.getClassName();
            // Alert rows name the student from the record rather than the constructor's
            // studentName, and always append the temperature.
            baseViewHolder.tle.setText(levelName + " " + attendanceDate.getStudentName() + "同学\n在"  + attendanceDate.getDeviceName() + "测温异常 " + attendanceDate.getTemperature() + "℃");
        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind is attempted on it.
        return mList == null ? 0 : mList.size();
    }


    public void setOnItemClickListener(com.jaldavik.chaui.adapter.AttendanceSearchAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface onItemClickListener {
        void setOnItemClickListener(int position);
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tle;
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.v_center)
        ImageView v_center;


        /**
         * Binding happens once per holder, so onBindViewHolder can use the fields without looking
         * them up again.
         */
        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
