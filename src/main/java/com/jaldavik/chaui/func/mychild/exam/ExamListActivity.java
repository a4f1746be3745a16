/*
 * Shows the class's exam list in a pull-to-refresh XRecyclerView and opens the score screen for a
 * chosen exam. onCreate builds the list and adapter, then triggers a refresh. Each refresh empties
 * the shared mList and calls getExamList, which fetches exams for the logged-in user's class id
 * using the stored token. On success the results are appended, reversed and shown through a fresh
 * adapter whose click handler passes the exam's ids and name to ExamQueryActivity. A server code
 * of 500 shows the login-invalid prompt instead.
 */
package com.jaldavik.chaui.func.mychild.exam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.model.ExamInfo;
import com.jaldavik.chaui.model.ExamInfoRoot;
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

public class ExamListActivity  extends AppCompatActivity {
    private NavigationView navigationView;
    private static final String TAG="ExamListActivity";
    private XRecyclerView examRy;
    /**
     * Shared by every adapter this screen creates and by the click handler, which reads the tapped
     * exam from it by position.
     */
    private ArrayList<ExamInfo> mList=new ArrayList<ExamInfo>();
    private ExamInfoAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);

        navigationView = (NavigationView) findViewById(R.id.nav);
        navigationView.setTitle("考试列表");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        examRy=(XRecyclerView)findViewById(R.id.exam_ry);

        XRecyclerViewTool.initLoadAndMore(ExamListActivity.this, examRy, "拼命为小主加载ing", "加载完毕....", false);
        examRy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing before the fetch keeps rows from doubling, because the response handler
                // appends to the list rather than replacing it.
                mList.clear();
                adapter.notifyDataSetChanged();
                getExamList();

            }

            @Override
            public void onLoadMore() {
                // getExamList takes no page argument, so load-more just ends the loading state
                // right away.
                examRy.refreshComplete();

            }
        });
        adapter = new ExamInfoAdapter(ExamListActivity.this, mList, 1,"");
        examRy.setAdapter(adapter);
        // refresh() fires onRefresh, so the first fetch starts here; the adapter must already
        // exist because onRefresh notifies it.
        examRy.refresh();

    }

    //加载考试列表
    private void getExamList(){
        // Loads the list with the login entry at Utils.USER_NUM; that entry's class id, not a user
        // id, is sent as userId.
        LoginEntity loginEntity=Utils.loginEntities.get(Utils.USER_NUM);
        SharedPreferences sp=this.getSharedPreferences("login", MODE_PRIVATE);
        // An empty token is sent if none has been saved.
        String token=sp.getString(Utils.SP_TOKEN,"");
        String userId=loginEntity.getClassId()+"";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        Call<ExamInfoRoot> call=mgrService.getClassScoreList(token,userId);
        call.enqueue(new Callback<ExamInfoRoot>() {
            @Override
            public void onResponse(Call<ExamInfoRoot> call, Response<ExamInfoRoot> response) {
                if(response.isSuccessful()){
                    int re=Integer.valueOf(response.body().getCode());
                    if(re==500) {
                        Utils.displayLoginInvalid(ExamListActivity.this);
                    }
                    else {
                        if(response.body().getData()!=null&&response.body().getData().size()>0){
                            mList.addAll(response.body().getData());
                            // Reversing the whole list after the append flips the server's order:
                            // exams A, B, C are shown as C, B, A.
                            Collections.reverse(mList);
                            Log.e(TAG,"+mList.size() =  "+mList.size());
                            if(examRy!=null){
                                // Each successful load puts a new adapter over the same mList and
                                // sets the layout manager and click listener on it.
                                adapter = new ExamInfoAdapter(ExamListActivity.this, mList, 1,"");
                                examRy.setLayoutManager(new LinearLayoutManager(ExamListActivity.this));
                                adapter.setOnItemClickListener(new ExamInfoAdapter.OnItemClickListener() {
                                    @Override
                                    public void setOnItemClickListener(int position) {
                                        ExamInfo examInfo=mList.get(position);
                                        Intent intent=new Intent(ExamListActivity.this, ExamQueryActivity.class);
                                        intent.putExtra("examBatchId",examInfo.getId());//批次id
                                        intent.putExtra("examNameId",examInfo.getExamNameId());
                                        intent.putExtra("examName",examInfo.getExamName());
                                        // The literal "student" tells ExamQueryActivity to use the
                                        // logged-in student's own id, name and school instead of a
                                        // passed-in student.
                                        intent.putExtra("studentId","student");
                                        intent.putExtra("studentName","studentName");
                                        startActivity(intent);


                                    }
                                });
                                examRy.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }


                    }

                }
                // Stops the refresh spinner after every HTTP response, including non-2xx, code 500
                // and empty data.
                examRy.refreshComplete();

            }

            @Override
            public void onFailure(Call<ExamInfoRoot> call, Throwable t) {
                Log.e(TAG,"---"+t.toString());
                examRy.refreshComplete();
            }
        });
    }
}
