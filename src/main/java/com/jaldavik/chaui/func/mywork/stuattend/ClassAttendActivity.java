/*
 * Shows the current day's attendance for one class. onCreate reads the class id and name from the
 * launching intent, sets up the title bar and list, and starts a single asynchronous request for
 * that class and date. On success, the records are appended to csList and shown through a new
 * ClassAttendAdapter. Three buttons filter csList by studentType, each marking itself red and the
 * others black. csList is the source for every view, so the filters show nothing until the
 * response arrives.
 */
package com.jaldavik.chaui.func.mywork.stuattend;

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
import com.jaldavik.chaui.model.teacher.StudentAttendInfo;
import com.jaldavik.chaui.model.teacher.StudentAttendInfoBean;
import com.jaldavik.chaui.model.teacher.StudentInfo;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassAttendActivity extends AppCompatActivity {

    private static final String TAG = "ClassAttendActivity";
    private Button zouStudent;
    private Button zhuStudent;
    private Button allStudent;
    private  XRecyclerView xry;
    private Integer classId;
    private ArrayList<StudentInfo> mList=new ArrayList<>();
    private ArrayList<AttendInfo> aList=new ArrayList<>();
    /**
     * Holds every record from the response. The filter buttons build their own lists from it and
     * never modify it.
     */
    private ArrayList<StudentAttendInfo> csList=new ArrayList<>();
    private  ClassAttendAdapter adapter;
    private TextView class_name;
    private NavigationView navigationView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_attend);
        zouStudent=findViewById(R.id.zou_student);
        zhuStudent=findViewById(R.id.zhu_student);
        allStudent=findViewById(R.id.all_student);
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("班级考勤");
        // Only the back action does anything, closing this screen; the right-side action is
        // ignored.
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();

            }
        });
        Intent intent=getIntent();
        // If the extra is absent, 0 is used and later sent as the class id.
        classId = intent.getIntExtra("classId",0);
        String className = intent.getStringExtra("className");
        class_name=findViewById(R.id.class_name);
        class_name.setText(className);
        xry=findViewById(R.id.csxry);
        // With pull-to-refresh and load-more both off, the list changes only through the request
        // below and the filter buttons.
        xry.setPullRefreshEnabled(false);
        xry.setLoadingMoreEnabled(false);
        TeacherLoginEntity tLEntity= Utils.tLoginEntities.get(Utils.USER_NUM);
        // The TeacherLoginEntity at index Utils.USER_NUM supplies the school id. The first adapter
        // wraps the still-empty csList, and no layout manager is set yet; one is attached when
        // data arrives or a filter is pressed.
        adapter=new ClassAttendAdapter(this,csList,tLEntity.getSchoolId());
        xry.setAdapter(adapter);
        xry.refresh();
        // Listeners are attached before the request is sent, so a button pressed before the
        // response filters an empty list.
        initListener();
        getClassSignInDetails();
    }
    private void initListener(){
        // This button shows only entries whose studentType is 0.
        zouStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zouStudent.setTextColor(getResources().getColor(R.color.red));
                zhuStudent.setTextColor(getResources().getColor(R.color.black));
                allStudent.setTextColor(getResources().getColor(R.color.black));
                ArrayList<StudentAttendInfo> zhuCSs=new ArrayList<>();
                for (int i=0;i<csList.size();i++){
                    StudentAttendInfo csinfo=csList.get(i);
                    if (csinfo.getStudentType()==0){
                        zhuCSs.add(csinfo);
                    }
                }
                // Each switch builds a new adapter and layout manager instead of updating the
                // existing adapter.
                if(xry!=null) {
                    TeacherLoginEntity tLEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
                    adapter=new ClassAttendAdapter(ClassAttendActivity.this,zhuCSs,tLEntity.getSchoolId());
                    xry.setLayoutManager(new LinearLayoutManager(ClassAttendActivity.this));
                    xry.setAdapter(adapter);
                }

            }
        });
        // This button shows only entries whose studentType is 1. Entries of any other type appear
        // only under the all button.
        zhuStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zouStudent.setTextColor(getResources().getColor(R.color.black));
                zhuStudent.setTextColor(getResources().getColor(R.color.red));
                allStudent.setTextColor(getResources().getColor(R.color.black));
                ArrayList<StudentAttendInfo> zouCSs=new ArrayList<>();
                for (int i=0;i<csList.size();i++){
                    StudentAttendInfo csinfo=csList.get(i);
                    if (csinfo.getStudentType()==1){
                        zouCSs.add(csinfo);
                    }
                }
                if(xry!=null) {
                    TeacherLoginEntity tLEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
                    adapter=new ClassAttendAdapter(ClassAttendActivity.this,zouCSs,tLEntity.getSchoolId());
                    xry.setLayoutManager(new LinearLayoutManager(ClassAttendActivity.this));
                    xry.setAdapter(adapter);
                }
            }
        });
        // Shows the whole csList again, undoing either filter.
        allStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zouStudent.setTextColor(getResources().getColor(R.color.black));
                zhuStudent.setTextColor(getResources().getColor(R.color.black));
                allStudent.setTextColor(getResources().getColor(R.color.red));
                if (xry!=null){
                    TeacherLoginEntity tLEntity= Utils.tLoginEntities.get(Utils.USER_NUM);
                    adapter=new ClassAttendAdapter(ClassAttendActivity.this, csList,tLEntity.getSchoolId());
                    xry.setLayoutManager(new LinearLayoutManager(ClassAttendActivity.this));
                    xry.setAdapter(adapter);
                }
            }
        });
    }
    /**
     * @return 获取当前日期
     */
    public static String getCurrentTime() {
        java.util.Date date=new java.util.Date(System.currentTimeMillis());//获取当前时间
        // Formats with the device's default time zone and locale: a four-digit year, two-digit
        // month and two-digit day joined by hyphens.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
        String str=formatter.format(date);
        return str;
    }
    /**
     * Asks the server for this class's records for the current date, sending token, school id,
     * class id and date as strings. The result is handled in the callback.
     */
    private void getClassSignInDetails() {
        TeacherLoginEntity tLEntity=Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = this.getSharedPreferences("login", MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");
        String date=getCurrentTime();


        //1、创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())  //增加返回值为Gson的支持(以实体类返回)
                .build();
        //2、创建访问接口的对象

        MgrService app = retrofit.create(MgrService.class);

        // Numbers are sent as decimal text, so a class id of 12 becomes "12".
        retrofit2.Call<StudentAttendInfoBean> call = app.getClassAttendDetails(token, tLEntity.getSchoolId() + "",classId+"",date);

        //4，发送请求
        call.enqueue(new retrofit2.Callback<StudentAttendInfoBean>() {
            @Override
            public void onResponse(retrofit2.Call<StudentAttendInfoBean> call, retrofit2.Response<StudentAttendInfoBean> response) {
                if (response.isSuccessful()) {

                    // A body code of 500 triggers the login-invalid display; any other code is
                    // treated as carrying data.
                    int code= Integer.valueOf(response.body().getCode());
                    if(code==500) {
                        Utils.displayLoginInvalid(ClassAttendActivity.this);
                    }else {
                        if (response.body().getData()!=null){
                            // Records are appended to csList, which is still empty because this is
                            // the only request made.
                            csList.addAll(response.body().getData());
                            Log.e(TAG, "+mList.size() =  " +aList.size() );
                            if(xry!=null) {
                                TeacherLoginEntity tLEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
                                adapter=new ClassAttendAdapter(ClassAttendActivity.this,csList,tLEntity.getSchoolId());
                                xry.setLayoutManager(new LinearLayoutManager(ClassAttendActivity.this));
                                xry.setAdapter(adapter);
                            }
                        }

                    }
                    // Ends the loading state begun by xry.refresh() in onCreate. It runs for every
                    // successful HTTP response, whatever the body code.
                    xry.refreshComplete();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<StudentAttendInfoBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                // The loading state also ends on a network failure, which is only logged.
                xry.refreshComplete();
            }
        });
    }
}
