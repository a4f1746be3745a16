/*
 * Shows today's whole-school sign-in counts, then lets the teacher pick a grade to load that
 * grade's counts and its per-class rows, and opens ClassSignInActivity for a tapped class. Every
 * request reads the current teacher from Utils.tLoginEntities at index Utils.USER_NUM and the
 * token from the "login" preferences, and both use the date from getCurrentTime. The school
 * request decides what the screen becomes: on server code 201 it either redirects to the teacher's
 * own class or shows the no-permission panel. The grade request refills the shared mList, which
 * the adapter and the row click listeners both read by position.
 */
package com.jaldavik.chaui.func.mywork.stuattend.signin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mychild.askLeave.picker.OptionPicker;
import com.jaldavik.chaui.func.mywork.stuattend.AttendStatisticsAdapter;
import com.jaldavik.chaui.func.mywork.stuattend.SchoolAttendActivity;
import com.jaldavik.chaui.model.teacher.AttendStatistics;
import com.jaldavik.chaui.model.teacher.AttendStatisticsBean;
import com.jaldavik.chaui.model.teacher.CAttendStatiticsInfo;
import com.jaldavik.chaui.model.teacher.GradeInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全校签到
 */
public class SchoolSignInActivity extends AppCompatActivity {
    /**
     * Log tag for the failure and list-size messages written from the Retrofit callbacks.
     */
    private static final String TAG = "SchoolSignInActivity";
    //无访问班级权限
    private RelativeLayout no_permission;
    //全校签到信息
    private TextView tv_attend_count;
    //年级选择
    private TextView tv_select_grade;
    //全校
    private TextView tv_school_signIn;
    private TextView tv_school_no_signIn;
    private TextView tv_school_leave;
    //年级
    private TextView tv_grade_signIn;
    private TextView tv_grade_no_signIn;
    private TextView tv_grade_leave;


    /**
     * Rebuilt on each grade pick, so onRefresh always notifies whichever adapter is current.
     */
    private AttendStatisticsAdapter adapter;
    /**
     * One list object kept for the whole activity; the grade callback clears and refills it
     * instead of replacing it, so row clicks index the same data the adapter shows.
     */
    private ArrayList<AttendStatistics> mList = new ArrayList<>();

