/*
 * Builds a screen where a teacher files a leave request for one student in their class. On
 * creation it pre-fills the start and end time with the current minute and the leave type with
 * index 0, then asynchronously loads the class roster into a spinner. Three picker handlers
 * overwrite startTime, endTime and type, and the spinner listener overwrites stuId. commit()
 * checks these shared fields and only then hands them to pushStudentLeave(), which posts them to
 * the server and closes the screen on a 200 code.
 */
package com.jaldavik.chaui.func.mywork.stuleave;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mychild.askLeave.StudentLeaveListActivity;
import com.jaldavik.chaui.func.mychild.askLeave.picker.DateTimePicker;
import com.jaldavik.chaui.func.mychild.askLeave.picker.OptionPicker;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.teacher.StudentInfo;
import com.jaldavik.chaui.model.teacher.StudentInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The date, picker and commit methods that take a View are not wired up in this class, so they are
 * presumably bound as click handlers from the layout; keep their signatures public with a single
 * View parameter.
 */
public class TeaAskLeaveActivity extends AppCompatActivity {
    private static final String TAG = "TeaAskLeaveActivity";
    /**
     * Leave type index from the option picker: 0, 1 or 2, matching the position in the picker's
     * array; sent to the server as a string.
     */
    private int type;
    private Spinner selectSpinner;
    private TextView tv_currDate, tv_leave_school_data, tv_currTime;
    private EditText input_des;
    private String des;
    /**
     * Stays null until the roster loads with at least one student, and commit() refuses to submit
     * while it is null.
     */
    private Integer stuId = null;
    /**
     * Spinner positions index straight into this list, so its order must match the adapter built
     * from it.
     */
    private ArrayList<StudentInfo> mList = new ArrayList<>();
    /**
     * Both times are kept as "yyyy-MM-dd HH:mm" text because commit() parses them back with that
     * exact pattern.
     */
    private String startTime;
    private String endTime;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_ask_leave);

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("学生请假");
        // The right button opens the leave list screen; back simply finishes this one.
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
                Intent mIntent = new Intent(TeaAskLeaveActivity.this, StudentLeaveListActivity.class);
                startActivity(mIntent);
            }

            @Override
            public void onBackClick() {
                TeaAskLeaveActivity.this.finish();
            }
        });

        initView();
    }

    protected void initView() {
        input_des = findViewById(R.id.input_des);
        tv_currDate = findViewById(R.id.currentDate);
        tv_currTime = findViewById(R.id.currentTime);
        tv_leave_school_data = findViewById(R.id.leave_school_data);
        // Index 0 and the label set below are the same first entry as in onOptionPicker's array,
        // so the default label and the value sent agree.
        type = 0;
        tv_leave_school_data.setText("事假");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String spStartDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        startTime = spStartDate;
        tv_currDate.setText(spStartDate);
        // Start and end start out equal, so commit() rejects the form until the user picks a later
        // end time.
        endTime = spStartDate;
        tv_currTime.setText(spStartDate);
        selectSpinner = findViewById(R.id.student_name);
        // Loads the roster last, once the spinner reference above exists, because the callback
        // sets its adapter.
        getClassStudents();
    }


    /**
     * 校验并提交请假
     */
    public void commit(View view) {
        // Checks run in order and stop at the first failure, so only one toast is shown per tap.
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
        if (stuId == null) {
            ToastUtil.getInstance().show("请选择学生");
            return;
        }
        // If parsing throws, the exception is only printed and the method goes on to submit
        // without the order check.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            java.util.Date beginTime = sdf.parse(startTime);
            java.util.Date endDate = sdf.parse(endTime);
            long start = beginTime.getTime();
            long end = endDate.getTime();
            // Equal times fail too; for example, a start of 08:00 and an end of 08:00 on the same
            // day give end == start and are rejected.
            if (end <= start) {
                ToastUtil.getInstance().show("请假结束时间要大于开始时间");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        pushStudentLeave();
    }

    /**
     * 上传请假
     */
    private void pushStudentLeave() {
        // The login entity supplies the school, teacher and class ids sent with the request; the
        // token comes from the "login" preferences and falls back to "".
        TeacherLoginEntity mLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
        String token = preferences.getString(Utils.SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Every id is converted to a string by appending "", so a null id would be sent as the
        // text "null".
        MgrService mgrService = retrofit.create(MgrService.class);
        //发布请求
        mgrService.pushStudentLeave(token, mLoginEntity.getSchoolId() + "", mLoginEntity.getId() + "", stuId + "",
                mLoginEntity.getClassId() + "", startTime, endTime, des, type + "", "1").enqueue(new Callback<Generic>() {

            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                // Logs the body fields whenever a body is present, before checking whether the
                // response succeeded.
                if (response.body() != null) {
                    Log.e(TAG, "---" + response.body().getCode());
                    Log.e(TAG, "---" + response.body().getMsg());
                    Log.e(TAG, "---" + response.body().getData());
                }
                if (response.isSuccessful() && response.body() != null) {
                    Integer code = response.body().getCode();
                    // A 500 code is passed to Utils.displayLoginInvalid, and control still falls
                    // through to the failure toast below.
                    if (code == 500) {
                        Utils.displayLoginInvalid(TeaAskLeaveActivity.this);
                    } else if (code == 200) {
                        ToastUtil.getInstance().show("提交请假成功！！！");
                        TeaAskLeaveActivity.this.finish();
                        return;
                    }
                }
                // Reached for any non-success HTTP status, a missing body, or any code other than
                // 200.
                ToastUtil.getInstance().show("提交请假失败！！！");
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                ToastUtil.getInstance().show("网络请求失败！！！");
            }
        });
    }

    /**
     * Sets the start time and shows it in tv_currDate.
     */
    public void onStarYearMonthDayTimePicker(View view) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String spStartDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // Splits today's date, formatted as "yyyy-MM-dd", into year, month and day so the picker
        // cannot go earlier than today.
        String[] date = spStartDate.split("-");
        DateTimePicker picker = new DateTimePicker(this, 3);
        if (date != null && date.length == 3) {
            picker.setDateRangeStart(Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2]));
        }
        if (date == null) {
            picker.setDateRangeStart(2021, 2, 1);
        }
        // The range ends on month 11, day 11 of the following year; in year Y, that is 11/11 of
        // Y+1.
        picker.setDateRangeEnd(Integer.valueOf(date[0]) + 1, 11, 11);
        // Hours are limited to 05:30 through 23:30.
        picker.setTimeRangeStart(5, 30);
        picker.setTimeRangeEnd(23, 30);
        picker.setTopLineColor(0x99FF0000);
        picker.setLabelTextColor(0xFFFF0000);
        picker.setDividerColor(0xFFFF0000);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Joins the picked parts with "-", " " and ":" so the result has the "yyyy-MM-dd
                // HH:mm" shape that commit() parses.
                startTime = String.format(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                tv_currDate.setText(startTime);
            }
        });
        picker.show();
    }

    /**
     * Same setup as the start picker, but the result goes to endTime and tv_currTime.
     */
    public void onEndYearMonthDayTimePicker(View view) {
        DateTimePicker picker = new DateTimePicker(this, 3);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String spStartDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String[] date = spStartDate.split("-");
        if (date != null && date.length == 3) {

            picker.setDateRangeStart(Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2]));
        }
        if (date == null) {
            picker.setDateRangeStart(2021, 2, 1);
        }
        picker.setDateRangeEnd(Integer.valueOf(date[0]) + 1, 11, 11);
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
     * The picker opens on the first entry each time, whatever type is currently set.
     */
    public void onOptionPicker(View v) {
        String[] typeArr = {"事假", "病假", "其他假"};
        OptionPicker picker = new OptionPicker(this, typeArr);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0F);
        picker.setShadowColor(Color.RED, 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                String msg = String.format(item);
                // Stores the position rather than the text, so reordering typeArr changes the
                // value sent to the server.
                type = index;
                tv_leave_school_data.setText(msg);
            }
        });
        picker.show();
    }

    /**
     * Runs once from initView and fills mList, the spinner and the default stuId.
     */
    private void getClassStudents() {
        TeacherLoginEntity mLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
        String token = preferences.getString(Utils.SP_TOKEN, "");
        Log.e(TAG, "---" + mLoginEntity.getSchoolId());
        Log.e(TAG, "---" + mLoginEntity.getId());
        Log.e(TAG, "---" + mLoginEntity.getClassId());
        // With no class id the request is skipped, so stuId stays null and commit() will keep
        // asking for a student.
        if (mLoginEntity.getClassId() == null) {
            ToastUtil.getInstance().show("您还没有加入任何班级！");
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        //发布请求
        mgrService.getClassStudents(token, mLoginEntity.getClassId() + "", mLoginEntity.getSchoolId() + "").enqueue(new Callback<StudentInfoBean>() {

            @Override
            public void onResponse(Call<StudentInfoBean> call, Response<StudentInfoBean> response) {
                // Non-successful HTTP responses are ignored without a message.
                if (response.isSuccessful()) {
                    // The code is converted with Integer.valueOf, so here it comes back in a form
                    // other than the Integer used in pushStudentLeave.
                    Integer code = Integer.valueOf(response.body().getCode());
                    if (code == 500) {
                        Utils.displayLoginInvalid(TeaAskLeaveActivity.this);
                    } else {
                        if (response.body().getData() != null) {
                            mList.addAll(response.body().getData());
                            // The server order is reversed before the names are copied, so spinner
                            // position 0 is the last student the server returned.
                            Collections.reverse(mList);
                            Log.e(TAG, "+mList.size() =  " + mList.size());

                            // An empty roster leaves the spinner without an adapter and stuId
                            // null.
                            if (mList.size() > 0) {
                                List<String> data_list = new ArrayList<>();
                                for (int i = 0; i < mList.size(); i++) {
                                    data_list.add(mList.get(i).getStudentName());
                                }
                                // Preselects the first student so a request can be submitted
                                // without touching the spinner.
                                StudentInfo studentInfo = mList.get(0);
                                stuId = studentInfo.getId();

                                ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(TeaAskLeaveActivity.this,
                                        android.R.layout.simple_spinner_item, data_list);
                                //设置下拉列表下拉时的菜单式样
                                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                //将适配器添加到下拉列表上
                                selectSpinner.setAdapter(arr_adapter);

                                //选择监听
                                selectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Positions line up with mList because data_list was
                                        // filled from it in the same order.
                                        StudentInfo studentInfo = mList.get(position);
                                        stuId = studentInfo.getId();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentInfoBean> call, Throwable t) {
                // Network failure is only logged, so the spinner stays empty and nothing is shown
                // to the user.
                Log.e(TAG, "---" + t.toString());
            }
        });
    }
}
