/*
 * Lists the posts of the logged-in user's class forum and lets the user open, create or delete
 * posts. onCreate titles the navigation bar with the grade and class name, points its right button
 * at the posting screen, and calls refresh on the XRecyclerView. Each pull-to-refresh runs
 * getClassPostingsList, which fetches up to 100 posts, refills mList in reversed order and
 * installs a new adapter with open and delete listeners. Deleting asks for confirmation, then
 * deleteClassPostings calls the server and, on code 200, removes the post with that id from mList
 * half a second later. mList is shared by the adapters, the listeners and the delayed removal.
 */
package com.jaldavik.chaui.func.mychild.classforum;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mywork.classforum.ClassPostingsAdapter;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.teacher.ClassPostingsBean;
import com.jaldavik.chaui.model.teacher.ClassPostingsData;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jaldavik.chaui.widget.CommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassForumActivity extends AppCompatActivity {
    private static final String TAG = "ClassForumActivity";
    private NavigationView navigationView;
    private XRecyclerView xry;
    /**
     * Nothing in this class changes it, so every refresh asks for page 0.
     */
    private int pageIndex = 0;
    /**
     * Holds the posts in reversed server order; it is cleared and refilled in place, so every
     * adapter built here reads this same list.
     */
    private ArrayList<ClassPostingsData> mList = new ArrayList();
    private ClassPostingsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_forum);
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        // Title is the grade name derived from study level and grade index, followed by the class
        // name.
        String title = Utils.getGradeName(loginEntity.getStudyLevel(), loginEntity.getGradeIndex()) + loginEntity.getClassName();
        //toolbar
        navigationView = super.findViewById(R.id.nav);
        navigationView.setRightViewVisible();//显示右边按钮
        navigationView.setTitle(title);
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
                // Opens the posting screen with type 1.
                Intent intent = new Intent(ClassForumActivity.this, CpostingsReleaseActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        xry = findViewById(R.id.pcpry);
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        // Pull-to-refresh reloads the list; load-more fetches nothing and only ends the indicator.
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getClassPostingsList();
            }

            @Override
            public void onLoadMore() {
                xry.refreshComplete();
            }
        });
        // Placeholder adapter over the still-empty list, replaced after each non-empty fetch; it
        // receives type 1 and the parent id.
        adapter = new ClassPostingsAdapter(this, mList, 1, loginEntity.getParentId());
        xry.setAdapter(adapter);
        // Starting a refresh runs onRefresh, which performs the first load when the screen opens.
        xry.refresh();
    }

    //分页 获取班级论坛数据
    private void getClassPostingsList() {
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);// 根据标识得到preferences
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        // The ids are sent as strings, with a fixed page size of 100.
        service.getClassPostingsList(token, "" + loginEntity.getSchoolId(), "" + loginEntity.getClassId(), pageIndex + "", 100 + "")
                .enqueue(new Callback<ClassPostingsBean>() {
                    @Override
                    public void onResponse(@NonNull Call<ClassPostingsBean> call, @NonNull Response<ClassPostingsBean> response) {
                        if (response.isSuccessful()) {
                            // A body code of 500 means the token expired and shows the
                            // login-invalid dialog instead of touching the list.
                            if (Integer.valueOf(response.body().getCode()) == 500) {
                                Utils.displayLoginInvalid(ClassForumActivity.this);// token 失效，重新登录
                            } else if (response.body().getData() != null) {
                                int size = response.body().getData().size();
                                Log.e(TAG, "+getData().size() =  " + size);
                                // An empty result leaves the previous posts on screen; only a
                                // non-empty one replaces them.
                                if (response.body().getData().size() > 0) {
                                    mList.clear();
                                    mList.addAll(response.body().getData());
                                    // Reverses the server order, so posts received as A, B, C are
                                    // shown as C, B, A.
                                    Collections.reverse(mList);
                                    Log.e(TAG, "+mList.size() =  " + mList.size());
                                    if (xry != null) {
                                        // A new adapter each time so the open and delete listeners
                                        // below are attached to the one being shown.
                                        adapter = new ClassPostingsAdapter(ClassForumActivity.this, mList, 1, loginEntity.getParentId());
                                        xry.setLayoutManager(new LinearLayoutManager(ClassForumActivity.this));
                                        adapter.setOnItemClickListener(new ClassPostingsAdapter.OnItemClickListener() {
                                            @Override
                                            public void setOnItemClickListener(int position) {
                                                // position indexes mList directly, the same list
                                                // this adapter displays.
                                                ClassPostingsData dataBean = mList.get(position);
                                                Intent intent = new Intent(ClassForumActivity.this, CpostingsDetailsActivity.class);
                                                intent.putExtra("dataBean", dataBean);
                                                // The post goes to the details screen with
                                                // relayerType 1.
                                                intent.putExtra("relayerType", 1);
                                                startActivity(intent);
                                            }
                                        });
                                        //删除
                                        adapter.setOnDeleteItemClickListener(new ClassPostingsAdapter.OnDeleteItemClickListener() {
                                            @Override
                                            public void setOnItemClickListener(int position) {
                                                // The post is read at click time, and its id is used
                                                // if the user confirms; cancelling does nothing.
                                                ClassPostingsData dataBean = mList.get(position);
                                                //删除帖子
                                                new CommonDialog(ClassForumActivity.this)
                                                        .builder()
                                                        .setTitle("提示")
                                                        .setContentMsg("确定删除当前帖子")
                                                        .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                                                            @Override
                                                            public void onPositive(View view) {
                                                                deleteClassPostings(dataBean.getId(), position);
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
                        // Outside every branch, so the refresh indicator stops on errors, expired
                        // tokens and empty data as well.
                        xry.refreshComplete();
                    }

                    @Override
                    public void onFailure(Call<ClassPostingsBean> call, Throwable t) {
                        Log.e(TAG, "网络请求失败" + t.toString());
                        xry.refreshComplete();
                    }
                });
    }

    //删除单个
    public void deleteClassPostings(int id, int position) {
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);// 根据标识得到preferences
        String token = sp.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        service.deleteClassPostings(token, id + "")
                .enqueue(new Callback<Generic>() {
                    @Override
                    public void onResponse(@NonNull Call<Generic> call, Response<Generic> response) {
                        // A null body, as on an HTTP error, falls to the failure toast.
                        Generic data = response.body();
                        if (data != null && data.getCode() == 200) {
                            Toast.makeText(ClassForumActivity.this, "删除帖子成功!", Toast.LENGTH_SHORT).show();
                            // After 500 ms on the main thread, the post is found by id rather than
                            // by position, so a refresh in between still removes the right entry;
                            // the loop stops at the first match.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).getId() == id) {
                                            mList.remove(i);
                                            break;
                                        }
                                    }
                                    // The shared list was changed in place, so the adapter
                                    // currently shown picks up the removal.
                                    adapter.notifyDataSetChanged();
                                }
                            }, 500);
                        } else {
                            Toast.makeText(ClassForumActivity.this, "删除帖子失败!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Generic> call, Throwable t) {
                        Log.e(TAG, "---" + t.toString());
                        Toast.makeText(ClassForumActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