    private XRecyclerView xry;
    private ImageView iv_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_sign_in);
        tv_attend_count = findViewById(R.id.tv_attend_count);
        // Kept hidden until the school statistics response shows whole-school data; INVISIBLE
        // still keeps its space in the layout.
        tv_attend_count.setVisibility(View.INVISIBLE);
        no_permission = findViewById(R.id.no_permission);
        // Shown only when the server answers 201 and the teacher has no class of their own.
        no_permission.setVisibility(View.INVISIBLE);

        tv_school_signIn = findViewById(R.id.tv_school_signIn);
        tv_school_no_signIn = findViewById(R.id.tv_school_no_signIn);
        tv_school_leave = findViewById(R.id.tv_school_leave);

        tv_grade_signIn = findViewById(R.id.tv_grade_signIn);
        tv_grade_no_signIn = findViewById(R.id.tv_grade_no_signIn);
        tv_grade_leave = findViewById(R.id.tv_grade_leave);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_select_grade = findViewById(R.id.tv_select_grade);
        tv_select_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGradePicker();
            }
        });

        //统计全校签到消息
        getSchoolSignInStatistics(getCurrentTime());

        //初始化 XRecyclerView
        xry = findViewById(R.id.alist);
        // Sets the header and footer texts used while loading; the false argument is passed
        // through to XRecyclerViewTool.
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        // Neither callback fetches anything: refresh only redraws the current mList, and load more
        // just ends the loading state, since all rows come from the grade request.
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据

                adapter.notifyDataSetChanged();
                xry.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                //加载更多数据
                xry.refreshComplete();
            }
        });

        // The school id given to the adapter is taken from the logged-in teacher entry.
        TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);

        adapter = new AttendStatisticsAdapter(this, mList, data.getSchoolId(), false);
        adapter.setOnItemClickListener(new AttendStatisticsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int pos) {
                // Position indexes mList directly, so it must match the list the adapter was built
                // with.
                AttendStatistics item = mList.get(pos);

                Intent intent = new Intent(SchoolSignInActivity.this, ClassSignInActivity.class);
                intent.putExtra("classId", item.getClassId());
                // The class title joins the grade label currently shown with the class name, so
                // before any grade is picked it uses the layout's starting text.
                intent.putExtra("className", tv_select_grade.getText().toString() + item.getClassName());
                startActivity(intent);
            }
        });
        xry.setAdapter(adapter);
        // Starts the list's refresh state, which here only redraws the still-empty list.
        xry.refresh();

        // Opens the school attendance screen; this label becomes visible only after a non-201
        // school response.
        tv_attend_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SchoolSignInActivity.this, SchoolAttendActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获得当前日期，格式 yyyy-MM-dd
     */
    public static String getCurrentTime() {
        // Pattern gives zero-padded year, month and day; the string goes to both statistics
        // requests as the day to count.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 设置年级Picker
     */
    public void setGradePicker() {

        TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);

        final List<GradeInfoBean> gradeList = new ArrayList<>();

        // Each period flag equal to 1 adds every grade of that study level, in level order 0 to 3,
        // so picker positions follow that order. For example, if only levels 1 and 2 are enabled
        // with 6 and 3 grades, the list has 9 entries and index 6 is level 2, grade 1.
        if (data.getPeriod1() == 1) {
            int num = Utils.getGradeNumber(0);
            for (int i = 0; i < num; i++) {
                GradeInfoBean gradeInfoBean = new GradeInfoBean();
                gradeInfoBean.setStudyLevel(0);
                // Grade indexes are 1-based, which is what Utils.getGradeName and the grade
                // request receive.
                gradeInfoBean.setGradeIndex((i + 1));
                gradeInfoBean.setGradeName("幼儿园" + Utils.getGradeName(0, (i + 1)));
                gradeList.add(gradeInfoBean);
            }
        }

        if (data.getPeriod2() == 1) {
            int num = Utils.getGradeNumber(1);
            for (int i = 0; i < num; i++) {
                GradeInfoBean gradeInfoBean = new GradeInfoBean();
                gradeInfoBean.setStudyLevel(1);
                gradeInfoBean.setGradeIndex((i + 1));
                gradeInfoBean.setGradeName("小学" + Utils.getGradeName(1, (i + 1)));
                gradeList.add(gradeInfoBean);
            }
        }

        if (data.getPeriod3() == 1) {
            int num = Utils.getGradeNumber(2);
            for (int i = 0; i < num; i++) {
                GradeInfoBean gradeInfoBean = new GradeInfoBean();
                gradeInfoBean.setStudyLevel(2);
                gradeInfoBean.setGradeIndex((i + 1));
                gradeInfoBean.setGradeName("初中" + Utils.getGradeName(2, (i + 1)));
                gradeList.add(gradeInfoBean);
            }
        }

        if (data.getPeriod4() == 1) {
            int num = Utils.getGradeNumber(3);
            for (int i = 0; i < num; i++) {
                GradeInfoBean gradeInfoBean = new GradeInfoBean();
                gradeInfoBean.setStudyLevel(3);
                gradeInfoBean.setGradeIndex((i + 1));
                gradeInfoBean.setGradeName("高中" + Utils.getGradeName(3, (i + 1)));
                gradeList.add(gradeInfoBean);
            }
        }

        // Picker labels are built in the same order as gradeList, so the picked index maps
        // straight back to its GradeInfoBean.
        String[] allGrade = new String[gradeList.size()];
        for (int i = 0; i < gradeList.size(); i++) {
            allGrade[i] = gradeList.get(i).getGradeName();
        }

        // Picker cannot be dismissed by touching outside, does not wrap around, and opens on the
        // first grade.
        OptionPicker picker = new OptionPicker(this, allGrade);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(Color.RED, 40);
        picker.setCycleDisable(true);
        picker.setSelectedIndex(0);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Index comes from the picker and is valid for gradeList because both were built
                // from the same entries.
                GradeInfoBean gradeInfoBean = gradeList.get(index);
                // Level and index are sent as strings, e.g. level 1 and grade 3 become "1" and
                // "3".
                String studyLevel = gradeInfoBean.getStudyLevel() + "";
                String gradeIndex = gradeInfoBean.getGradeIndex() + "";
                tv_select_grade.setText(gradeInfoBean.getGradeName());

                // Counts are always for the current date; there is no way here to choose another
                // day.
                getGradeSignInStatistics(studyLevel, gradeIndex, getCurrentTime());

            }
        });
        picker.show();

    }

    /**
     * 获取学校签到统计
     */
    private void getSchoolSignInStatistics(String today) {
        final TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        // An empty token is sent if none was stored.
        String token = sp.getString(Utils.SP_TOKEN, "");

        // A new Retrofit client is built per request, with Gson turning the JSON body into
        // AttendStatisticsBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        // School id and teacher id are turned into strings by concatenation before being sent.
        Call<AttendStatisticsBean> call = service.getSchoolSignInStatistics(token, data.getSchoolId() + "", data.getId() + "", today);

        call.enqueue(new Callback<AttendStatisticsBean>() {
            @Override
            public void onResponse(Call<AttendStatisticsBean> call, Response<AttendStatisticsBean> response) {
                // Non-2xx responses are ignored, leaving the screen in its initial state.
                if (response.isSuccessful()) {

                    Integer code = response.body().getCode();
                    // Code 500 is handled as an expired login; the return keeps the views from
                    // updating.
                    if (code == 500) {
                        Utils.displayLoginInvalid(SchoolSignInActivity.this);
                        return;
                    }

                    // Code 201 means no whole-school view for this teacher.
                    if (code == 201) {
                        // With a class of their own, the teacher is sent to that class and this
                        // activity is finished, so Back does not return here.
                        if (data.getClassId() != null) {
                            Intent intent = new Intent(SchoolSignInActivity.this, ClassSignInActivity.class);
                            intent.putExtra("classId", data.getClassId());
                            // Title is built from the teacher's level and grade index plus class
                            // name, matching the form used by the row clicks.
                            intent.putExtra("className", Utils.getGradeName(data.getStudyLevel(), data.getGradeIndex()) + data.getClassName());
                            startActivity(intent);
                            finish();
                        } else {
                            no_permission.setVisibility(View.VISIBLE);
                        }
                        // Hidden again so the whole-school link stays unavailable in the 201 case.
                        tv_attend_count.setVisibility(View.INVISIBLE);
                    } else {
                        tv_attend_count.setVisibility(View.VISIBLE);

                        // Without data the label is shown but the counts keep their layout values.
                        if (response.body().getData() != null) {
                            CAttendStatiticsInfo cAttendStatiticsInfo = response.body().getData();

                            // Total, sign-in and leave values fill the three school fields in that
                            // order.
                            tv_school_signIn.setText("" + cAttendStatiticsInfo.getTotal());
                            tv_school_no_signIn.setText("" + cAttendStatiticsInfo.getSignin());
                            tv_school_leave.setText("" + cAttendStatiticsInfo.getLeave());
                        }
                    }


                }
            }

            @Override
            public void onFailure(Call<AttendStatisticsBean> call, Throwable t) {
                // Failures are only logged; the counts stay as laid out and the attendance label
                // stays hidden.
                Log.e(TAG, "---" + t.toString());
            }
        });
    }

    /**
     * 获取年级签到统计
     */
    private void getGradeSignInStatistics(String studyLevel, String gradeIndex, String today) {
        TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        // Unlike the school request, only the school id identifies the caller besides the token;
        // level and grade pick the grade.
        Call<AttendStatisticsBean> call = service.getGradeSignInStatistics(token, data.getSchoolId() + "", studyLevel, gradeIndex, today);

        call.enqueue(new Callback<AttendStatisticsBean>() {
            @Override
            public void onResponse(Call<AttendStatisticsBean> call, Response<AttendStatisticsBean> response) {
                if (response.isSuccessful()) {

                    // Same 500 handling as the school request; there is no 201 branch here.
                    Integer code = Integer.valueOf(response.body().getCode());
                    if (code == 500) {
                        Utils.displayLoginInvalid(SchoolSignInActivity.this);
                        return;
                    }

                    // When data is null nothing changes, so the previous grade's counts and rows
                    // remain.
                    if (response.body().getData() != null) {
                        CAttendStatiticsInfo cAttendStatiticsInfo = response.body().getData();

                        tv_grade_signIn.setText("" + cAttendStatiticsInfo.getTotal());
                        tv_grade_no_signIn.setText("" + cAttendStatiticsInfo.getSignin());
                        tv_grade_leave.setText("" + cAttendStatiticsInfo.getLeave());

                        // Clearing and refilling the same list keeps every holder of mList in step
                        // with the new grade.
                        mList.clear();
                        mList.addAll(cAttendStatiticsInfo.getData());

                        Log.e(TAG, "+mList.size() =  " + mList.size());

                        // A fresh adapter replaces the field, so later onRefresh calls notify this
                        // one.
                        if (xry != null) {
                            TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);

                            adapter = new AttendStatisticsAdapter(SchoolSignInActivity.this, mList, data.getSchoolId(), false);
                            adapter.setOnItemClickListener(new AttendStatisticsAdapter.OnItemClickListener() {
                                @Override
                                public void setOnItemClickListener(int pos) {
                                    AttendStatistics item = mList.get(pos);
                                    Intent intent = new Intent(SchoolSignInActivity.this, ClassSignInActivity.class);
                                    intent.putExtra("classId", item.getClassId());
                                    // Uses the grade label set just before this request, giving
                                    // titles such as the grade name followed by the class name.
                                    intent.putExtra("className", tv_select_grade.getText().toString() + item.getClassName());
                                    startActivity(intent);
                                }
                            });
                            xry.setAdapter(adapter);
                            // Refresh fires the listener, which only redraws the refilled list.
                            xry.refresh();
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<AttendStatisticsBean> call, Throwable t) {
                // Logged only; the grade counts and list keep their previous values.
                Log.e(TAG, "---" + t.toString());
            }
        });

    }
}
