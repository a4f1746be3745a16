/*
 * Lets a teacher write a notice and post it either to one class or to the whole school. onCreate
 * reads the launch extras that choose the mode: "type" 1 means class mode, which also reads
 * "classId" and "className". sureRelease checks the title and content fields, then calls
 * releaseClassNotice or releaseSchoolNotice. Each of those reads the current teacher from
 * tLoginEntities at USER_NUM and the token from the "login" preferences, then sends an
 * asynchronous Retrofit request. A server code of 200 shows a toast and closes the screen one
 * second later, and a code of 500 goes to displayLoginInvalid.
 */
package com.jaldavik.chaui.func.mywork.notice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityReleaseNoticeBinding;
import com.jaldavik.chaui.model.NoticeDataRootBean;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.jaldavik.chaui.util.Utils.SP_TOKEN;
import static com.jaldavik.chaui.util.Utils.USER_NUM;
import static com.jaldavik.chaui.util.Utils.displayLoginInvalid;
import static com.jaldavik.chaui.util.Utils.tLoginEntities;

public class ReleaseNoticeActivity extends AppCompatActivity {
    private static final String TAG = "ReleaseNoticeActivity";
    private ActivityReleaseNoticeBinding binding;
    /**
     * Mode flag set from the "type" extra in onCreate: 1 posts to a class, and any other value
     * posts to the school.
     */
    private int type = 0;
    private NavigationView navigationView;
    /**
     * Set only in class mode; in school mode both stay null and are never read.
     */
    private Integer classId = null;
    private String className = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReleaseNoticeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        navigationView = (NavigationView)super.findViewById(R.id.nav);
        navigationView.setTitle("发布通知");
        // Both navigation buttons just close the screen without posting anything.
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {
                finish();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        Intent intent = getIntent();
        // A launch without a "type" extra defaults to 1, so it opens in class mode.
        type = intent.getIntExtra("type", 1);
        if (type == 1){
            // A missing "classId" extra becomes class 1, not null, so releaseClassNotice always
            // has an id to send.
            classId = intent.getIntExtra("classId", 1);
            className = intent.getStringExtra("className");

            binding.noticeClassName.setText(className);
        }else {
            // School notices have no target class, so the class row is hidden; INVISIBLE still
            // keeps its space in the layout.
            binding.sendClass.setVisibility(View.INVISIBLE);
        }

        binding.noticeContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200; for example, 57 characters displays
                // "57/200". The watcher only shows the count and does not trim the text.
                int length = s.length();
                binding.tvCmtCount.setText(length+"/200");
            }
        });
    }

    /**
     * Checks only that the title and content are not empty. Whitespace-only text passes, and the
     * 32-character limit in the message is not checked here. If either field is empty, a toast is
     * shown and no request is sent.
     */
    public void sureRelease(View v){
        String title = binding.noticeTitle.getText().toString();
        String content = binding.noticeContent.getText().toString();
        if (title.length()<=0) {
            Toast.makeText(ReleaseNoticeActivity.this, "请输入想要发布的通知标题（32字以内）!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length()<=0) {
            Toast.makeText(ReleaseNoticeActivity.this, "请输入想要发布的通知内容!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 1){
            releaseClassNotice(title, content);
        }else {
            releaseSchoolNotice(title, content);
        }
    }

    private void releaseClassNotice(final String title, String content) {
        // Assumes the list holds an entry at USER_NUM. The token falls back to an empty string if
        // the preferences have none.
        TeacherLoginEntity mLoginEntity = tLoginEntities.get(USER_NUM);
        SharedPreferences ter = getSharedPreferences("login", MODE_PRIVATE);
        String token = ter.getString(SP_TOKEN, "");

        // A new Retrofit client is built for each submission, with Gson turning the reply into
        // NoticeDataRootBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //实例化请求接口对象
        MgrService requestService = retrofit.create(MgrService.class);
        // Ids are sent as strings built with + "". The timestamp comes from Utils.getCurrentTime
        // when the notice is submitted.
        requestService.addClassNotice(token,
                mLoginEntity.getSchoolId() + "",
                mLoginEntity.getId() + "",
                classId + "",
                Utils.getCurrentTime(),
                title,
                content).enqueue(new Callback<NoticeDataRootBean>() {
            @Override
            public void onResponse(Call<NoticeDataRootBean> call, Response<NoticeDataRootBean> response) {
                // Non-2xx responses fall through with no toast, and the screen stays open.
                if (response.isSuccessful()) {
                    if (Integer.valueOf(response.body().getCode()) == 500) {
                        displayLoginInvalid(ReleaseNoticeActivity.this);
                    } else if (response.body().getCode() == 200) {
                        Toast.makeText(ReleaseNoticeActivity.this, "发送班级通知成功!", Toast.LENGTH_SHORT).show();
                        // Closes the screen one second after the success toast is queued.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else {
                        Toast.makeText(ReleaseNoticeActivity.this, "发送班级通知失败!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeDataRootBean> call, Throwable t) {
                // On a network failure the error is logged and a toast is shown. The screen stays
                // open, so the user can try again.
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(ReleaseNoticeActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Follows the same flow as releaseClassNotice, but calls addSchoolNotice, which takes no class
     * id.
     */
    private void releaseSchoolNotice(final String title, String content) {
        TeacherLoginEntity mLoginEntity = tLoginEntities.get(USER_NUM);
        SharedPreferences ter = getSharedPreferences("login", MODE_PRIVATE);
        String token = ter.getString(SP_TOKEN, "");
        // Logs the ids of the teacher's school, teacher record and class before the request is
        // sent.
        Log.e(TAG, "---" + mLoginEntity.getSchoolId());
        Log.e(TAG, "---" + mLoginEntity.getId());
        Log.e(TAG, "---" + mLoginEntity.getClassId());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //实例化请求接口对象
        MgrService requestService = retrofit.create(MgrService.class);
        requestService.addSchoolNotice(token,
                mLoginEntity.getSchoolId() + "",
                mLoginEntity.getId() + "",
                Utils.getCurrentTime(),
                title,
                content).enqueue(new Callback<NoticeDataRootBean>() {
            @Override
            public void onResponse(Call<NoticeDataRootBean> call, Response<NoticeDataRootBean> response) {
                if (response.isSuccessful()) {
                    if (Integer.valueOf(response.body().getCode()) == 500) {
                        displayLoginInvalid(ReleaseNoticeActivity.this);
                    } else if (response.body().getCode() == 200) {
                        // Like the class path, a 200 shows a toast and closes the screen one
                        // second later. Any code other than 200 or 500 shows the failure toast.
                        Toast.makeText(ReleaseNoticeActivity.this, "发送学校通知成功!", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else {
                        Toast.makeText(ReleaseNoticeActivity.this, "发送学校通知失败!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeDataRootBean> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                Toast.makeText(ReleaseNoticeActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
