/*
 * Shows the leave history of the current login's student and links to the request screen. A
 * refresh calls getStudentLeaveList, which fetches the records with the saved token. On a usable
 * answer it replaces the contents of mList with the records in reverse order and installs a new
 * adapter bound to that list. Load-more fetches nothing and only ends the loading state.
 */
package com.jaldavik.chaui.func.mychild.askLeave;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.LeaveListAdapter;
import com.jaldavik.chaui.model.LeaveTakeBean;
import com.jaldavik.chaui.model.LeaveTakeRootBean;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 学生请假记录
 */
public class StudentLeaveListActivity extends AppCompatActivity {
    private final static String                  TAG      = "StudentLeaveListActivity";

    private XRecyclerView    listView;
    private LeaveListAdapter adapter;
    private NavigationView   navigationView;
    /**
     * Shared with every adapter created here; getStudentLeaveList clears and refills it in place.
     */
    private List<LeaveTakeBean> mList = new ArrayList<>();
    private int pageno = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_list);
        navigationView = findViewById(R.id.nav);
        navigationView.setTitle("请假记录");
        // Unlike the request screen, the right button is made visible here, and it opens
        // StudentLeaveActivity.
        navigationView.setRightViewVisible();
        navigationView.setClickCallback(new NavigationView.ClickCallback() {

            @Override
            public void onRightClick() {
                startActivity(new Intent(StudentLeaveListActivity.this,StudentLeaveActivity.class));
            }

            @Override
            public void onBackClick() {
                finish();
            }

        });

        mList.clear();
        listView = findViewById(R.id.leaveRecord);
        initview();

    }

    private void initview() {
        XRecyclerViewTool.initLoadAndMore(StudentLeaveListActivity.this, listView, "拼命加载中...", "加载完毕...", false);
        listView.setLoadingListener(new XRecyclerView.LoadingListener(){

            @Override
            public void onRefresh() {
                getStudentLeaveList();
            }

            @Override
            public void onLoadMore() {
                // There is no paging, so loading more only stops the indicator.
                listView.refreshComplete();
            }

        });
        // Starts with an adapter that has an empty name; it is replaced once the first successful
        // response arrives.
        adapter = new LeaveListAdapter(this,mList,"",1);
        listView.setAdapter(adapter);
        // Starts a refresh when the screen opens, so the first fetch runs through onRefresh.
        listView.refresh();
    }


    public void getStudentLeaveList(){
        // Student id, school id and name come from the active login; the name is later handed to
        // the adapter.
        LoginEntity      entity            = Utils.loginEntities.get(Utils.USER_NUM);
        String studentId=entity.getStudentId();
        String schoolId=entity.getSchoolId();
        String studentName=entity.getStudentName();
        SharedPreferences pref=getSharedPreferences("login", Context.MODE_PRIVATE);
        String tocken=pref.getString(Utils.SP_TOKEN,"");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        Call<LeaveTakeRootBean> call = mgrService.getStudentLeaveList(
                tocken,
                studentId,
                schoolId);
        call.enqueue(new Callback<LeaveTakeRootBean>() {
            @Override
            public void onResponse(Call<LeaveTakeRootBean> call, Response<LeaveTakeRootBean> response) {
                Log.e(TAG, "成功" + response.code());
                if(response.isSuccessful()) {
                    // Integer.valueOf turns the body code into a number, and 500 is handled as an
                    // invalid login.
                    Integer code = Integer.valueOf(response.body().getCode());
                    if (code == 500) {
                        Utils.displayLoginInvalid(StudentLeaveListActivity.this);
                    } else if (response.body().getData() != null) {
                        // Replaces the old contents rather than appending to them. For example,
                        // records A, B, C from the server are shown as C, B, A after the reverse.
                        mList.clear();
                        mList.addAll(response.body().getData());
                        Collections.reverse(mList);
                        Log.e(TAG, "+mList.size() =  " + mList.size());
                        if (listView != null) {
                            // Each successful refresh builds a new adapter and layout manager
                            // instead of only notifying the existing adapter.
                            adapter = new LeaveListAdapter(StudentLeaveListActivity.this, mList, studentName, 1);
                            listView.setLayoutManager(new LinearLayoutManager(StudentLeaveListActivity.this));
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Ends the refresh indicator after every response, including non-2xx statuses and
                // the 500 case.
                listView.refreshComplete();

            }

            @Override
            public void onFailure(Call<LeaveTakeRootBean> call, Throwable t) {
                Log.e(TAG, "网络请求失败" + t.toString());
                // Stops the indicator on network failure as well, so the list does not stay in the
                // loading state.
                listView.refreshComplete();

            }
        });
    }
}
