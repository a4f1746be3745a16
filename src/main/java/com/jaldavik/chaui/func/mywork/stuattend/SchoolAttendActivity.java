/*
 * Shows today's attendance totals for the teacher's whole school and for a grade the user picks,
 * and lists per-class rows that open that class's attendance screen when tapped. onCreate wires
 * the views, sends the school-wide request at once and binds the list to the shared mList, which
 * starts empty. Picking a grade sends a grade request; its response fills the grade totals,
 * refills mList and binds a new adapter. Both requests read the teacher from Utils.tLoginEntities
 * at Utils.USER_NUM and a token from the "login" preferences, and a response code of 500 brings up
 * the login-invalid display.
 */
package com.jaldavik.chaui.func.mywork.stuattend;

import android.content.Context;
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

public class SchoolAttendActivity extends AppCompatActivity {

    /**
     * Log tag shared by both failure callbacks and the list-size log in the grade response.
     */
    private static final String TAG = "SchoolAttendActivity";

    private ImageView iv_back;

    /**
     * School-wide totals, written only by the school request's response.
     */
    private TextView tv_school_signIn;
    private TextView tv_school_no_signIn;
    private TextView tv_school_leave;

    /**
     * Grade totals, written only by the grade request's response.
     */
    private TextView tv_grade_signIn;
    private TextView tv_grade_no_signIn;
    private TextView tv_grade_leave;
    /**
     * Its text is the picked grade name, and it is also put in front of the class name passed to
     * ClassAttendActivity.
     */
    private TextView tv_select_grade;

    /**
     * Panel shown only when the school request returns 201 and the teacher has no classId.
     */
    private RelativeLayout no_permission;

