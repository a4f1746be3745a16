/*
 * Shows each student's score for one exam batch, ordered by class rank. onCreate takes the batch
 * id, exam name id and exam name from the launching intent, titles the page with the name and
 * starts a refresh. onRefresh clears the list and calls getClassStudentScore. That method sends
 * the token, the teacher's school id and both ids, sorts the reply by class rank, and installs a
 * new adapter whose item tap opens ExamQueryActivity for that student.
 */
package com.jaldavik.chaui.func.mywork.exam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.StudentScoreAdapter;
import com.jaldavik.chaui.func.mychild.exam.ExamQueryActivity;
import com.jaldavik.chaui.model.StudentScoreInfo;
import com.jaldavik.chaui.model.teacher.ClassScoreInfoRoot;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TExamQueryActivity extends AppCompatActivity {

    private static final String TAG = "TExamQueryActivity";
    private XRecyclerView detailsRy;
    private StudentScoreAdapter adapter;
    private NavigationView navigationView;
    /**
     * Filled in place on each load; the adapters and the click handler all read this same list.
     */
    private ArrayList<StudentScoreInfo> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_exam_query);
        Intent intent = getIntent();
        // These extras are read as strings; TExamListActivity puts them under the same three keys.
        final String examBatchId = intent.getStringExtra("examBatchId");
        final String examNameId = intent.getStringExtra("examNameId");
        final String gExamName = intent.getStringExtra("examName");
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle(gExamName);
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        detailsRy = (XRecyclerView) findViewById(R.id.details_ry);
        XRecyclerViewTool.initLoadAndMore(this, detailsRy,"拼命为小主加载ing","加载完毕....",false);
        detailsRy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing first means each refresh shows only the newest reply; the three intent
                // values are passed through unchanged.
                mList.clear();
                adapter.notifyDataSetChanged();
                getClassStudentScore(examNameId, examBatchId, gExamName);
            }

            @Override
            public void onLoadMore() {
                // No paging: load-more just ends the footer spinner.
                detailsRy.refreshComplete();
            }
        });
        // This first adapter has no item click listener, and no layout manager is set yet; both
        // come with the adapter built after data arrives.
        adapter = new StudentScoreAdapter(this,mList,1, "");
        detailsRy.setAdapter(adapter);
        // Starts the refresh state on open; the first load is expected to come through onRefresh.
        detailsRy.refresh();
    }

    private void getClassStudentScore(String examNameId, final String examBatchId, final String gExamName) {
        // Needs a logged-in teacher entity at Utils.USER_NUM for the school id; a missing token is
        // sent as an empty string.
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences loginSP = getSharedPreferences("login", MODE_PRIVATE);
        String token = loginSP.getString(Utils.SP_TOKEN, "");
        String s = "" + tLoginEntity.getSchoolId();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        Call<ClassScoreInfoRoot> call = service.getClassStudentScore(token, s, examNameId, examBatchId);
        call.enqueue(new retrofit2.Callback<ClassScoreInfoRoot>() {
            @Override
            public void onResponse(Call<ClassScoreInfoRoot> call, Response<ClassScoreInfoRoot> response) {
                if (response.isSuccessful()) {
                    Integer code = Integer.valueOf(response.body().getCode());
                    // Code 500 means the login is no longer valid, and any other code is read as
                    // data; non-successful HTTP replies add nothing.
                    if (code == 500) {
                        //请重新登录
                        Utils.displayLoginInvalid(TExamQueryActivity.this);
                    } else {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            mList.addAll(response.body().getData());
                            // Sorts ascending by class rank, reducing the difference to its sign.
                            // Ranks 3 and 7 give -4, so -1, and rank 3 is listed first; equal
                            // ranks keep their reply order because Collections.sort is stable.
                            Collections.sort(mList, new Comparator<StudentScoreInfo>() {
                                @Override
                                public int compare(StudentScoreInfo o1, StudentScoreInfo o2) {
                                    int compare = o1.getAllRankClass() - o2.getAllRankClass();
                                    if (compare > 0){
                                        return 1;
                                    }else if (compare < 0) {
                                        return -1;
                                    }else{
                                        return 0;
                                    }
                                }
                            });
                            Log.e(TAG, "+mList.size() =  " + mList.size());
                            if (detailsRy != null) {
                                // A new adapter is built so the click listener is attached along
                                // with the filled list.
                                adapter = new StudentScoreAdapter(TExamQueryActivity.this,mList,1, "");
                                detailsRy.setLayoutManager(new LinearLayoutManager(TExamQueryActivity.this));
                                adapter.setOnItemClickListener(new StudentScoreAdapter.OnItemClickListener() {
                                    @Override
                                    public void setOnItemClickListener(int position) {
                                        // Opens the per-student exam view with the batch id and
                                        // name id from the student's own row, the exam name from
                                        // the intent, and the student's id and name.
                                        StudentScoreInfo info = mList.get(position);
                                        Intent intent = new Intent(TExamQueryActivity.this, ExamQueryActivity.class);
                                        intent.putExtra("examBatchId", info.getBatchId());
                                        intent.putExtra("examNameId", info.getExamNameId());
                                        intent.putExtra("examName", gExamName);
                                        intent.putExtra("studentId", info.getStudentId());
                                        intent.putExtra("studentName", info.getStudentName());
                                        startActivity(intent);
                                    }
                                });
                                detailsRy.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Runs after any reply, so the refresh header always stops.
                detailsRy.refreshComplete();
            }

            @Override
            public void onFailure(Call<ClassScoreInfoRoot> call, Throwable t) {
                // On failure the list stays as onRefresh cleared it.
                Log.e(TAG, "---" + t.toString());
                detailsRy.refreshComplete();
            }
        });
    }
}
