/*
 * Shows one notice passed in through the Intent and, for a parent viewing a class notice, lets
 * them confirm they have read it. readFlag is a comma-terminated list of parent ids who have read
 * the notice. sureReadClassNotice adds the current parent's id if it is not already there, then
 * sends the updated list and the notice id to the server.
 */
package com.jaldavik.chaui.func.mychild.notice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityNoticeDetailsBinding;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.NoticeData;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NoticeDetailsActivity extends AppCompatActivity {

    private static final String TAG = "NoticeDetailsActivity";
    private NavigationView navigationView;
    private ActivityNoticeDetailsBinding binding;
    /**
     * Comma-separated ids of parents who have read the notice, each followed by a comma, for
     * example "12,34,". It stays null unless the screen was opened with both isParent and isClass
     * true.
     */
    private String readFlag;
    /**
     * The notice id as a string. It is set only in the same parent-and-class case as readFlag.
     */
    private String noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        binding = ActivityNoticeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("通知详情");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        Intent intent = getIntent();
        // The notice arrives as a Serializable extra under "dataBean", as put there by
        // ClassNoticeActivity.
        NoticeData dataBean = (NoticeData) intent.getSerializableExtra("dataBean");
        boolean isParent = intent.getBooleanExtra("isParent", false);
        boolean isClass = intent.getBooleanExtra("isClass", false);
        Log.e(TAG, "isParent = " + isParent);
        Log.e(TAG, "isClass = " + isClass);
        // The confirm-read button and the read state are used only when both flags are true, as
        // ClassNoticeActivity sets them.
        if (isParent && isClass){
            binding.btSure.setVisibility(View.VISIBLE);
            readFlag = dataBean.getReadflag();
            noticeId = "" + dataBean.getId();
            Log.e(TAG, "readFlag = " + readFlag);
            Log.e(TAG, "noticeId = " + noticeId);
        }
        // Title, content, author and formatted time are filled in for every caller. The content
        // view scrolls so that long notices fit.
        binding.noticeTitle.setText(dataBean.getTitle());
        binding.textView4.setText(dataBean.getContent());
        binding.textView4.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.releaseName.setText(dataBean.getStaffName());
        binding.releaseTime.setText(Utils.getMyData(dataBean.getDatetime()));
    }

    // 是否阅读
    private boolean findReadFlag() {
        if (readFlag != null) {
            // 当前用户的parentId
            LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
            String parentId = loginEntity.getParentId() + ",";
            Log.e(TAG, "readFlag = " + readFlag);
            Log.e(TAG, "parentId = " + parentId);
            // Adding a leading comma to both strings makes the match whole-id only. With readFlag
            // "12,34," and parent id 4, ",4," is not found in ",12,34,", while a plain "4," would
            // wrongly match inside "34,".
            int i = ("," + readFlag).indexOf("," + parentId);
            Log.e(TAG, "find = " + i);
            if (i >= 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    // 提交确认已读
    public void sureReadClassNotice(View view) {
        LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
        SharedPreferences sp1 = getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = sp1.getString(Utils.SP_TOKEN,"");
        // The current parent's id is appended only if it is absent, so confirming twice does not
        // duplicate it. For example, "12," becomes "12,34," for parent 34, and a null readFlag
        // becomes "34,".
        if (!findReadFlag()) {
            readFlag = (readFlag == null ? "" : readFlag) + loginEntity.getParentId() + ",";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())//设置 Json 转换器
                .build();
        MgrService dataService = retrofit.create(MgrService.class);
        // Sends the whole updated reader list rather than a single id, together with the school
        // id, token and notice id. The View parameter is not read.
        Call<Generic> call = dataService.sureReadClassNotice(token,"" + loginEntity.getSchoolId(), noticeId, readFlag);
        call.enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if (response.isSuccessful()){
                    // Code 500 means the login has expired, so the login-invalid handler runs and
                    // no toast is shown.
                    if( Integer.valueOf(response.body().getCode()) == 500 ){
                        Utils.displayLoginInvalid(NoticeDetailsActivity.this);
                        return;
                    }
                    // Only a 200 code confirms success with a toast. Other codes and network
                    // failures give no feedback.
                    if (response.body().getCode() == 200){
                        Toast.makeText(NoticeDetailsActivity.this, "确认已读!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {

            }
        });
    }
}
