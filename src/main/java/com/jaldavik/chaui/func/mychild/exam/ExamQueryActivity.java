/*
 * Shows one exam's scores for a student: the total, a three-column grid of per-subject results,
 * and the max, min and average for a tapped subject. onCreate reads the exam batch id, exam name
 * id, exam name, and student id and name from the Intent, then getStudentScore fetches the
 * student's result. The response gives the total and a JSON rowItem string. score_Function splits
 * that string into parallel score and subject lists for a new StudentExamAdapter. Tapping a grid
 * cell calls getSubjectScore, which fills the three summary views, and a server code of 500 in
 * either response shows the login-invalid prompt.
 */
package com.jaldavik.chaui.func.mychild.exam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.StudentExamAdapter;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.StudentScoreInfo;
import com.jaldavik.chaui.model.StudentScoreInfoRoot;
import com.jaldavik.chaui.model.VBatchSubject;
import com.jaldavik.chaui.model.VBatchSubjectRoot;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExamQueryActivity extends AppCompatActivity {
    private static final String TAG="ExamQueryActivity";
    private TextView score;//总分
    private TextView studentName;
    private TextView examName;
    private TextView maxScoreView,minScoreView,aveScoreView;
    private RecyclerView scoreRy;
    private StudentExamAdapter adapter;
    /**
     * Holds "student" for the logged-in student, or a passed-in student id. The Intent must supply
     * it, because it is compared with equals.
     */
    private String gStudentId=null;
    /**
     * Set once in onCreate and sent with both the score request and the subject-statistics
     * request.
     */
    private String examBatchId=null;//考试批次id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_query);
        score = (TextView) findViewById(R.id.score);
        studentName = (TextView) findViewById(R.id.studentName);
        examName = (TextView) findViewById(R.id.examName);
        maxScoreView = (TextView) findViewById(R.id.maxScoreView);
        minScoreView = (TextView) findViewById(R.id.minScoreView);
        aveScoreView = (TextView) findViewById(R.id.aveScoreView);
        scoreRy = (RecyclerView) findViewById(R.id.score_ry);


        findViewById(R.id.score_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent=getIntent();
        examBatchId=intent.getStringExtra("examBatchId");
        gStudentId=intent.getStringExtra("studentId");
        String examNameId=intent.getStringExtra("examNameId");
        String gExamName=intent.getStringExtra("examName");
        String gStudentName=intent.getStringExtra("studentName");
        // For "student", getStudentScore fills the name later from the login entry.
        if(!gStudentId.equals("student")){
            studentName.setText(gStudentName);
        }
        examName.setText(gExamName);
        // examNameId goes only to the score request and is not kept in a field.
        getStudentScore(examNameId);
    }
    //解析成绩
    private void score_Function(String rowItem){
        // Reads result1..result9 and subjectName1..subjectName9 from rowItem in pairs, so index i
        // in both lists normally refers to the same subject, then shows them through a fresh
        // adapter.
        final List<String> scoreList = new ArrayList<>();
        final List<String> subjectIdList=new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(rowItem);
            // org.json's getString throws JSONException when a key is missing, which skips every
            // later key. For example, a row with three subjects stops at result4, leaving three
            // scores and three names.
            String result1 = jsonObject.getString("result1");
            if (result1 != null) {
                scoreList.add(result1);
            }
            String subjectName1=jsonObject.getString("subjectName1");
            if (subjectName1 != null) {
                // If result k exists but subjectName k does not, scoreList ends up one entry
                // longer than subjectIdList.
                subjectIdList.add(subjectName1);
            }

            String result2 = jsonObject.getString("result2");
            if (result2 != null) {
                scoreList.add(result2);
            }
            String subjectName2=jsonObject.getString("subjectName2");
            if (subjectName2 != null) {
                subjectIdList.add(subjectName2);
            }
            String result3 = jsonObject.getString("result3");
            if (result3 != null) {
                scoreList.add(result3);
            }
            String subjectName3=jsonObject.getString("subjectName3");
            if (subjectName3 != null) {
                subjectIdList.add(subjectName3);
            }
            String result4 = jsonObject.getString("result4");
            if (result4 != null) {
                scoreList.add(result4);
            }
            String subjectName4=jsonObject.getString("subjectName4");
            if (subjectName4 != null) {
                subjectIdList.add(subjectName4);
            }
            String result5 = jsonObject.getString("result5");
            if (result5 != null) {
                scoreList.add(result5);
            }
            String subjectName5=jsonObject.getString("subjectName5");
            if (subjectName5 != null) {
                subjectIdList.add(subjectName5);
            }
            String result6 = jsonObject.getString("result6");
            if (result6 != null) {
                scoreList.add(result6);
            }
            String subjectName6=jsonObject.getString("subjectName6");
            if (subjectName6 != null) {
                subjectIdList.add(subjectName6);
            }
            String result7 = jsonObject.getString("result7");
            if (result7 != null) {
                scoreList.add(result7);
            }
            String subjectName7=jsonObject.getString("subjectName7");
            if (subjectName7 != null) {
                subjectIdList.add(subjectName7);
            }
            String result8 = jsonObject.getString("result8");
            if (result8 != null) {
                scoreList.add(result8);
            }
            String subjectName8=jsonObject.getString("subjectName8");
            if (subjectName8 != null) {
                subjectIdList.add(subjectName8);
            }
            String result9 = jsonObject.getString("result9");
            if (result9 != null) {
                scoreList.add(result9);
            }
            String subjectName9=jsonObject.getString("subjectName9");
            if (subjectName9 != null) {
                subjectIdList.add(subjectName9);
            }

        } catch (JSONException e) {
            // A parse failure is only printed; the adapter is still built from the pairs read
            // before it.
            e.printStackTrace();
        }
        if(adapter!=null){
            adapter=null;
        }

        // Each call replaces the earlier adapter, so the three-column grid shows only this
        // response's subjects.
        adapter = new StudentExamAdapter(ExamQueryActivity.this, scoreList,subjectIdList);
        scoreRy.setAdapter(adapter);
        scoreRy.setLayoutManager(new GridLayoutManager(ExamQueryActivity.this,3));
        // The listener uses the subjectIdList captured in this call, so taps on each adapter look
        // up that response's names.
        adapter.setOnItemclickListener(new StudentExamAdapter.OnItemclickListener() {
            @Override
            public void setOnItemclickListener(int position) {
                // This list holds the subjectName values, so the subject name string is what gets
                // sent as subjectId.
                String subjectId=subjectIdList.get(position);
                getSubjectScore(subjectId);

            }
        });


    }
    //成绩查询
    private void getStudentScore(String examNameId){
        // The token comes from the same "login" preferences the list screen uses, and is empty if
        // absent.
        SharedPreferences sp=this.getSharedPreferences("login", MODE_PRIVATE);
        String token=sp.getString(Utils.SP_TOKEN,"");
        String schoolId="";
        String userId="";
        // "student" takes the logged-in student's id and school from Utils.loginEntities. Any
        // other value pairs the passed id with the school id from the Utils.tLoginEntities entry
        // at the same USER_NUM index.
        if(gStudentId.equals("student")){
            LoginEntity loginEntity=Utils.loginEntities.get(Utils.USER_NUM);
            studentName.setText(loginEntity.getStudentName());
            userId=loginEntity.getStudentId();
            schoolId=loginEntity.getSchoolId();
        }else {
            userId=gStudentId;
            schoolId=Utils.tLoginEntities.get(Utils.USER_NUM).getSchoolId()+"";
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        // Arguments follow MgrService.getStudentScore's order: token, school id, exam name id,
        // batch id, user id.
        Call<StudentScoreInfoRoot> call=mgrService.getStudentScore(token,schoolId,examNameId,examBatchId,userId);
        call.enqueue(new Callback<StudentScoreInfoRoot>() {
            @Override
            public void onResponse(Call<StudentScoreInfoRoot> call, Response<StudentScoreInfoRoot> response) {
                if(response.isSuccessful()){
                    // The body's code, not the HTTP status, decides the login-invalid case, so a
                    // successful HTTP response can still carry 500.
                    int re=Integer.valueOf(response.body().getCode());
                    if(re==500){
                        Utils.displayLoginInvalid(ExamQueryActivity.this);
                    }else
                    if(response.body().getData()!=null){
                        StudentScoreInfo studentScoreInfo=response.body().getData();
                        // Appending an empty string turns the total, whatever its type, into text
                        // for the view.
                        score.setText(studentScoreInfo.getAllTotal()+"");
                        // rowItem is the JSON string that score_Function parses into the subject
                        // grid.
                        score_Function(response.body().getData().getRowItem());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentScoreInfoRoot> call, Throwable t) {
                // Failures are only logged, and the views keep what they showed before.
                Log.e(TAG,"---"+t.toString());
            }
        });

    }
    //单科成绩
    private void getSubjectScore(String subjectId){
        SharedPreferences sp=this.getSharedPreferences("login", MODE_PRIVATE);
        String token=sp.getString(Utils.SP_TOKEN,"");
        Log.e(TAG,"examBatchId = "+examBatchId);
        Log.e(TAG,"subjectId = "+subjectId);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        // The request carries only the batch id and the subject, with no student id.
        Call<VBatchSubjectRoot> call=mgrService.getSubjectScore(token,examBatchId,subjectId);
        call.enqueue(new Callback<VBatchSubjectRoot>() {
            @Override
            public void onResponse(Call<VBatchSubjectRoot> call, Response<VBatchSubjectRoot> response) {
                // Non-2xx HTTP responses are ignored without any message.
                if(response.isSuccessful()){
                    Log.e(TAG,"getCode() = "+response.body().getCode());
                    int re=Integer.valueOf(response.body().getCode());
                    if(re==500){
                        Utils.displayLoginInvalid(ExamQueryActivity.this);
                    }else
                    if(response.body().getData()!=null){
                        VBatchSubject vBatchSubject=response.body().getData();
                        // Each value is shown as text; a new tap overwrites the previous subject's
                        // numbers.
                        maxScoreView.setText(vBatchSubject.getMaxScore()+"");
                        minScoreView.setText(vBatchSubject.getMinScore()+"");
                        aveScoreView.setText(vBatchSubject.getAveScore()+"");

                    }
                }
            }

            @Override
            public void onFailure(Call<VBatchSubjectRoot> call, Throwable t) {
                Log.e(TAG,"---"+t.toString());
            }
        });

    }

}
