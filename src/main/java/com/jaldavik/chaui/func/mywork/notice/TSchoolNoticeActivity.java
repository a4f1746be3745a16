/*
 * Shows the logged-in teacher's school notices in a pull-to-refresh list and lets the teacher
 * open, delete or publish them. A refresh clears the shared list and calls getSchoolNotices, which
 * fetches one page from the server, reverses the list, and rebuilds the adapter with click and
 * delete listeners. Deleting asks for confirmation, then deleteSchoolNotice calls the server and
 * removes the matching item from the same list. Both requests read the teacher entry at
 * Utils.USER_NUM and the token stored in the "login" preferences.
 */
package com.jaldavik.chaui.func.mywork.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityTSchoolNoticeBinding;
import com.jaldavik.chaui.func.mychild.notice.NoticeDetailsActivity;
import com.jaldavik.chaui.func.mychild.notice.NoticeListAdapter;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.NoticeData;
import com.jaldavik.chaui.model.NoticeDataRootBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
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

public class TSchoolNoticeActivity extends AppCompatActivity {
    private static final String TAG = "TSchoolNoticeActivity";
    private ActivityTSchoolNoticeBinding binding;

    private NavigationView navigationView;

    private com.jcodecraeer.xrecyclerview.XRecyclerView xry;
    private NoticeListAdapter adapter;
    /**
     * Page number sent with each list request. onRefresh resets it to 0, and each response that
     * carries data increments it.
     */
    private int pageIndex = 0;
    /**
     * Backing list for every adapter this activity creates. The click and delete listeners index
     * into it by adapter position, so its order must match what the list shows.
     */
    private ArrayList<NoticeData> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTSchoolNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("校园通知");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            // Opens the release screen with type 2. The button only becomes visible once a list
            // response returns code 200.
            @Override
            public void onRightClick() {
                Intent rIntent = new Intent(TSchoolNoticeActivity.this,ReleaseNoticeActivity.class);
                rIntent.putExtra("type",2);
                startActivity(rIntent);
            }
        });

        xry=findViewById(R.id.tsxry);
        XRecyclerViewTool.initLoadAndMore(this, xry, "拼命为小主加载ing","加载完毕....",false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 and empties the list first, so the reply replaces the
                // rows instead of adding to them. The adapter is notified at once so no stale rows
                // stay on screen during the request.
                pageIndex = 0;
                mList.clear();
                adapter.notifyDataSetChanged();
                getSchoolNotices();
            }

            @Override
            public void onLoadMore() {
                // Load-more fetches nothing and only stops the loading indicator. getSchoolNotices
                // is called only from onRefresh, so only page 0 is ever requested.
                xry.refreshComplete();
            }
        });

        // The adapter has to exist before refresh() is called, because the refresh listener calls
        // notifyDataSetChanged on it.
        TeacherLoginEntity teacherInfoBean = Utils.tLoginEntities.get(Utils.USER_NUM);
        adapter = new NoticeListAdapter(this, mList,2,0,teacherInfoBean.getId()+"");
        xry.setAdapter(adapter);
        xry.refresh();

    }

    private void getSchoolNotices(){

        final TeacherLoginEntity teacherInfoBean = Utils.tLoginEntities.get(Utils.USER_NUM);
        String token = getSharedPreferences("login", MODE_PRIVATE).getString(Utils.SP_TOKEN,"");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);

        // Asks for page pageIndex with a page size of 100. The school id, teacher id and paging
        // values are all sent as strings.
        Call<NoticeDataRootBean> call = service.getSchoolNoticeList(token,teacherInfoBean.getSchoolId()+"",teacherInfoBean.getId()+"",pageIndex+"",100+"");
        call.enqueue(new Callback<NoticeDataRootBean>() {
            @Override
            public void onResponse(Call<NoticeDataRootBean> call, Response<NoticeDataRootBean> response) {

                // A non-2xx reply skips all handling, but the refresh indicator is still stopped
                // below.
                if(response.isSuccessful()){
                    Integer code = response.body().getCode();

                    // Code 500 is treated as an expired login. Every other code goes on to process
                    // the data.
                    if(code==500){
                        Utils.displayLoginInvalid(TSchoolNoticeActivity.this);
                    }else {

                        // Only code 200 reveals the release button. Other non-500 codes still fill
                        // the list.
                        if(code==200){
                            navigationView.setRightViewVisible();
                        }

                        if(response.body().getData()!=null){
                            mList.addAll(response.body().getData());
                            // Reverses the whole list. After a refresh the list is empty, so a
                            // server order of [A,B,C] is shown as [C,B,A].
                            Collections.reverse(mList);
                                    Log.e(TAG, "+mList.size() =  " + mList.size() );
                                    if (xry!= null ) {
                                        // A new adapter is built for each response, its listeners
                                        // are attached, and then it replaces the previous one on
                                        // the view.
                                        adapter= new NoticeListAdapter(TSchoolNoticeActivity.this,mList,2,0,teacherInfoBean.getId()+"");
                                        xry.setLayoutManager(new LinearLayoutManager(TSchoolNoticeActivity.this));
                                        adapter.setOnItemClickListener(new NoticeListAdapter.OnItemClickListener() {
                                            @Override
                                            public void setOnItemClickListener(int position) {
                                                NoticeData dataBean = mList.get(position);
                                                Intent detailsIntent = new Intent(TSchoolNoticeActivity.this, NoticeDetailsActivity.class);
                                                detailsIntent.putExtra("dataBean", dataBean);
                                                detailsIntent.putExtra("isParent",false);
                                                detailsIntent.putExtra("isClass",false);
                                                startActivity(detailsIntent);
                                            }
                                        });
                                        adapter.setOnDeleteItemClickListener(new NoticeListAdapter.OnDeleteItemClickListener() {
                                            @Override
                                            public void setOnItemClickListener(final int position) {
                                                // The notice and its position are captured for the
                                                // confirm dialog. Only the positive button deletes;
                                                // the negative button does nothing.
                                                final NoticeData dataBean = mList.get(position);
                                                new CommonDialog(TSchoolNoticeActivity.this).builder()
                                                        .setTitle("提示")
                                                        .setContentMsg("确定删除当前学校通知")
                                                        .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                                                            @Override
                                                            public void onPositive(View v) {
                                                                deleteSchoolNotice(dataBean.getId(),position);
                                                            }
                                                        }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                                                    @Override
                                                    public void onNegative(View v) {

                                                    }
                                                }).show();
                                            }
                                        });
                                        xry.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }

                            // Advances only when the response carried a non-null data list.
                            pageIndex++;
                        }

                    }



                }
                // Runs on every onResponse path, including code 500 and unsuccessful replies, so
                // the spinner always stops.
                xry.refreshComplete();


            }

            @Override
            public void onFailure(Call<NoticeDataRootBean> call, Throwable t) {
                Log.e(TAG, "---"+t.toString() );
                // Network failure leaves the list as it is and only stops the refresh indicator.
                xry.refreshComplete();

            }
        });



    }


    /**
     * Sends the notice id to the server. On success it removes that notice from mList by id.
     */
    public void deleteSchoolNotice(final int id,final int position){
        String token = getSharedPreferences("login", MODE_PRIVATE).getString(Utils.SP_TOKEN,"");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MgrService classInfoService = retrofit.create(MgrService.class);

        Call<Generic> classInfoCall = classInfoService.deleteSchoolNotice(token,id+"");

        classInfoCall.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                // Only body codes 200 and 500 count as an answer. A null body or any other code
                // shows the failure toast.
                if(response.body()!=null && (response.body().getCode()==200 || response.body().getCode()==500)){
                    Integer code = response.body().getCode();

                    if(code==500){
                        Utils.displayLoginInvalid(TSchoolNoticeActivity.this);
                    }else {

                        Toast.makeText(TSchoolNoticeActivity.this, "删除通知成功!", Toast.LENGTH_SHORT).show();
                        // After 500 ms, removes the first entry whose id matches, searching by id
                        // rather than by position. The current adapter is then notified.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getId() == id) {
                                        mList.remove(i);
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }, 500);
                    }


                }else{
                    Toast.makeText(TSchoolNoticeActivity.this, "删除通知失败!", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "---"+t.toString() );
                // Transport errors show a separate toast and leave the list unchanged.
                Toast.makeText(TSchoolNoticeActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
