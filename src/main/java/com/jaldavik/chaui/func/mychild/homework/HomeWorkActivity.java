/*
 * Lists the logged-in parent's homework from the server in a pull-to-refresh list and opens a
 * detail screen when a row is tapped. onCreate sets up the toolbar, the loading listener and an
 * adapter over mList, then starts a refresh. Each refresh, and every onStart after the first,
 * clears mList, resets pageIndex to 0 and calls getHomeworkList. That method reads the token from
 * the "login" preferences and the current login entry, then requests page pageIndex with 100
 * items. On success it appends and reverses the list and rebinds it, and it always ends the
 * refresh spinner.
 */
package com.jaldavik.chaui.func.mychild.homework;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.HomeworkData;
import com.jaldavik.chaui.model.HomeworkRootBean;
import com.jaldavik.chaui.model.LoginEntity;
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

public class HomeWorkActivity extends AppCompatActivity {

    private NavigationView navigationView;
    private XRecyclerView xry;
    private HomeWorkAdapter adapter;
    private static final String TAG = "HomeWorkActivity";
    /**
     * Page number sent with each request. It is reset to 0 before every reload and advanced only
     * after a response whose data list is non-null.
     */
    private int pageIndex = 0;
    /**
     * Shared backing list: the adapter holds this same list, so clearing it here must be followed
     * by notifyDataSetChanged.
     */
    private ArrayList<HomeworkData> mList = new ArrayList<>();
    /**
     * Skips the reload on the first onStart, because the refresh started in onCreate already does
     * the first load.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("家庭作业");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        //初始化loadAndMoreView
        xry = findViewById(R.id.hpry);

        XRecyclerViewTool.initLoadAndMore(this,xry,"拼命为小主加载ing","加载完毕....",false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex =0;
                mList.clear();
                // Notifies before the request is sent, so the emptied list is shown while the new
                // page loads.
                adapter.notifyDataSetChanged();
                getHomeworkList();
            }

            @Override
            public void onLoadMore() {
                // Load-more sends no request; it only ends the loading indicator.
                xry.refreshComplete();
            }
        });

        //给Recycler设置适配器
        adapter = new HomeWorkAdapter(this,mList, 1,"") ;
        xry.setAdapter(adapter);
        // Called last because the refresh path calls adapter.notifyDataSetChanged, which needs the
        // adapter created just above.
        xry.refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if(isFirst){
            isFirst = false;
        }else {
            pageIndex =0;
            mList.clear();
            adapter.notifyDataSetChanged();
            getHomeworkList();
        }
    }





    private void getHomeworkList(){

        // Assumes a login entry exists at Utils.USER_NUM; its school and class ids scope the
        // request. The token defaults to an empty string when none is stored.
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        SharedPreferences sp = getSharedPreferences("login",0) ;
        String token = sp.getString(Utils.SP_TOKEN,"");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.1:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service =  retrofit.create(MgrService.class);
        // Page size is fixed at "100". All ids and the page number are sent as strings.
        Call<HomeworkRootBean> call = service.getPHomeworkList(token,loginEntity.getSchoolId()+"",
                loginEntity.getClassId()+"" ,pageIndex+"","100");
        call.enqueue(new Callback<HomeworkRootBean>() {
            @Override
            public void onResponse(Call<HomeworkRootBean> call, Response<HomeworkRootBean> response) {
                if(response.isSuccessful()){
                    // A body code of 500 is treated as an expired login, and nothing is added to
                    // the list.
                    if(Integer.valueOf(response.body().getCode()) == 500){
                        Utils.displayLoginInvalid(HomeWorkActivity.this);
                    }else {

                        if(response.body().getData() != null){
                            if(response.body().getData().size() > 0){
                                mList.addAll(response.body().getData());
                                // Reverses the whole list after appending, so a page returned as
                                // [A, B, C] is displayed as [C, B, A].
                                Collections.reverse(mList);
                                Log.e(TAG , "+mList.size() =  " + mList.size());
                                // Replaces the adapter and layout manager with new ones on every
                                // non-empty page instead of only notifying the existing adapter.
                                if(xry != null){
                                    //给Recycler设置适配器
                                    adapter = new HomeWorkAdapter(HomeWorkActivity.this,mList, 1,"") ;
                                    //创建一个垂直方向的布局管理器
                                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(HomeWorkActivity.this);
                                    //将布局管理器设置给recyclerView
                                    xry.setLayoutManager(layoutManager);
                                    //item的点击事件
                                    adapter.setOnItemClickListener(new HomeWorkAdapter.OnItemClickListener() {
                                        @Override
                                        public void setOnItemClickListener(int i) {
                                            // i is the position reported by the adapter, used
                                            // directly as an index into mList.
                                            HomeworkData bean = mList.get(i);
                                            Intent intent = new Intent(HomeWorkActivity.this, HomewrokDetailsActivity.class);
                                            // HomewrokDetailsActivity reads these two extras.
                                            // isParent true makes it show the confirm-completion
                                            // button.
                                            intent.putExtra("dataBean",bean);
                                            intent.putExtra("isParent",true);
                                            startActivity(intent);
                                        }
                                    });
                                    xry.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            pageIndex++;
                        }
                    }

                }
                // Ends the refresh indicator after any HTTP response, whether or not it succeeded.
                // onFailure does the same for network errors.
                xry.refreshComplete();
            }

            @Override
            public void onFailure(Call<HomeworkRootBean> call, Throwable t) {
                Log.e(TAG , "---" + t.toString());
                xry.refreshComplete();
            }
        });

    }

}
