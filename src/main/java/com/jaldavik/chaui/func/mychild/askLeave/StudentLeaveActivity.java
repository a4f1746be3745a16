/*
 * Submits a leave request for the student of the current login. The screen collects a leave type,
 * a start time, an end time and a reason. initView seeds the type to the first option and both
 * times to the current minute, and the pickers overwrite those fields. commit reads the fields,
 * checks them in order and only then calls pushStudentLeave. pushStudentLeave sends them with the
 * saved token and closes the screen when the server answers 200.
 */
package com.jaldavik.chaui.func.mychild.askLeave;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mychild.askLeave.picker.DateTimePicker;
import com.jaldavik.chaui.func.mychild.askLeave.picker.OptionPicker;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;

import java.sql.Date;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/***
 * 学生请假
 */
public class StudentLeaveActivity extends AppCompatActivity {
    private static final String TAG = "StudentLeaveActivity";
    private TextView tv_leave_school_data, tv_currDate, tv_currTime;

    /**
     * Holds the index chosen in onOptionPicker and is sent as text in pushStudentLeave.
     */
    private int    type;//type=0 事假 type=1 病假 type=2 其它假

    //返回的日期
    private String startTime;
    private String endTime;
    /**
     * The reason is trimmed and captured on each commit before validation, so whitespace-only
     * input counts as empty.
     */
    private String des;
    private NavigationView navigationView;

