/*
 * Shows the school's notices for the current login in a pull-to-refresh list and opens a detail
 * screen when a row is tapped. onCreate wires the navigation bar, list and adapter, then calls
 * xry.refresh(), which runs onRefresh: that resets pageIndex and mList and calls getSchoolNotices.
 * The Retrofit callback appends the returned notices to mList, reverses the whole list, notifies
 * the adapter, and ends the refresh state on every response and on failure. mList is handed to the
 * adapter and also indexed by the click handler, so a row position is used directly as an index
 * into it.
 */
package com.jaldavik.chaui.func.mychild.notice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.jaldavik.chaui.databinding.ActivitySchoolNoticeBinding;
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

/**
 * 学校通知
 */
public class SchoolNoticeActivity extends AppCompatActivity {

    private static final String TAG = "SchoolNoticeActivity";
    ActivitySchoolNoticeBinding binding;
    private XRecyclerView xry;
    private NoticeListAdapter adapter;
    /**
     * Page number sent with the request; set back to 0 on each refresh and increased only after a
     * response that carries data.
     */
    private int pageIndex = 0;
    /**
     * Notices fetched so far, given to the adapter and read by position in the click handler;
     * every change to it here is followed by adapter.notifyDataSetChanged().
     */
    private ArrayList<NoticeData> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySchoolNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nav.setTitle("学校通知");
        binding.nav.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        xry = binding.tsxry;
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 0 with an empty list, and the adapter is notified
                // before the request so old rows vanish at once instead of waiting for the
                // network.
                pageIndex = 0;
                mList.clear();
                adapter.notifyDataSetChanged();
                getSchoolNotices();
            }

            @Override
            public void onLoadMore() {
                // Load-more fetches nothing and only stops the loading state, so new notices
                // arrive only through a refresh.
                xry.refreshComplete();
            }
        });
        adapter = new NoticeListAdapter(this, mList, 2, 1, "");
        adapter.setOnItemClickListener(new NoticeListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // 跳转到详情页面
                Intent intent = new Intent(SchoolNoticeActivity.this, NoticeDetailsActivity.class);
                // NoticeData implements Serializable, so the tapped item can travel as an Intent
                // extra; the two flags tell the detail screen the viewer is a parent and the
                // notice is a school notice, not a class notice.
                intent.putExtra("dataBean", mList.get(position));
                intent.putExtra("isParent", true);
                intent.putExtra("isClass", false);
                startActivity(intent);
            }
        });
        xry.setAdapter(adapter);
        // Starts the first load through the same onRefresh path a user pull takes, so the
        // reset-then-fetch order is shared.
        xry.refresh();
    }

    private void getSchoolNotices() {
        // The school id comes from the login entry currently selected by Utils.USER_NUM.
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        SharedPreferences sp1 = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Token saved at login in the "login" preferences; if none is stored, an empty string is
        // sent.
        String token = sp1.getString(Utils.SP_TOKEN, "");
        // A new Retrofit client is built for each request, with Gson turning the JSON body into
        // NoticeDataRootBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService dataService = retrofit.create(MgrService.class);
        // Ids and paging values are sent as strings; pageIndex picks which page the server
        // returns.
        Call<NoticeDataRootBean> call = dataService.getSchoolNoticeList(token, "" + loginEntity.getSchoolId(), "", "" + pageIndex, "100");
        call.enqueue(new Callback<NoticeDataRootBean>() {
            @Override
            public void onResponse(Call<NoticeDataRootBean> call, Response<NoticeDataRootBean> response) {
                // A non-2xx response adds nothing, but control still reaches refreshComplete
                // below.
                if (response.isSuccessful()) {
                    // A body code of 500 is handled as an expired or invalid login and nothing is
                    // added to the list.
                    if (Integer.valueOf(response.body().getCode()) == 500) {
                        Utils.displayLoginInvalid(SchoolNoticeActivity.this);
                    } else if (response.body().getData() != null) {
                        // If data is null nothing is added and pageIndex stays the same.
                        mList.addAll(response.body().getData());
                        // 反转
                        Collections.reverse(mList);
                        adapter.notifyDataSetChanged();
                        pageIndex++;
                    }
                }
                // Runs on every successful-transport path, including non-2xx and code 500, so the
                // refresh indicator always stops.
                xry.refreshComplete();
            }

            @Override
            public void onFailure(Call<NoticeDataRootBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                // Failures are only logged; the list stays empty after a refresh that fails.
                xry.refreshComplete();
            }
        });
    }
}
