/*
 * Shows the class notices for the current user's school and class in a pull-to-refresh list, and
 * opens a detail screen when one is tapped. Each refresh, and each return to the screen, clears
 * the shared list, resets the page index and calls getClassNotices. That method reads the saved
 * token, requests page pageIndex of up to 100 notices, appends the results, reverses the list and
 * installs a new adapter that carries the click handler.
 */
package com.jaldavik.chaui.func.mychild.notice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.NoticeData;
import com.jaldavik.chaui.model.NoticeDataRootBean;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassNoticeActivity extends AppCompatActivity {

    private static final String TAG = "ClassNoticeActivity";
    private NavigationView navigationView;
    private XRecyclerView xry;
    private NoticeListAdapter adapter;
    /**
     * Sent as the page number. It is reset to 0 before every reload and advances by one after each
     * response that has data.
     */
    private int pageIndex = 0;
    private ArrayList<NoticeData> mList = new ArrayList<>();
    /**
     * Lets the first onStart skip its reload, because onCreate has already started one through
     * xry.refresh().
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_notice);
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("班级通知");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        xry = findViewById(R.id.txry);
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and emptying the list before fetching means each refresh
                // shows only the newly loaded page, with no duplicates.
                pageIndex = 0;
                mList.clear();
                adapter.notifyDataSetChanged();
                getClassNotices();
            }

            @Override
            public void onLoadMore() {
                // Loading more only stops the loading indicator; no further page is requested.
                xry.refreshComplete();
            }
        });
        // This first adapter has no click listener, so taps do nothing until a successful response
        // replaces it.
        adapter = new NoticeListAdapter(this, mList, 1, 1, "");
        xry.setAdapter(adapter);
        // Starts a pull-to-refresh, which runs onRefresh and therefore the first load.
        xry.refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Later onStart calls, such as returning from the detail screen, reload the list from page
        // 0.
        if (isFirst){
            isFirst = false;
        }else{
            pageIndex = 0;
            mList.clear();
            adapter.notifyDataSetChanged();
            getClassNotices();
        }
    }

    private void getClassNotices() {
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        // The token saved under the "login" preferences goes with every request; if it is missing,
        // an empty string is sent.
        SharedPreferences sp1 = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp1.getString(Utils.SP_TOKEN,"");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())//设置 Json 转换器
                .build();
        MgrService dataService = retrofit.create(MgrService.class);
        // Requests page pageIndex with a page size of "100" for the logged-in user's school and
        // class. The third filter argument is left empty.
        Call<NoticeDataRootBean> call = dataService.getClassNoticeList(token,"" + loginEntity.getSchoolId(), "", "" + loginEntity.getClassId(),"" + pageIndex,"100");
        call.enqueue(new Callback<NoticeDataRootBean>() {
            @Override
            public void onResponse(Call<NoticeDataRootBean> call, Response<NoticeDataRootBean> response) {
                if (response.isSuccessful()){
                    // A body code of 500 means the login is no longer valid, so the login-invalid
                    // handler runs and the list is left unchanged.
                    if( Integer.valueOf(response.body().getCode()) == 500 ){
                        Utils.displayLoginInvalid(ClassNoticeActivity.this);
                    } else if (response.body().getData() != null){
                        // The list is cleared before each fetch, so the reversal flips only this
                        // page's order. For example, items A, B, C received become C, B, A.
                        mList.addAll(response.body().getData());
                        // 反转
                        Collections.reverse(mList);
                        Log.e(TAG, "+mList.size() =  " + mList.size());
                        if (xry != null){
                            // The adapter is rebuilt rather than just notified so that it carries
                            // the click handler that opens the details screen.
                            adapter = new NoticeListAdapter(ClassNoticeActivity.this,mList,1,1,"");
                            xry.setLayoutManager(new LinearLayoutManager(ClassNoticeActivity.this));
                            adapter.setOnItemClickListener(new NoticeListAdapter.OnItemClickListener() {
                                @Override
                                public void setOnItemClickListener(int position) {
                                    // 跳转到详情页面
                                    NoticeData noticeData = mList.get(position);
                                    Intent intent = new Intent(ClassNoticeActivity.this,NoticeDetailsActivity.class);
                                    // NoticeData travels as a Serializable extra. The two true
                                    // flags tell the details screen to show the confirm-read
                                    // button.
                                    intent.putExtra("dataBean",noticeData);
                                    intent.putExtra("isParent",true);
                                    intent.putExtra("isClass",true);
                                    startActivity(intent);
                                }
                            });
                            xry.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        // Advanced only after data arrives, so a failed or empty response keeps
                        // the same page index.
                        pageIndex++;
                    }
                }
                // Runs whether or not the request succeeded, so the refresh indicator always stops
                // after a response.
                xry.refreshComplete();
            }

            @Override
            public void onFailure(Call<NoticeDataRootBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                // On a network failure the list stays as it was and only the indicator is stopped.
                xry.refreshComplete();
            }
        });
    }
}
