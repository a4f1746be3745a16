/*
 * Shows the current student's call records in a pull-to-refresh list. onCreate prepares the list
 * view and runs a first dialRecords request, and each pull-down refresh repeats that request. A
 * successful response replaces mList with the returned records in reversed order and builds a new
 * RecordsAdapter and layout manager each time. Every response or failure then ends the refresh
 * indicator.
 */
package com.jaldavik.chaui.func.mychild.dialRecords;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.RecordsAdapter;
import com.jaldavik.chaui.databinding.ActivityRecordsBinding;
import com.jaldavik.chaui.model.CallRecords;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.RecordsRoot;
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

public class RecordsActivity extends AppCompatActivity {

    private ActivityRecordsBinding binding;
    private NavigationView navigationView;
    /**
     * Holds the records from the last successful response, in reversed order.
     */
    private List<CallRecords>  mList=new ArrayList<>();
    private RecordsAdapter adapter;
    /**
     * Sent as the page parameter; nothing in this class changes it, so each request sends "0".
     */
    private int pageno=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("通话记录");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        mList.clear();
        // The loading listener is registered before the first request, so pull-down refresh works
        // as soon as data arrives.
        initview();
        dialRecords();
    }

    private void initview() {
        XRecyclerViewTool.initLoadAndMore(this,binding.callRecord, "拼命加载中...", "加载完毕...", false);
        binding.callRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dialRecords();
            }

            @Override
            public void onLoadMore() {
                // No next page is requested; this only ends the load-more state.
                binding.callRecord.loadMoreComplete();
            }
        });
    }

    public void dialRecords(){
        // The student and school come from the current user's LoginEntity, and a missing token is
        // sent as an empty string.
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        String studentId = loginEntity.getStudentId();
        String schoolId = loginEntity.getSchoolId();
        String accessToken = getSharedPreferences("login",MODE_PRIVATE).getString(Utils.SP_TOKEN, "");

        // Builds a new Retrofit client per call; the body is decoded with Gson into RecordsRoot.
        new Retrofit.Builder().baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MgrService.class)
                .dialRecords(accessToken,studentId,schoolId,pageno+"")
                .enqueue(new Callback<RecordsRoot>() {
                    @Override
                    public void onResponse(Call<RecordsRoot> call, Response<RecordsRoot> response) {
                        Log.e("通话记录","成功"+response.code());
                        if (response.isSuccessful()){
                            // code 500 means the login session is no longer valid
                            if(Integer.valueOf(response.body().getCode()) == 500){
                                Utils.displayLoginInvalid(RecordsActivity.this);
                            }else {
                                if (response.body().getData()!= null) {
                                    // Clearing first makes each refresh replace the list, so
                                    // repeated refreshes never duplicate records.
                                    mList.clear();
                                    mList.addAll(response.body().getData());
                                    // Reverses the server's order, e.g. records A, B, C are shown
                                    // as C, B, A.
                                    Collections.reverse(mList);
                                    Log.e("通话记录", "+mList.size() =  " + mList.size());
                                    if (binding.callRecord != null) {
                                        // A fresh adapter and layout manager are attached on every
                                        // successful response instead of notifying an existing
                                        // adapter.
                                        adapter = new RecordsAdapter(RecordsActivity.this, mList);
                                        binding.callRecord.setLayoutManager(new LinearLayoutManager(RecordsActivity.this));
                                        binding.callRecord.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // Runs for every HTTP response, including error codes and code 500, so the
                        // indicator always stops.
                        binding.callRecord.refreshComplete();
                    }

                    @Override
                    public void onFailure(Call<RecordsRoot> call, Throwable t) {
                        Log.e("网络连接失败",t.toString());
                        // On failure the previously shown records stay in place.
                        binding.callRecord.refreshComplete();
                    }
                });
    }
}
