/*
 * Shows today's sign-in list for one class and lets the teacher filter it. onCreate reads the
 * class id and name from the launching Intent and attaches an adapter over the still-empty csList.
 * It then calls getClassSignInDetails, which fetches today's records through Retrofit using the
 * stored token and the current teacher's school id. On success the records are appended to csList,
 * the total and signed-in counts are written to the two labels, and a new adapter is attached. The
 * three filter buttons read csList without changing it: each builds its own subset, recounts, and
 * re-binds the list.
 */
package com.jaldavik.chaui.func.mywork.stuattend.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.teacher.AttendInfo;
import com.jaldavik.chaui.model.teacher.StudentInfo;
import com.jaldavik.chaui.model.teacher.StudentInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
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

public class ClassSignInActivity extends AppCompatActivity {

    private static final String TAG = "ClassAttendActivity";
    private NavigationView navigationView;
    private Button zouStudent;
    private Button zhuStudent;
    private Button allStudent;
    private ClassSignInAdapter adapter;
    private XRecyclerView xry;
    private ArrayList<StudentInfo> mList = new ArrayList<>();
    private ArrayList<AttendInfo> aList = new ArrayList<>();
    /**
     * Holds every record loaded for the class. The filter buttons copy matching entries into new
     * lists, so switching filters never loses records.
     */
    private ArrayList<StudentInfo> csList = new ArrayList<>();
    private TextView totalTextView;
    private TextView signInTextView;
    /**
     * Sent with the request as a string; it is 0 when the launching Intent carried no "classId"
     * extra.
     */
    private Integer classId;
    private TextView class_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_sign_in);
        totalTextView = findViewById(R.id.totalTextView);
        signInTextView = findViewById(R.id.signInTextView);
        zouStudent = findViewById(R.id.zou_student);
        zhuStudent = findViewById(R.id.zhu_student);
        allStudent = findViewById(R.id.all_student);

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("班级签到");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        Intent intent = getIntent();
        classId = intent.getIntExtra("classId", 0);
        String className = intent.getStringExtra("className");
        class_name = (TextView) findViewById(R.id.class_name);
        class_name.setText(className);
        xry = findViewById(R.id.csxry);
        // Pull-to-refresh and load-more are both off, so the list is loaded only by the single
        // request started from onCreate.
        xry.setPullRefreshEnabled(false);
        xry.setLoadingMoreEnabled(false);
        // The teacher entry is looked up in the shared map under Utils.USER_NUM; its school id is
        // what the adapter uses to build student photo URLs.
        TeacherLoginEntity entity = Utils.tLoginEntities.get(Utils.USER_NUM);
        // csList is empty here; rows appear only after the request callback fills it and attaches
        // a new adapter.
        adapter = new ClassSignInAdapter(this, csList, entity.getSchoolId());
        xry.setAdapter(adapter);
        // Starts the list's refresh state; the request callbacks end it with refreshComplete.
        xry.refresh();
        initListener();
        // The listeners are already set, so a filter tapped before the response arrives works on
        // an empty csList and shows zero for both counts.
        getClassSignInDetails();
    }

    /**
     * Wires the three filters; each one paints its own button red and the other two black.
     * Example: with studentType [0,0,1] and signIn [1,0,1], the first button shows total 2 and
     * signed 1, the second shows total 1 and signed 1, and the all button shows total 3 and signed
     * 2.
     */
    private void initListener() {
        zouStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zouStudent.setTextColor(getResources().getColor(R.color.red));
                zhuStudent.setTextColor(getResources().getColor(R.color.black));
                allStudent.setTextColor(getResources().getColor(R.color.black));
                int trueNum = 0;
                List<StudentInfo> filterArray = new ArrayList<>();
                for (int i = 0; i < csList.size(); i++) {
                    StudentInfo classInfo = csList.get(i);
                    // Keeps only studentType 0. Only signIn == 1 counts as signed in; any other
                    // value still counts toward the total.
                    if (classInfo.getStudentType() == 0) {
                        if (classInfo.getSignIn() == 1) {
                            trueNum++;
                        }
                        filterArray.add(classInfo);
                    }
                }
                totalTextView.setText("学生总数：" + filterArray.size() + "人");
                signInTextView.setText("签到学生：" + trueNum + "人");
                if (xry != null) {
                    TeacherLoginEntity entity = Utils.tLoginEntities.get(Utils.USER_NUM);
                    adapter = new ClassSignInAdapter(ClassSignInActivity.this, filterArray, entity.getSchoolId());
                    // A new adapter is built over the filtered copy and set together with a fresh
                    // layout manager, rather than changing the existing adapter's list.
                    xry.setLayoutManager(new LinearLayoutManager(ClassSignInActivity.this));
                    xry.setAdapter(adapter);
                }
            }
        });

        zhuStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zouStudent.setTextColor(getResources().getColor(R.color.black));
                zhuStudent.setTextColor(getResources().getColor(R.color.red));
                allStudent.setTextColor(getResources().getColor(R.color.black));
                int trueNum = 0;
                List<StudentInfo> filterArray = new ArrayList<>();
                for (int i = 0; i < csList.size(); i++) {
                    StudentInfo classInfo = csList.get(i);
                    // Same as the first filter, but keeps only studentType 1.
                    if (classInfo.getStudentType() == 1) {
                        if (classInfo.getSignIn() == 1) {
                            trueNum++;
                        }
                        filterArray.add(classInfo);
                    }
                }
                totalTextView.setText("学生总数：" + filterArray.size() + "人");
                signInTextView.setText("签到学生：" + trueNum + "人");
                if (xry != null) {
                    TeacherLoginEntity entity = Utils.tLoginEntities.get(Utils.USER_NUM);
                    adapter = new ClassSignInAdapter(ClassSignInActivity.this, filterArray, entity.getSchoolId());
                    xry.setLayoutManager(new LinearLayoutManager(ClassSignInActivity.this));
                    xry.setAdapter(adapter);
                }
            }
        });

        allStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zouStudent.setTextColor(getResources().getColor(R.color.black));
                zhuStudent.setTextColor(getResources().getColor(R.color.black));
                allStudent.setTextColor(getResources().getColor(R.color.red));
                int trueNum = 0;
                // No filtering here: the total is the size of csList, and the signed count is
                // every entry with signIn == 1.
                for (int i = 0; i < csList.size(); i++) {
                    StudentInfo classInfo = csList.get(i);
                    if (classInfo.getSignIn() == 1) {
                        trueNum++;
                    }
                }
                totalTextView.setText("学生总数：" + csList.size() + "人");
                signInTextView.setText("签到学生：" + trueNum + "人");
                if (xry != null) {
                    TeacherLoginEntity entity = Utils.tLoginEntities.get(Utils.USER_NUM);
                    adapter = new ClassSignInAdapter(ClassSignInActivity.this, csList, entity.getSchoolId());
                    xry.setLayoutManager(new LinearLayoutManager(ClassSignInActivity.this));
                    xry.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Gives today's date as a zero-padded year-month-day string with no time part, in the device's
     * default time zone; the request uses it to choose the day.
     */
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return sdf.format(curDate);
    }

    /**
     * Runs a single asynchronous request for the class's sign-in records on today's date and shows
     * the result.
     */
    private void getClassSignInDetails() {
        TeacherLoginEntity entity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Falls back to an empty token when none has been saved under the "login" preferences.
        String token = sp.getString(Utils.SP_TOKEN, "");
        String currentTime = getCurrentTime();
        // A new Retrofit client is built on each call; the Gson converter parses the response body
        // into a StudentInfoBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService request = retrofit.create(MgrService.class);
        // The school id and class id are turned into strings by concatenation before they are
        // sent.
        Call<StudentInfoBean> call = request.getClassSignInDetailsNew(token, entity.getSchoolId() + "", classId + "", currentTime);
        call.enqueue(new Callback<StudentInfoBean>() {
            @Override
            public void onResponse(Call<StudentInfoBean> call, Response<StudentInfoBean> response) {
                if (response.isSuccessful()) {
                    // The body's code string is read as an integer; the value 500 sends the user
                    // to the invalid-login handling instead of showing data.
                    int code = Integer.valueOf(response.body().getCode());
                    if (code == 500) {
                        Utils.displayLoginInvalid(ClassSignInActivity.this);
                    } else {
                        if (response.body().getData() != null) {
                            // Records are appended to csList, not put in its place, and a null
                            // data field leaves the list and labels as they were.
                            csList.addAll(response.body().getData());
                            int trueNum = 0;
                            for (int i = 0; i < csList.size(); i++) {
                                StudentInfo classInfo = csList.get(i);
                                if (classInfo.getSignIn() == 1) {
                                    trueNum++;
                                }
                            }
                            totalTextView.setText("学生总数：" + csList.size() + "人");
                            signInTextView.setText("签到学生：" + trueNum + "人");
                            if (xry != null) {
                                TeacherLoginEntity entity = Utils.tLoginEntities.get(Utils.USER_NUM);
                                adapter = new ClassSignInAdapter(ClassSignInActivity.this, csList, entity.getSchoolId());
                                xry.setLayoutManager(new LinearLayoutManager(ClassSignInActivity.this));
                                xry.setAdapter(adapter);
                            }
                        }
                    }
                    // Reached for every HTTP-successful response, including the code 500 case, so
                    // the refresh state ends there too.
                    xry.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<StudentInfoBean> call, Throwable t) {
                // A transport failure is only logged; the labels keep their previous text.
                Log.e(TAG, "---" + t.toString());
                xry.refreshComplete();
            }
        });
    }
}
