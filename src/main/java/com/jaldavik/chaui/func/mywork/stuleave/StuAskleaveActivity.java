/*
 * A teacher-facing screen that lists student leave requests in three tabs by check type: pending
 * (0), type 1 and type 2. initView wires the tabs and starts loadLeaveCheckData, whose Retrofit
 * callback reverses the records and hands them to stuLeaveDataProcess to split into the three
 * lists. setTitleShow switches the tab indicator and rebinds the list through setListAdapter,
 * which chooses the list from checkState. Approving or rejecting a pending row calls
 * uploadLeaveCheck, which on success moves the record into the matching list, and onRestart
 * reloads everything.
 */
package com.jaldavik.chaui.func.mywork.stuleave;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.LeaveListAdapter;
import com.jaldavik.chaui.adapter.TeacherLeaveCheckAdapter;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LeaveTakeBean;
import com.jaldavik.chaui.model.LeaveTakeRootBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StuAskleaveActivity extends AppCompatActivity {

    private final static String TAG = "StuAskleaveActivity";
    /**
     * True only while the pending tab is current; setTitleShow reads it to choose which view the
     * list's layout rule sits below.
     */
    private boolean isShow = false;
    /**
     * Tab selector read by setListAdapter: 0 pending, 1 leaveSelectList, 2 leavePassList. It must
     * be set before setTitleShow is called, because that method rebuilds the adapter from it.
     */
    private int checkState = 0;
    private View v_leave_check;
    private View v_leave_select;
    private View v_leave_pass;
    private XRecyclerView listView;
    /**
     * Cleared and refilled on every load, and changed in place by uploadLeaveCheck. Each adapter
     * is built over one of these lists.
     */
    private List<LeaveTakeBean> leaveCheckList = new ArrayList<>();
    private List<LeaveTakeBean> leaveSelectList = new ArrayList<>();
    private List<LeaveTakeBean> leavePassList = new ArrayList<>();
    private TeacherLeaveCheckAdapter teacherLeaveAdapter;
    private LeaveListAdapter teaSelectOrPassAdapter;
    private NavigationView navigationView;
    /**
     * Set only when a teacher with no class gets server code 501, and it decides which screen the
     * right navigation button opens.
     */
    private boolean isLeader = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_askleave);
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("学生请假");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
                // The right button becomes visible only after a load response, so this choice uses
                // the isLeader value from the latest load.
                if (isLeader) {
                    startActivity(new Intent(StuAskleaveActivity.this, LeaderAskLeaveActivity.class));
                } else {
                    startActivity(new Intent(StuAskleaveActivity.this, TeaAskLeaveActivity.class));
                }
            }

            @Override
            public void onBackClick() {
                StuAskleaveActivity.this.finish();
            }
        });
        initView();
    }

    private void initView() {
        // Defaults to the pending tab, but no adapter is bound until the server data arrives.
        isShow = true;
        checkState = 0;
        listView = (XRecyclerView) findViewById(R.id.xry);
        // Pull-to-refresh and load-more are off because one request returns every record; refresh
        // is only triggered from setTitleShow.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        v_leave_check = findViewById(R.id.v_leave_check);
        v_leave_select = findViewById(R.id.v_leave_select);
        v_leave_pass = findViewById(R.id.v_leave_pass);
        findViewById(R.id.ry_leave_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShow = true;
                // Each tab handler sets isShow and checkState first, because setTitleShow rebuilds
                // the adapter from checkState.
                checkState = 0;
                setTitleShow(R.id.ry_leave_check);
            }
        });
        findViewById(R.id.ry_leave_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShow = false;
                checkState = 1;
                setTitleShow(R.id.ry_leave_select);
            }
        });
        findViewById(R.id.ry_leave_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShow = false;
                checkState = 2;
                setTitleShow(R.id.ry_leave_pass);
            }
        });
        loadLeaveCheckData();
    }

    private void setTitleShow(int id) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the pending tab shows ly_center and v_line1; the other two tabs hide them with GONE
        // so they take no space.
        switch (id) {
            case R.id.ry_leave_check:
                v_leave_check.setVisibility(View.VISIBLE);
                v_leave_select.setVisibility(View.INVISIBLE);
                v_leave_pass.setVisibility(View.INVISIBLE);
                findViewById(R.id.ly_center).setVisibility(View.VISIBLE);
                findViewById(R.id.v_line1).setVisibility(View.VISIBLE);
                break;

            case R.id.ry_leave_select:
                v_leave_check.setVisibility(View.INVISIBLE);
                v_leave_select.setVisibility(View.VISIBLE);
                v_leave_pass.setVisibility(View.INVISIBLE);
                findViewById(R.id.ly_center).setVisibility(View.GONE);
                findViewById(R.id.v_line1).setVisibility(View.GONE);
                break;
            case R.id.ry_leave_pass:
                v_leave_check.setVisibility(View.INVISIBLE);
                v_leave_select.setVisibility(View.INVISIBLE);
                v_leave_pass.setVisibility(View.VISIBLE);
                findViewById(R.id.ly_center).setVisibility(View.GONE);
                findViewById(R.id.v_line1).setVisibility(View.GONE);
                break;
        }
        // The layout rule places the list below ly_center for the pending tab and below tab_layout
        // otherwise.
        if (isShow) {
            params.addRule(RelativeLayout.BELOW, R.id.ly_center);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.tab_layout);
        }

        // A new layout manager and adapter are made on every call, so any change to the lists
        // shows up after this rebind.
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(setListAdapter());
        listView.refresh();
    }

    /**
     * Returns null if checkState is outside 0 to 2, though the code here only ever sets those
     * three values.
     */
    private RecyclerView.Adapter setListAdapter() {
        RecyclerView.Adapter adapter = null;
        if (checkState == 0) {
            teacherLeaveAdapter = new TeacherLeaveCheckAdapter(this, leaveCheckList);
            adapter = teacherLeaveAdapter;
            teacherLeaveAdapter.setOnLeaveCheckResultListener(new TeacherLeaveCheckAdapter.OnLeaveCheckResultListener() {
                @Override
                public void setOnLeaveCheckResultListener(int position, int type) {
                    // 点击列表中通过还是拒绝
                    LeaveTakeBean leaveTakeBean = leaveCheckList.get(position);
                    uploadLeaveCheck(leaveTakeBean.getId(), type, position);
                }
            });
        }
        if (checkState == 1) {
            // Tabs 1 and 2 use the same adapter class with the same extra arguments and differ
            // only in the list they show.
            teaSelectOrPassAdapter = new LeaveListAdapter(this, leaveSelectList, "", 0);
            adapter = teaSelectOrPassAdapter;
        }
        if (checkState == 2) {
            teaSelectOrPassAdapter = new LeaveListAdapter(this, leavePassList, "", 0);
            adapter = teaSelectOrPassAdapter;
        }
        return adapter;
    }

    private void loadLeaveCheckData() {
        // Takes the logged-in teacher at index Utils.USER_NUM; classId may be null for a teacher
        // who has joined no class.
        TeacherLoginEntity loginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        Integer classId = loginEntity.getClassId();
        Integer SchoolId = loginEntity.getSchoolId();
        Log.e(TAG, "classId = " + classId);
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        // Falls back to "" when no token is stored under Utils.SP_TOKEN.
        String token = sp.getString(Utils.SP_TOKEN, "");
        // A new Retrofit instance is built for each request, with Gson converting the JSON body
        // into LeaveTakeRootBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                //设置数据解析器
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<LeaveTakeRootBean> call = retrofit.create(MgrService.class)
                .getClassStudentLeaveList(token, loginEntity.getId() + "", classId, SchoolId + "");
        call.enqueue(new Callback<LeaveTakeRootBean>() {
            @Override
            public void onResponse(Call<LeaveTakeRootBean> call, Response<LeaveTakeRootBean> response) {
                if (response.isSuccessful()) {
                    Integer code = response.body().getCode();
                    Log.e(TAG, "成功" + code);
                    // Code 500 means the login has expired. For a classless teacher, 501 marks a
                    // leader and any other code shows the "not in a class" toast. Only a teacher
                    // with a class reaches the list-filling branch.
                    if (code == 500) {
                        Utils.displayLoginInvalid(StuAskleaveActivity.this);
                    } else if (loginEntity.getClassId() == null) {
                        if (code == 501) {
                            isLeader = true;
                            navigationView.setRightViewVisible();
                        } else {
                            ToastUtil.getInstance().show("您还没有加入任何班级！");
                        }
                    } else {
                        List<LeaveTakeBean> mList = new ArrayList<>();
                        // The right button is shown for a teacher with a class even when the data
                        // field is null.
                        navigationView.setRightViewVisible();
                        if (null != response.body().getData()) {
                            mList.addAll(response.body().getData());
                            // Reverses the server order, so records returned as [A, B, C] are
                            // listed as [C, B, A].
                            Collections.reverse(mList);
                            Log.e(TAG, "+mList.size() =  " + mList.size());
                            if (listView != null) {
                                stuLeaveDataProcess(mList);
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<LeaveTakeRootBean> call, Throwable t) {
                Log.e(TAG, "成功" + t.toString());
            }
        });
    }

    /**
     * Splits the records by checkType; a record with any value other than 0, 1 or 2 is dropped.
     */
    private void stuLeaveDataProcess(List<LeaveTakeBean> list) {
        // The lists are emptied first so a reload from onRestart does not duplicate records.
        leaveCheckList.clear();
        leaveSelectList.clear();
        leavePassList.clear();
        for (int i = 0; i < list.size(); i++) {
            LeaveTakeBean bean = list.get(i);
            if (bean.getCheckType() == 0) {
                leaveCheckList.add(bean);
                isShow = true;
                checkState = 0;
                // Every pending record forces the pending tab and rebinds it. With two pending
                // records, the pending adapter is rebuilt twice while the list grows. If there are
                // none, checkState stays on whichever tab the user had open.
                setTitleShow(R.id.ry_leave_check);
            }
            if (bean.getCheckType() == 1) {
                leaveSelectList.add(bean);
            }
            if (bean.getCheckType() == 2) {
                leavePassList.add(bean);
            }
        }
        // The final bind uses the fully split lists for the current checkState.
        listView.setAdapter(setListAdapter());
    }

    /**
     * 通过或拒绝学生请假
     *
     * @param leaveId  请假记录Id
     * @param type     请假状态/1:通过，2:拒绝
     * @param position 在待审核列表中的位置
     */
    private void uploadLeaveCheck(int leaveId, int type, int position) {
        // The check request identifies the teacher by staffId, while the load request uses getId.
        TeacherLoginEntity loginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        String staffId = loginEntity.getStaffId();
        Integer schoolId = loginEntity.getSchoolId();
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        String token = sp.getString(Utils.SP_TOKEN, "");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                //设置数据解析器
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<Generic> call = retrofit.create(MgrService.class)
                .checkStudentLeave(token, schoolId + "", staffId, leaveId + "", type + "");
        call.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                Log.e(TAG, "成功" + response.code());
                if (response.isSuccessful()) {
                    Integer code = response.body().getCode();
                    // 500 means the login is invalid, 200 means success, and any other code shows
                    // the server's message.
                    if (code == 500) {
                        Utils.displayLoginInvalid(StuAskleaveActivity.this);
                    } else if (code == 200) {
                        ToastUtil.getInstance().show(type == 1 ? "已同意请假申请" : "已拒绝请假申请");
                        // position is the index captured when the row was clicked, so it must
                        // still point to the same record in leaveCheckList.
                        LeaveTakeBean data = leaveCheckList.get(position);
                        leaveCheckList.remove(position);
                        // The record takes the new check type and joins leaveSelectList for type 1
                        // or leavePassList otherwise.
                        data.setCheckType(type);
                        if (type == 1) {
                            leaveSelectList.add(data);
                            // checkState is not changed on this path, so while the user stays on
                            // the pending tab (checkState 0) each setTitleShow call rebinds the
                            // pending list.
                            setTitleShow(R.id.ry_leave_select);
                        } else {
                            leavePassList.add(data);
                            setTitleShow(R.id.ry_leave_pass);
                        }
                        // The last call leaves the pending indicator shown, with the handled
                        // record now gone from the list.
                        setTitleShow(R.id.ry_leave_check);
                    } else {
                        String msg = response.body().getMsg();
                        ToastUtil.getInstance().show(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "成功" + t.toString());
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("StuAskleaveActivity", "1111111111111111111111");
        loadLeaveCheckData();
    }
}