    //EditText  输入的请假理由
    private EditText input_des;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave);
        navigationView = findViewById(R.id.nav);
        navigationView.setTitle("学生请假");
        // The right button opens the leave history, and back just closes this screen.
        navigationView.setClickCallback(new NavigationView.ClickCallback() {

            @Override
            public void onRightClick() {
                startActivity(new Intent(StudentLeaveActivity.this, StudentLeaveListActivity.class));
            }

            @Override
            public void onBackClick() {
                finish();
            }


        });
        initView();
    }

    protected void initView() {
        input_des = (EditText) findViewById(R.id.input_des);
        tv_currDate = (TextView) findViewById(R.id.currentDate);
        tv_currTime = (TextView) findViewById(R.id.currentTime);

        tv_leave_school_data = (TextView) findViewById(R.id.leave_school_data);

        // Keeps type and its label in step: index 0 is the first item offered by onOptionPicker.
        type = 0;
        tv_leave_school_data.setText("事假");

        // Both times default to the same current minute, so commit refuses the request until at
        // least one of them is changed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        startTime = date;
        tv_currDate.setText(date);
        endTime = date;
        tv_currTime.setText(date);


    }

    /**
     * The checks run in this order: start, end, reason, then end after start. The first failure
     * shows a toast and stops. The View parameter fits the click-handler signature.
     */
    public void commit(View v) {

        des = input_des.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.getInstance().show("请选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.getInstance().show("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(des)) {
            ToastUtil.getInstance().show("请输入请假理由");
            return;
        }

        // Parses with the same pattern that initView and the pickers produce. For example, start
        // 08:00 and end 08:00 on the same day give et equal to st, so the request is refused; an
        // end of 08:01 passes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            java.util.Date start = simpleDateFormat.parse(startTime);
            java.util.Date end   = simpleDateFormat.parse(endTime);

            long st = start.getTime();
            long et = end.getTime();
            if (et <= st) {
                ToastUtil.getInstance().show("请假结束时间要大于开始时间");
                return;
            }
        } catch (Exception ex) {
            // If either time fails to parse, the stack trace is printed and the code still goes on
            // to submit.
            ex.printStackTrace();
        }
       pushStudentLeave();
    }

    /**
     * 请假提交
     */
    private void pushStudentLeave() {
        // Reads the active login at Utils.USER_NUM from the shared list, and reads the token saved
        // under Utils.SP_TOKEN in the "login" preferences, with an empty token if none was stored.
        LoginEntity entity   = Utils.loginEntities.get(Utils.USER_NUM);
        SharedPreferences pref=getSharedPreferences("login", Context.MODE_PRIVATE);
        String tocken=pref.getString(Utils.SP_TOKEN,"");

        // A new Retrofit client is built for each submission, with its base URL passed through
        // Utils.serverUrl and Gson for the body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        // School id, class id and type are turned into strings by appending an empty string, and
        // the last argument is a fixed "0".
        Call<Generic> call = mgrService.pushStudentLeave(tocken,
                entity.getSchoolId()+"",
                entity.getParentId(),
                entity.getStudentId(),
                entity.getClassId()+"",
                startTime,
                endTime,
                des,
                type+"",
                0+"");
        call.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if(response.isSuccessful()){
                    Log.e(TAG, "---" + response.body().getCode());
                    Log.e(TAG, "---" + response.body().getMsg());
                    Log.e(TAG, "---" + response.body().getData());
                    Integer code=response.body().getCode();
                    // Only 200 counts as success and closes the screen. A 500 runs the
                    // login-invalid handling from Utils and then, like any other code or a non-2xx
                    // HTTP status, falls through to the failure toast.
                    if(code==200){
                        ToastUtil.getInstance().show("提交请假成功！！！");
                        finish();
                        return;
                    }else if(code==500){
                        Utils.displayLoginInvalid(StudentLeaveActivity.this);

                    }
                }
                ToastUtil.getInstance().show("提交请假失败！！！");


            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                // Transport errors and body conversion failures arrive here rather than in
                // onResponse.
                Log.e(TAG, "---" + t.toString());
                ToastUtil.getInstance().show("网络请求失败！！！");
            }
        });

    }


    /**
     * 时间选择器  开始时间选择器
     */

    public void onStarYearMonthDayTimePicker(View v) {

        // The range starts today: the formatted date is split on "-" into year, month and day,
        // which set the earliest selectable day.
        SimpleDateFormat simpleDateFormat_Data = new SimpleDateFormat("yyyy-MM-dd");
        String           curr                  = simpleDateFormat_Data.format(new Date(System.currentTimeMillis()));
        String[]         dates                 = curr.split("-");

        DateTimePicker picker = new DateTimePicker(this, 3);
        if (dates != null && dates.length == 3) {
            picker.setDateRangeStart(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
        }

        if (dates == null) {
            picker.setDateRangeStart(2021, 2, 1);
        }

        // Selection ends in the year after the current one, and times are limited to 5:30 through
        // 23:30.
        picker.setDateRangeEnd(Integer.valueOf(dates[0]) + 1, 11, 11);
        picker.setTimeRangeStart(5, 30);
        picker.setTimeRangeEnd(23, 30);
        picker.setTopLineColor(0x99FF0000);
        picker.setLabelTextColor(0xFFFF0000);
        picker.setDividerColor(0xFFFF0000);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Joins the picked parts into the "yyyy-MM-dd HH:mm" shape that commit parses and
                // shows the result in the start label.
                startTime = String.format(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                tv_currDate.setText(startTime);
            }
        });
        picker.show();
    }

    /**
     * 时间选择器   结束时间
     */
    public void onEndYearMonthDayTimePicker(View v) {
        // Set up the same way as the start picker; only the listener differs, writing endTime and
        // the end label.
        DateTimePicker picker = new DateTimePicker(this, 3);
        SimpleDateFormat simpleDateFormat_Data = new SimpleDateFormat("yyyy-MM-dd");
        String           curr                  = simpleDateFormat_Data.format(new Date(System.currentTimeMillis()));
        String[]         dates                 = curr.split("-");

        if (dates != null && dates.length == 3) {
            picker.setDateRangeStart(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
        }

        if (dates == null) {
            picker.setDateRangeStart(2021, 2, 1);
        }

        picker.setDateRangeEnd(Integer.valueOf(dates[0]) + 1, 11, 11);
        picker.setTimeRangeStart(5, 30);
        picker.setTimeRangeEnd(23, 30);
        picker.setTopLineColor(0x99FF0000);
        picker.setLabelTextColor(0xFFFF0000);
        picker.setDividerColor(0xFFFF0000);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                endTime = String.format(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                tv_currTime.setText(endTime);
            }
        });
        picker.show();
    }

    /**
     *  选项选择器  类别(事假，病假，其他假)
     */
    public void onOptionPicker(View v) {
        // The item order fixes the type codes: index 0, 1 and 2 become type 0, 1 and 2.
        OptionPicker picker = new OptionPicker(this, new String[]{"事假", "病假", "其他假"});
        // Tapping outside the picker does not dismiss it.
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(0xFFFF0000, 40);
        // The picker always opens on the first item, not on the type chosen before.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                String result = String.format(item);
                type = index;
                tv_leave_school_data.setText(result);
            }
        });
        picker.show();
    }
}
