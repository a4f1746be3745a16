/*
 * Shows a searchable list of the staff in the logged-in teacher's school, loaded from the server,
 * and lets the user dial any of them after a confirm dialog. Pull-to-refresh, which is triggered
 * once at start-up, clears both lists and calls getClassStudents. That method fetches
 * asynchronously and fills mList with every entry and nList with the entries shown. Typing in the
 * search view rebuilds nList from mList by name. Tapping a row's dial item looks it up in nList,
 * asks for confirmation, and hands the number to callPhone. The adapter must exist before the
 * first refresh, because onRefresh notifies it.
 */
package com.jaldavik.chaui.func.mywork.teachers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.StaffInfoAdapter;
import com.jaldavik.chaui.model.teacher.StaffInfo;
import com.jaldavik.chaui.model.teacher.StaffInfoBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jaldavik.chaui.widget.CommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文 件 名: TeacherAddressBookActivity
 */
public class TeacherAddressBookActivity extends AppCompatActivity {

    private static final String TAG = "TeacherAddressBookActivity";
    private SearchView svSearch;
    private NavigationView navigationView;
    private XRecyclerView xry;
    private StaffInfoAdapter adapter;

    /**
     * Every staff entry from the latest fetch; the search filters only read it, so it is the
     * source each new filter starts from.
     */
    private ArrayList<StaffInfo> mList = new ArrayList<>();
    /**
     * Entries currently shown; it is the list handed to the adapter and the one the dial listener
     * indexes by row position.
     */
    private ArrayList<StaffInfo> nList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_address_book);
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("教师通讯录");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        
        xry = findViewById(R.id.sxry);
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // getClassStudents appends with addAll, so without clearing both lists first, each
                // refresh would show every entry twice.
                mList.clear();
                nList.clear();
                adapter.notifyDataSetChanged();
                getClassStudents();
            }

            @Override
            public void onLoadMore() {
                // There is no paging, so load-more only ends its indicator.
                xry.refreshComplete();
            }
        });

        // Only the school id is taken from this entity, and it is passed to the adapter.
        TeacherLoginEntity loginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);

        // The adapter is built before the refresh below, because onRefresh dereferences it.
        adapter = new StaffInfoAdapter(TeacherAddressBookActivity.this, nList, loginEntity.getSchoolId());
        adapter.setDialOnItemClickListener(new StaffInfoAdapter.OnDialItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // The position refers to the filtered list, so after filtering it maps to the row
                // actually shown: with mList [张三, 李四] and query 李, nList is [李四] and position 0
                // gives 李四.
                StaffInfo dataBean = nList.get(position);
                new CommonDialog(TeacherAddressBookActivity.this)
                        .builder()
                        .setTitle("提示")
                        .setContentMsg("确认呼叫 " + dataBean.getStaffName())
                        .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                callPhone(dataBean.getPhoneNumber());
                            }
                        })
                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View view) {
                            }
                        })
                        .show();
            }
        });

        xry.setAdapter(adapter);
        // Triggers onRefresh, which performs the first fetch.
        xry.refresh();

        svSearch = findViewById(R.id.searchView);
        // Opens the search field expanded, so it is ready for input without tapping the icon.
        svSearch.onActionViewExpanded();
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e(TAG, "+query =  " + query);
                // Rebuilding from mList rather than narrowing nList lets a shorter query widen the
                // results again.
                nList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    StaffInfo dataBean = mList.get(i);
                    String staffName = dataBean.getStaffName();
                    // Case-sensitive substring match; an empty query matches every name because
                    // indexOf("") is 0, so clearing the text restores the full list.
                    if (staffName.indexOf(query) >= 0) {
                        nList.add(dataBean);
                    }
                }
                adapter.notifyDataSetChanged();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e(TAG, "+newText =  " + newText);
                // Applies the same substring rule on every text change, so submitting yields the
                // list already on screen.
                nList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    StaffInfo dataBean = mList.get(i);
                    String staffName = dataBean.getStaffName();
                    if (staffName.indexOf(newText) >= 0) {
                        nList.add(dataBean);
                    }
                }
                adapter.notifyDataSetChanged();
                return false;
            }
        });

    }

    private void getClassStudents() {
        TeacherLoginEntity loginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        // The token is the empty string if none was stored under Utils.SP_TOKEN.
        String token = sharedPreferences.getString(Utils.SP_TOKEN, "");
        // A new Retrofit client is built on each fetch, with Gson converting the JSON body into
        // StaffInfoBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))        //配置retrofit的baseurl
                .addConverterFactory(GsonConverterFactory.create())  //配置Gson解析
                .build();
        MgrService service = retrofit.create(MgrService.class);
        // The school id becomes text by concatenation with the empty string; the second argument
        // is sent as null.
        Call<StaffInfoBean> statusBean = service.getStaffs(token,null, loginEntity.getSchoolId()+"");
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can update lists and views directly.
        statusBean.enqueue(new Callback<StaffInfoBean>() {
            @Override
            public void onResponse(Call<StaffInfoBean> call, Response<StaffInfoBean> response) {
                // A non-2xx response skips all list updates and only stops the refresh indicator.
                if (response.isSuccessful()) {
                    // A body code of 500 shows the invalid-login handling instead of loading data.
                    if (Integer.valueOf(response.body().getCode()) == 500) {
                        Utils.displayLoginInvalid(TeacherAddressBookActivity.this);
                    }else {
                        // When data is null, the lists stay empty, as onRefresh left them.
                        if (response.body().getData() != null) {
                            mList.addAll(response.body().getData());
                            nList.addAll(response.body().getData());
                            Log.e(TAG, "+mList.size() =  " + mList.size());
                            if (adapter != null) {
                                TeacherLoginEntity loginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
                                // Replaces the adapter created in onCreate with a new one over
                                // nList, carrying the same confirm-then-dial listener, and
                                // installs a vertical LinearLayoutManager.
                                adapter = new StaffInfoAdapter(TeacherAddressBookActivity.this, nList, loginEntity.getSchoolId());
                                xry.setLayoutManager(new LinearLayoutManager(TeacherAddressBookActivity.this));
                                adapter.setDialOnItemClickListener(new StaffInfoAdapter.OnDialItemClickListener() {
                                    @Override
                                    public void setOnItemClickListener(int position) {
                                        StaffInfo dataBean = nList.get(position);
                                        new CommonDialog(TeacherAddressBookActivity.this)
                                                .builder()
                                                .setTitle("提示")
                                                .setContentMsg("确认呼叫 " + dataBean.getStaffName())
                                                .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                                                    @Override
                                                    public void onPositive(View view) {
                                                        callPhone(dataBean.getPhoneNumber());
                                                    }
                                                })
                                                .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                                    @Override
                                                    public void onNegative(View view) {
                                                    }
                                                })
                                                .show();
                                    }
                                });
                                xry.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Reached on every branch of onResponse, so the refresh spinner stops whether or
                // not data arrived.
                xry.refreshComplete();
            }

            @Override
            public void onFailure(Call<StaffInfoBean> call, Throwable t) {
                // A network or conversion failure also ends the spinner and leaves the lists as
                // they were.
                xry.refreshComplete();
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, and the user still places the call,
     * so no call permission is needed here.
     */
    public void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);

    }

}
