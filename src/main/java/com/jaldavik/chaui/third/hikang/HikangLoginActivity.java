/*
 * Reads connection details from the launching intent and initialises the cloud video SDK with the
 * passed token. On success it forwards the remaining details to the video talk screen. On failure
 * it shows a toast and returns to the login screen. Either way this screen finishes itself, so it
 * only acts as a pass-through while the SDK starts.
 */
package com.jaldavik.chaui.third.hikang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.jaldavik.chaui.LoginActivity;
import com.jaldavik.chaui.MyApplication;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.third.hikang.voicetalk.VideoTalkActivity;

public class HikangLoginActivity extends AppCompatActivity {
    private static final String TAG = "HikangLoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hikang_login);

        // All six extras are read as strings, and any absent extra arrives as null and is passed
        // on unchanged. Callers must therefore put port and the ids as String extras, because an
        // int extra reads back here as null.
        Intent intent = getIntent();
        String hikToken = intent.getStringExtra("hikToken");
        String address = intent.getStringExtra("address");
        String deviceSerial = intent.getStringExtra("deviceSerial");
        String port = intent.getStringExtra("port");
        String roomId = intent.getStringExtra("roomId");
        String parentId = intent.getStringExtra("parentId");
        initCloudOpenSDKConfig(hikToken, address,deviceSerial,port,roomId,parentId);

    }

    private void initCloudOpenSDKConfig(String hikToken, String address, String deviceSerial, String port, String roomId, String parentId) {
        //  调试过程中，可以使用
        //  将日志打印输出到控制台
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        Log.e(TAG, "================================================================================== ");
        // The token value is masked, so only whether it is present reaches the log.
        Log.e(TAG, "hikToken = " + (hikToken != null ? "***" : "null"));
        // The setters return the same singleton, so logging and cache encryption are configured in
        // one chain before init. The application instance, not this activity, is handed to the
        // SDK.
        CloudOpenSDK.getInstance().setLogDebugMode(true).
                setDataCacheEncrypt(true, "123456")
                .init(MyApplication.getInstance(),
                        hikToken, new OnCommonCallBack() {
                            @Override
                            public void onSuccess() {
                                Intent intent1=new Intent(HikangLoginActivity.this, VideoTalkActivity.class);
                                intent1.putExtra("address",address);
                                intent1.putExtra("deviceSerial",deviceSerial);
                                intent1.putExtra("port",port);
                                intent1.putExtra("roomId",roomId);
                                intent1.putExtra("parentId",parentId);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                                // Finishing after the start removes this blank step from the back
                                // stack, so Back from the talk screen does not return here.
                                finish();
                            }
                            @Override
                            public void onFailed(Exception e) {
                                Log.e(TAG, "e.getMessage()" + e.getMessage());
                                // The application context keeps the toast independent of this
                                // activity, which finishes right after. The message tells the user
                                // that the video intercom module failed to initialise.
                                Toast.makeText(getApplicationContext(), "可视频对讲模块初始化失败", Toast.LENGTH_SHORT).show();

                                // 跳转到登录界面
                                Intent intent=new Intent(HikangLoginActivity.this,LoginActivity.class);
                                // Unlike the success path, no extras or flags are passed to the
                                // login screen.
                                startActivity(intent);
                                finish();
                            }
                        });
    }
}
