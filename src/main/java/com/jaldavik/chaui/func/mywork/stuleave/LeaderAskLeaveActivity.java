/*
 * Lets a signed-in staff user file a leave request for one student. The user picks a start and end
 * time and a leave type, then a grade, class and student, types a reason, and submits. The
 * selections are chained. Picking a grade fetches that level's classes into classList, keeping
 * only those with the chosen grade index. Picking a class sets classId and fetches its students
 * into studentList, and picking a student sets studentId. The class and student pickers show
 * whatever those lists hold when opened, so they stay empty until the earlier fetch has returned;
 * commit checks the collected fields before pushStudentLeave sends them.
 */
package com.jaldavik.chaui.func.mywork.stuleave;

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
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mychild.askLeave.StudentLeaveListActivity;
import com.jaldavik.chaui.func.mychild.askLeave.picker.DateTimePicker;
import com.jaldavik.chaui.func.mychild.askLeave.picker.OptionPicker;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.teacher.ClassData;
import com.jaldavik.chaui.model.teacher.ClassDataBean;
import com.jaldavik.chaui.model.teacher.GradeInfoBean;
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
 * 领导请假
 */

public class LeaderAskLeaveActivity extends AppCompatActivity {
    /**
     * Log tag used by every Log.e call in this activity.
     */
    private static final String TAG = "LeaderAskLeaveActivity";
    //导航
    private NavigationView navigationView;

    /**
     * Despite the names, tv_currDate shows the chosen start time and tv_currTime shows the chosen
     * end time.
     */
    private TextView tv_currDate, tv_currTime;

    /**
     * Both stay null until the class and student pickers set them; commit refuses to submit while
     * studentId is null, but does not check classId.
     */
    private Integer studentId = null;
    private Integer classId = null;
    /**
     * Held as "yyyy-MM-dd HH:mm" text, the same pattern commit uses to parse them back for the
     * start/end comparison.
     */
    private String startTime, endTime;

    /**
     * Filled from input_des, trimmed, each time commit runs.
     */
    private String des;
    private EditText input_des;
    private TextView tv_leave_school_data;
    /**
     * Index into the three leave-type options (0 to 2), set by onOptionPicker and sent to the
     * server as text.
     */
    private int type;//请假类型

    //选择年级；班级、学生
    private TextView tv_select_grade, grade_name;
    private TextView tv_select_class, class_name;

    private TextView tv_select_student, student_name;