    private XRecyclerView xry;
    private AttendStatisticsAdapter adapter;
    /**
     * Backing list for the adapter and for item clicks, which index into it by position; the grade
     * response clears and refills this same instance.
     */
    private ArrayList<AttendStatistics> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_attend);

        no_permission = (RelativeLayout) findViewById(R.id.no_permission);
        // INVISIBLE keeps the panel's space in the layout until the 201-without-class case makes
        // it visible.
        no_permission.setVisibility(View.INVISIBLE);

        tv_school_signIn = (TextView) findViewById(R.id.tv_school_signIn);
        tv_school_no_signIn = (TextView) findViewById(R.id.tv_school_no_signIn);
        tv_school_leave = (TextView) findViewById(R.id.tv_school_leave);

        tv_grade_signIn = (TextView) findViewById(R.id.tv_grade_signIn);
        tv_grade_no_signIn = (TextView) findViewById(R.id.tv_grade_no_signIn);
        tv_grade_leave = (TextView) findViewById(R.id.tv_grade_leave);


        //返回
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //年级选择
        tv_select_grade = (TextView) findViewById(R.id.tv_select_grade);
        tv_select_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGradePicker();
            }
        });

        // The request goes out before the adapter exists; this is fine because its callback
        // touches only the school text views, no_permission and navigation, never the adapter.
        getSchoolSignInStatistics(getCurrentTime());

        //create XRecyclerView


        xry = (XRecyclerView) findViewById(R.id.alist);

        //在这里进行了下拉刷新与加载更多的关键设置
        XRecyclerViewTool.initLoadAndMore(this,xry,"拼命为小主加载ing", "加载完毕....", false);

        // Refresh sends no new request: it only tells the adapter to redraw the current mList and
        // stops the spinner, and load-more just stops it.
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据的代码...
                adapter.notifyDataSetChanged();
                xry.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xry.refreshComplete();
            }
        });
        // The school id from this entity is handed to the adapter.
        TeacherLoginEntity data= Utils.tLoginEntities.get(Utils.USER_NUM);


        adapter = new AttendStatisticsAdapter(this, mList, data.getSchoolId(), false);
        adapter.setOnItemClickListener(new AttendStatisticsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // The row's class id and a label are passed on, where the label is the grade text
                // plus the class name, so a grade text "X" and class "Y" give "XY".
                AttendStatistics data = mList.get(position);
                Intent intent = new Intent(SchoolAttendActivity.this, ClassAttendActivity.class);
                intent.putExtra("classId", data.getClassId());
                intent.putExtra("className", tv_select_grade.getText().toString() + data.getClassName());

                startActivity(intent);

            }
        });

        xry.setAdapter(adapter);
        // Triggers onRefresh, which notifies the adapter just set; adapter is assigned above, so
        // it is not null there.
        xry.refresh();
    }

    /**
     * Formats the device's current date as a four-digit year, two-digit month and two-digit day
     * joined by hyphens, in the default time zone; both requests send this string.
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * Builds one picker entry per grade of each study level whose period flag is 1, taking levels
     * 0 to 3 in order, with 1-based grade indexes; e.g. with only period1 and period3 set and
     * three grades each, entries 0–2 are level 0 grades 1–3 and entries 3–5 are level 2 grades
     * 1–3.
     */
    public void setGradePicker() {
        List<GradeInfoBean> gradeList = new ArrayList<>();
        TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
        if (data.getPeriod1() == 1) {
            int gradeNumber = Utils.getGradeNumber(0);
            for (int i = 0; i < gradeNumber; i++) {
                GradeInfoBean bean = new GradeInfoBean();
                bean.setStudyLevel(0);
                bean.setGradeIndex((i + 1));
                bean.setGradeName("幼儿园" + Utils.getGradeName(0, (i + 1)));
                gradeList.add(bean);
            }
        }
        if (data.getPeriod2() == 1) {
            int gradeNumber = Utils.getGradeNumber(1);
            for (int i = 0; i < gradeNumber; i++) {
                GradeInfoBean bean = new GradeInfoBean();
                bean.setStudyLevel(1);
                bean.setGradeIndex((i + 1));
                bean.setGradeName("小学" + Utils.getGradeName(1, (i + 1)));
                gradeList.add(bean);
            }
        }
        if (data.getPeriod3() == 1) {
            int gradeNumber = Utils.getGradeNumber(2);
            for (int i = 0; i < gradeNumber; i++) {
                GradeInfoBean bean = new GradeInfoBean();
                bean.setStudyLevel(2);
                bean.setGradeIndex((i + 1));
                bean.setGradeName("初中" + Utils.getGradeName(2, (i + 1)));
                gradeList.add(bean);
            }
        }
        if (data.getPeriod4() == 1) {
            int gradeNumber = Utils.getGradeNumber(3);
            for (int i = 0; i < gradeNumber; i++) {
                GradeInfoBean bean = new GradeInfoBean();
                bean.setStudyLevel(3);
                bean.setGradeIndex((i + 1));
                bean.setGradeName("高中" + Utils.getGradeName(3, (i + 1)));
                gradeList.add(bean);
            }
        }

        // Names are copied in the same order as gradeList, so the picker's index is also the
        // gradeList index.
        String[] gradeNames = new String[gradeList.size()];
        for (int i = 0; i < gradeList.size(); i++) {
            gradeNames[i] = gradeList.get(i).getGradeName();

        }
        OptionPicker picker = new OptionPicker(this, gradeNames);

        // The picker stays open on outside touches, does not wrap around and starts on the first
        // entry.
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(Color.RED, 40);
        picker.setCycleDisable(true);
        picker.setSelectedIndex(0);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Maps the picked index back to its level and grade, which the service takes as
                // strings.
                GradeInfoBean bean = gradeList.get(index);

                String studyLevel = bean.getStudyLevel() + "";
                String grade = bean.getGradeIndex() + "";

                tv_select_grade.setText(bean.getGradeName());

                // A new pick always queries today's date; the grade label is updated before the
                // response arrives.
                getGradeSignInStatistics(studyLevel,grade,getCurrentTime());
            }
        });
        picker.show();

    }


    /**
     * Builds a new Retrofit client with Gson conversion on each call and asks for school totals by
     * token, school id, teacher id and date.
     */
    private void getSchoolSignInStatistics(String time) {
        TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        // With no saved token an empty string is sent; the server's 500 code then leads to the
        // login-invalid display.
        String token = sp.getString(Utils.SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        Call<AttendStatisticsBean> call = service.getSchoolAttendStatistics(token, data.getSchoolId() + "", data.getId() + "", time);
        call.enqueue(new Callback<AttendStatisticsBean>() {
            @Override
            public void onResponse(Call<AttendStatisticsBean> call, Response<AttendStatisticsBean> response) {
                // Non-2xx responses are ignored, leaving the views as they were.
                if (response.isSuccessful()) {
                    Integer code = response.body().getCode();
                    // 500 is checked first, so a login failure never reaches the data or
                    // permission branches.
                    if (code == 500) {
                        Utils.displayLoginInvalid(SchoolAttendActivity.this);
                    } else if (code == 201) {
                        // With code 201, a teacher who has a class is sent to that class's screen,
                        // with the label built from getGradeName(studyLevel, gradeIndex) plus the
                        // class name, and this screen finishes so Back does not return to it.
                        if (data.getClassId() != null) {
                            Intent intent = new Intent(SchoolAttendActivity.this, ClassAttendActivity.class);
                            intent.putExtra("classId", data.getClassId());
                            intent.putExtra("className", Utils.getGradeName(data.getStudyLevel(), data.getGradeIndex()) + data.getClassName());
                            startActivity(intent);
                            finish();
                        } else {
                            no_permission.setVisibility(View.VISIBLE);
                        }

                    } else if (response.body().getData() != null) {
                        CAttendStatiticsInfo cInfo = response.body().getData();
                        tv_school_signIn.setText(cInfo.getTotal() + "");
                        tv_school_no_signIn.setText(cInfo.getSignin() + "");
                        tv_school_leave.setText(cInfo.getLeave() + "");

                    }
                }
            }

            @Override
            public void onFailure(Call<AttendStatisticsBean> call, Throwable t) {
                // Failure is only logged; the totals keep their previous text.
                Log.e(TAG,"---"+t.toString());
            }
        });

    }

    /**
     * Same client setup as the school request, but it sends school id, level, grade index and
     * date, not the teacher id.
     */
    private void getGradeSignInStatistics(String studyLevel, String gradeIndex, String time) {
        TeacherLoginEntity data = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        Call<AttendStatisticsBean> call = service.getGradeAttendStatistics(token, data.getSchoolId() + "", studyLevel, gradeIndex, time);
        call.enqueue(new Callback<AttendStatisticsBean>() {
            @Override
            public void onResponse(Call<AttendStatisticsBean> call, Response<AttendStatisticsBean> response) {
                if (response.isSuccessful()) {
                    // Converts the code to an Integer before the 500 check.
                    Integer code = Integer.valueOf(response.body().getCode());
                    if (code == 500) {
                        Utils.displayLoginInvalid(SchoolAttendActivity.this);
                    } else if (response.body().getData() != null) {
                        CAttendStatiticsInfo cInfo = response.body().getData();
                        tv_grade_signIn.setText(cInfo.getTotal() + "");
                        tv_grade_no_signIn.setText(cInfo.getSignin() + "");
                        tv_grade_leave.setText(cInfo.getLeave() + "");

                        // Clears and refills in place, so the click listeners that read mList by
                        // position see the new rows.
                        mList.clear();
                        mList.addAll(cInfo.getData());
                        Log.e(TAG, "+mList.size() =  " + mList.size());
                        // Guards the rebinding against the list view not yet being set up.
                        if (xry != null) {
                            TeacherLoginEntity data= Utils.tLoginEntities.get(Utils.USER_NUM);

                            // Each grade response binds a new adapter over the same mList, with
                            // the same click behaviour as in onCreate.
                            adapter = new AttendStatisticsAdapter(SchoolAttendActivity.this, mList, data.getSchoolId(), false);
                            adapter.setOnItemClickListener(new AttendStatisticsAdapter.OnItemClickListener() {
                                @Override
                                public void setOnItemClickListener(int position) {
                                    AttendStatistics data = mList.get(position);
                                    Intent intent = new Intent(SchoolAttendActivity.this, ClassAttendActivity.class);
                                    intent.putExtra("classId", data.getClassId());
                                    intent.putExtra("className", tv_select_grade.getText().toString() + data.getClassName());

                                    startActivity(intent);

                                }
                            });

                            // refresh() runs onRefresh, which notifies the newly set adapter and
                            // ends the spinner.
                            xry.setAdapter(adapter);
                            xry.refresh();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendStatisticsBean> call, Throwable t) {
                // Failure is only logged; the grade totals and list keep their previous contents.
                Log.e(TAG,"---"+t.toString());

            }
        });
    }
}
