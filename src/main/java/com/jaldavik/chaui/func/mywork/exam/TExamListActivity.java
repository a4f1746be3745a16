/*
 * Lets a teacher pick one of their classes, lists that class's exams, and opens a score view for a
 * tapped exam. classSelectView builds the class strip from the teacher's own class and teaching
 * list, skipping repeated class ids. Tapping a class stores classId, clears the list and calls
 * getExamList. getExamList keeps only the newest request in examCall, cancelling the previous one
 * and ignoring replies from any other call, so quick taps cannot mix two classes' exams.
 * Pull-to-refresh reloads the stored class, and load-more only ends the spinner.
 */
package com.jaldavik.chaui.func.mywork.exam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mychild.exam.ExamInfoAdapter;
import com.jaldavik.chaui.model.ExamInfo;
import com.jaldavik.chaui.model.ExamInfoRoot;
import com.jaldavik.chaui.model.teacher.TeacherClassInfo;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.third.horizontal.ClassInfoAdapter;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.util.XRecyclerViewTool;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TExamListActivity extends AppCompatActivity {
    private XRecyclerView tExamRy;
    private static final String TAG = "TExamListActivity";
    private HorizontalListView myHorizontalView;
    private ClassInfoAdapter classAdapter;

    private NavigationView navigationView;
    /**
     * Shared by the adapter and the item click handler, so it is cleared and filled in place
     * rather than replaced.
     */
    private ArrayList<ExamInfo> mList = new ArrayList<>();
    private ExamInfoAdapter adapter;
    /**
     * Stays null until a class is tapped; until then refresh has nothing to reload.
     */
    private Integer classId = null;
    /**
     * The latest exam request. Callbacks compare against it by identity to drop stale results.
     */
    private Call<ExamInfoRoot> examCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_exam_list);
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("考试列表");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        tExamRy = (XRecyclerView) findViewById(R.id.t_exam_ry);
        XRecyclerViewTool.initLoadAndMore(this, tExamRy, "拼命为小主加载ing", "加载完毕....", false);
        tExamRy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing before the fetch lets getExamList append and reverse without mixing in
                // older rows.
                mList.clear();
                adapter.notifyDataSetChanged();
                if (classId != null) {
                    getExamList(""+classId);
                } else {
                    tExamRy.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // No paging here: load-more just stops the footer spinner.
                tExamRy.refreshComplete();
            }
        });
        // The adapter wraps mList itself, so notifyDataSetChanged after each in-place change is
        // enough.
        adapter = new ExamInfoAdapter(this, mList, 1, "");
        tExamRy.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new ExamInfoAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // Sends the exam's id, name id and name to TExamQueryActivity under the keys it
                // reads back.
                ExamInfo examInfo = mList.get(position);
                Intent intent = new Intent(TExamListActivity.this, TExamQueryActivity.class);
                intent.putExtra("examBatchId", examInfo.getId());
                intent.putExtra("examNameId", examInfo.getExamNameId());
                intent.putExtra("examName", examInfo.getExamName());
                startActivity(intent);
            }
        });
        tExamRy.setAdapter(adapter);
        classSelectView();
    }

    private void classSelectView() {

        // Needs a logged-in teacher entity with a non-null teaching list whose entries have
        // non-null class ids, since equals is called on each one.
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        List<TeacherClassInfo> ftcList = new ArrayList<>();
        // The teacher's own class, when set, goes first so it leads the strip.
        if (tLoginEntity.getClassId() != null) {
            TeacherClassInfo tmpTcInfo = new TeacherClassInfo();
            tmpTcInfo.setClassId(tLoginEntity.getClassId());
            tmpTcInfo.setClassName(tLoginEntity.getClassName());
            tmpTcInfo.setGradeIndex(tLoginEntity.getGradeIndex());
            tmpTcInfo.setStudyLevel(tLoginEntity.getStudyLevel());
            ftcList.add(tmpTcInfo);
        }
        // Each teaching class is added unless an earlier entry has the same class id. For example,
        // own class 7 with a teaching list of 7, 9, 9 yields 7, 9.
        for (int i = 0; i < tLoginEntity.getTclist().size(); i++) {
            TeacherClassInfo tcInfo = tLoginEntity.getTclist().get(i);
            boolean add = true;
            for (int j = 0; j < ftcList.size(); j++) {
                TeacherClassInfo ntcInfo = ftcList.get(j);
                Log.e(TAG, "+tcInfo.getClassId() =  " + tcInfo.getClassId());
                Log.e(TAG, "+ntcInfo.getClassId() =  " + ntcInfo.getClassId());
                if (tcInfo.getClassId().equals(ntcInfo.getClassId())) {
                    add = false;
                }
            }
            if (add) {
                ftcList.add(tcInfo);
            }
        }
        // With no classes, a toast appears and no click listener is set, so classId stays null and
        // refresh just completes.
        if (ftcList.size() <= 0) {
            ToastUtil.getInstance().show("您还没有加入任何班级！");
            return;
        }
        myHorizontalView = (HorizontalListView) findViewById(R.id.my_horizontal3);
        classAdapter = new ClassInfoAdapter(this, ftcList);
        myHorizontalView.setAdapter(classAdapter);
        myHorizontalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a class discards the shown exams and loads that class's list.
                classId = ftcList.get(position).getClassId();
                mList.clear();
                adapter.notifyDataSetChanged();
                getExamList(""+classId);
            }
        });
    }

    private void getExamList(String classId) {
        TeacherLoginEntity tLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);
        SharedPreferences loginSP = getSharedPreferences("login", MODE_PRIVATE);
        String token = loginSP.getString(Utils.SP_TOKEN, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService service = retrofit.create(MgrService.class);
        // Cancelling the old call makes it fail. Its onFailure then sees a different examCall and
        // returns without touching the list.
        if (examCall != null) {
            examCall.cancel();
        }
        Call<ExamInfoRoot> call = service.getClassScoreList(token, classId);
        examCall = call;
        call.enqueue(new retrofit2.Callback<ExamInfoRoot>() {
            @Override
            public void onResponse(Call<ExamInfoRoot> call, Response<ExamInfoRoot> response) {
                if (call != examCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    // getCode's value is turned into an Integer; 500 means the login is no longer
                    // valid.
                    Integer code = Integer.valueOf(response.body().getCode());
                    if (code == 500) {
                        //请重新登录
                        Utils.displayLoginInvalid(TExamListActivity.this);
                    } else {
                        // Empty or null data leaves the list as the caller cleared it.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            mList.addAll(response.body().getData());
                            // Reverses the whole list, which holds only this reply because callers
                            // clear it first; a reply of A, B, C shows as C, B, A.
                            Collections.reverse(mList);
                            Log.e(TAG, "+mList.size() =  " + mList.size());
                            if (tExamRy != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Runs for every reply to the current call, even HTTP errors, so the
                // pull-to-refresh header always stops.
                tExamRy.refreshComplete();

            }

            @Override
            public void onFailure(Call<ExamInfoRoot> call, Throwable t) {
                if (call != examCall) {
                    return;
                }
                Log.e(TAG, "---" + t.toString());
                tExamRy.refreshComplete();
            }
        });

    }
}