    /**
     * Students of the chosen class, stored in reverse of server order; the student picker's index
     * maps straight into this list.
     */
    private ArrayList<StudentInfo> studentList = new ArrayList<>();
    // list : 年级下所有班级列表
    private List<ClassData> classList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_ask_leave);
        // The bar's right button opens the student leave list, and its back button closes this
        // screen.
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("学生请假");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
                startActivity(new Intent(LeaderAskLeaveActivity.this,StudentLeaveListActivity.class));
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Runs after setContentView, because findViewById only finds views once the layout has
        // been inflated.
        initView();
    }

    /**
     * Binds the views, sets the default leave type and times, and wires the grade, class and
     * student pickers to their labels.
     */
    protected void initView() {
        input_des = findViewById(R.id.input_des);
        tv_currDate = findViewById(R.id.currentDate);
        tv_currTime = findViewById(R.id.currentTime);

        tv_leave_school_data = findViewById(R.id.leave_school_data);
        /**
         * 日期格式化对象
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
       /*
        创建当前日期对象
        System.currentTimeMillis()获取当前的时间戳
         */
        Date currentTime = new Date(System.currentTimeMillis());
        // Type 0 pairs with the first option label, so an untouched form submits the first leave
        // type.
        type = 0;
        tv_leave_school_data.setText("事假");
        // Start and end both start as the same current minute, for example 08:00 and 08:00, so
        // commit rejects the form until the end picker sets a later time.
        startTime = dateFormat.format(currentTime);
        tv_currDate.setText(startTime);
        endTime = dateFormat.format(currentTime);
        tv_currTime.setText(endTime);

        /*
        年级
         */
        tv_select_grade = findViewById(R.id.tv_select_grade);
        grade_name = findViewById(R.id.grade_name);
        // Each of the three selector labels opens its own picker; only the grade picker starts a
        // chain of network calls.
        tv_select_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGradePicker();
            }
        });
        /*
        班级
         */
        tv_select_class = findViewById(R.id.tv_select_class);
        class_name = findViewById(R.id.class_name);
        tv_select_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClassPicker();
            }
        });
        /*
        学生
         */
        tv_select_student = findViewById(R.id.tv_select_student);
        student_name = findViewById(R.id.student_name);
        tv_select_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStudentPicker();
            }
        });
    }

    /**
     * 提交请假
     *
     * @param v
     */
    public void commit(View v) {
        // Trimming makes a whitespace-only reason count as empty and be rejected below.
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
        // A student must have been picked, which needs a grade and class picked first so
        // studentList is filled.
        if (studentId == null) {
            ToastUtil.getInstance().show("请选择学生");
            return;
        }
        /*
        判断结束时间是否大于开始时间
         */
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date start = null;
        java.util.Date end = null;
        try {
            start = df.parse(startTime);
            end = df.parse(endTime);
            if (end.getTime() <= start.getTime()) {
                ToastUtil.getInstance().show("请假结束时间要大于开始时间");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        pushStudentLeave();
    }

    /**
     * Sends the leave request for the current user (the entry at Utils.USER_NUM) with the token
     * stored in the "login" preferences, which defaults to "" if absent.
     */
    private void pushStudentLeave() {
        TeacherLoginEntity tEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = preferences.getString(Utils.SP_TOKEN, "");
        // A new Retrofit client is built on each call, with Gson turning the JSON reply into
        // Generic.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.1:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService Service = retrofit.create(MgrService.class);
        // Every argument goes as text through string concatenation, so a null Integer becomes
        // "null"; the last argument is always the literal "1".
        Call<Generic> call = Service.pushStudentLeave(
                token,
                tEntity.getSchoolId() + "",
                tEntity.getId() + "",
                studentId + "",
                classId + "",
                startTime,
                endTime,
                des,
                type + "",
                1 + "");
        call.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                // The reply's code, message and data are logged only when a body was parsed.
                if (response.body() != null) {
                    Log.e(TAG, "---" + response.body().getCode());
                    Log.e(TAG, "---" + response.body().getMsg());
                    Log.e(TAG, "---" + response.body().getData());
                }
                // An HTTP success is then split by the body's code: 500 means the login has
                // expired and the user is prompted to log in again, 200 closes the screen, and any
                // other code only shows a failure toast.
                if (response.isSuccessful()) {
                    Integer st = response.body().getCode();
                    if (st == 500) {
                        //登录失效，重新登录
                        Utils.displayLoginInvalid(LeaderAskLeaveActivity.this);
                        ToastUtil.getInstance().show("提交请假失败！！！");
                    } else if (st == 200) {
                        ToastUtil.getInstance().show("提交请假成功！！！");
                        finish();
                    } else {
                        ToastUtil.getInstance().show("提交请假失败！！！");
                    }
                } else {
                    ToastUtil.getInstance().show("提交请假失败！！！");
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                ToastUtil.getInstance().show("网络请求失败！！！");
            }
        });
    }

    //选择日期
    public void onStarYearMonthDayTimePicker(View v) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currTime = new Date(System.currentTimeMillis());
        String curr_date = dateFormat.format(currTime);
        // Today's date, formatted as "yyyy-MM-dd", is split into year, month and day parts to set
        // the picker's earliest selectable date.
        String[] c = curr_date.split("-");
        DateTimePicker picker = new DateTimePicker(this, 3);
        if (c != null && c.length == 3) {
            picker.setDateRangeStart(Integer.valueOf(c[0]), Integer.valueOf(c[1]), Integer.valueOf(c[2]));
        }
        if (c == null) {
            picker.setDateRangeStart(2021, 2, 1);
        }

        // The upper bound is built from this year's number plus one, so if the current year is Y
        // the last selectable date is 11 November of Y+1.
        picker.setDateRangeEnd(Integer.valueOf(c[0]) + 1, 11, 11);
        picker.setTimeRangeStart(5, 30);
        picker.setTimeRangeEnd(23, 30);
        picker.setTopLineColor(0x99FF0000);
        picker.setLabelTextColor(0xFFFF0000);
        picker.setDividerColor(0xFFFF0000);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The parts are joined before String.format runs, so the text is returned
                // unchanged unless it holds a '%'; the result becomes startTime and its label.
                startTime = String.format(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                tv_currDate.setText(startTime);
            }
        });
        picker.show();
    }

    /**
     * Same picker set-up as the start picker, but the picked value is written only to endTime and
     * its label.
     */
    public void onEndYearMonthDayTimePicker(View v) {
        DateTimePicker picker = new DateTimePicker(this, 3);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currTime = new Date(System.currentTimeMillis());
        String curr_date = dateFormat.format(currTime);
        String[] c = curr_date.split("-");
        if (c != null && c.length == 3) {
            picker.setDateRangeStart(Integer.valueOf(c[0]), Integer.valueOf(c[1]), Integer.valueOf(c[2]));
        }
        if (c == null) {
            picker.setDateRangeStart(2021, 2, 1);
        }
        picker.setDateRangeEnd(Integer.valueOf(c[0]) + 1, 11, 11);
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

    //请假类型
    public void onOptionPicker(View v) {
        OptionPicker picker = new OptionPicker(this, new String[]{
                "事假", "病假", "其他假"
        });
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(0xFFFF0000, 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        //设置字体大小
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Formatting a plain label with no format specifiers returns it unchanged.
                String content = String.format(item);
                type = index;
                tv_leave_school_data.setText(content);
            }
        });
        picker.show();
    }


    /**
     * 选择年级
     */
    public void setGradePicker() {
        TeacherLoginEntity tEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        List<GradeInfoBean> list = new ArrayList<>();
        if (tEntity.getPeriod1() == 1) {
            int count = Utils.getGradeNumber(0);
            for (int i = 0; i < count; i++) {
                GradeInfoBean bean = new GradeInfoBean();
                bean.setStudyLevel(0);
                bean.setGradeIndex(i + 1);
                bean.setGradeName("幼儿园" + Utils.getGradeName(0, (i +
                        1)));
                list.add(bean);
            }
        }
        if (tEntity.getPeriod2() == 1) {
            int count = Utils.getGradeNumber(1);
            for (int i = 0; i < count; i++) {
                GradeInfoBean bean = new GradeInfoBean();
                bean.setStudyLevel(1);
                bean.setGradeIndex(i + 1);
                bean.setGradeName("小学" + Utils.getGradeName(1, (i +
                        1)));
                list.add(bean);
            }
        }
        if (tEntity.getPeriod3() == 1) {
            int count = Utils.getGradeNumber(2);
            for (int i = 0; i < count; i++) {
                GradeInfoBean bean = new GradeInfoBean();
                bean.setStudyLevel(2);
                bean.setGradeIndex(i + 1);
                bean.setGradeName("初中" + Utils.getGradeName(2, (i +
                        1)));
                list.add(bean);
            }
        }
        if (tEntity.getPeriod4() == 1) {
            int count = Utils.getGradeNumber(3);
            for (int i = 0; i < count; i++) {
                GradeInfoBean bean = new GradeInfoBean();
                bean.setStudyLevel(3);
                bean.setGradeIndex(i + 1);
                bean.setGradeName("高中" + Utils.getGradeName(3, (i +
                        1)));
                list.add(bean);
            }
        }
        // The names array runs parallel to list, so the picker's index points back to the matching
        // GradeInfoBean.
        String[] grades = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            grades[i] = list.get(i).getGradeName();
        }
        OptionPicker picker = new OptionPicker(this, grades);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(0xFFFF0000, 40);
        picker.setCycleDisable(true);
        picker.setSelectedIndex(0);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The chosen grade updates its label and starts the class fetch for its study
                // level and grade index.
                GradeInfoBean g = list.get(index);
                grade_name.setText(g.getGradeName());
                getClassList(g.getStudyLevel(), g.getGradeIndex());
            }
        });
        picker.show();
    }

    //获取年级下面的班级列表
    public void getClassList(int studyLevel, int gradeIndex) {
        TeacherLoginEntity tEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = preferences.getString(Utils.SP_TOKEN, "");
        Log.e(TAG, "---" + tEntity.getSchoolId());
        Log.e(TAG, "---" + tEntity.getId());
        Log.e(TAG, "---" + tEntity.getClassId());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.1:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService Service = retrofit.create(MgrService.class);
        Call<ClassDataBean> call = Service.getClassList(token, (studyLevel) + "", tEntity.getSchoolId() + "");
        call.enqueue(new Callback<ClassDataBean>() {
            @Override
            public void onResponse(Call<ClassDataBean> call, Response<ClassDataBean> response) {
                if (response.isSuccessful()) {
                    Integer status = response.body().getCode();
                    // On code 500 the user is prompted to log in again; only code 200 with
                    // non-null data rebuilds classList, and any other code leaves it as it was.
                    if (status == 500) {
                        //登录失效，重新登录
                        Utils.displayLoginInvalid(LeaderAskLeaveActivity.this);
                    } else if (status == 200) {
                        if (response.body().getData() != null) {
                            List<ClassData> g = new ArrayList<>();
                            g.addAll(response.body().getData());
                            Log.e(TAG, "gClassList.size()  = " + g.size());
                            // Clearing before the refill stops classes from an earlier grade
                            // choice from staying in the list.
                            classList.clear();
                            for (int i = 0; i < g.size(); i++) {
                                ClassData data = g.get(i);
                                // The server reply covers the whole study level, so this check
                                // narrows it to the picked grade; for example, grade index 2 keeps
                                // only the second-grade classes.
                                if (data.getGradeIndex() == gradeIndex) {
                                    ClassData classData = new ClassData();
                                    classData.setId(data.getId());
                                    classData.setClassName(data.getClassName());
                                    classList.add(classData);
                                }
                            }
                        }
                    }
                } else {
                    // Shown only for non-2xx HTTP replies; network failures take the onFailure
                    // toast below.
                    Toast.makeText(LeaderAskLeaveActivity.this, "获取班级列表失败!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassDataBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(LeaderAskLeaveActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists classList as it stands when opened, which is empty until a grade has been picked and
     * its fetch has returned.
     */
    public void setClassPicker() {
        String[] classNameList = new String[classList.size()];
        for (int i = 0; i < classList.size(); i++) {
            classNameList[i] = classList.get(i).getClassName();
        }
        OptionPicker picker = new OptionPicker(this, classNameList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(0xFFFF0000, 40);
        picker.setCycleDisable(true);
        picker.setSelectedIndex(0);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                ClassData classData = classList.get(index);
                class_name.setText(classData.getClassName());
                // classId is recorded here for the final submit before this class's students are
                // requested.
                classId = classData.getId();
                getClassStudents(classData.getId());
            }
        });
        picker.show();
    }

    /**
     * The classId parameter hides the field of the same name; the request is scoped by this class
     * and the user's school.
     */
    private void getClassStudents(int classId) {
        TeacherLoginEntity tEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = preferences.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.1:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService Service = retrofit.create(MgrService.class);
        Call<StudentInfoBean> call = Service.getClassStudents(token, classId + "", tEntity.getSchoolId() + "");
        call.enqueue(new Callback<StudentInfoBean>() {
            @Override
            public void onResponse(Call<StudentInfoBean> call, Response<StudentInfoBean> response) {
                if (response.isSuccessful()) {
                    Integer st = Integer.valueOf(response.body().getCode());
                    // Code 500 prompts a new login; any other code with non-null data replaces
                    // studentList, and failures here are only logged, with no toast.
                    if (st == 500) {
                        //登录失效，重新登录
                        Utils.displayLoginInvalid(LeaderAskLeaveActivity.this);
                    } else if (response.body().getData() != null) {
                        studentList.clear();
                        studentList.addAll(response.body().getData());
                        // The server order is reversed before display, so the last student
                        // returned appears first in the picker.
                        Collections.reverse(studentList);
                        Log.e(TAG, "+mList.size() =  " + studentList.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentInfoBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
            }
        });
    }

    /**
     * Names are taken in studentList order, so the picked index selects the matching StudentInfo.
     */
    public void setStudentPicker() {
        String[] studentNameList = new String[studentList.size()];
        for (int i = 0; i < studentList.size(); i++) {
            studentNameList[i] = studentList.get(i).getStudentName();
        }
        OptionPicker picker = new OptionPicker(this, studentNameList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(0xFFFF0000, 40);
        picker.setCycleDisable(true);
        picker.setSelectedIndex(0);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                StudentInfo studentInfo = studentList.get(index);
                // Setting studentId is what lets commit get past its student check.
                studentId = studentInfo.getId();
                student_name.setText(studentInfo.getStudentName());
            }
        });
        picker.show();
    }
}
