/*
 * Password-recovery screen: the user enters an account phone, a new password and an SMS code, and
 * the screen talks to MgrService twice. Tapping sendverfycode starts a 60-second countdown on that
 * button and requests a code via getvcode, with bt_code blocking repeat requests until the
 * countdown ends. Tapping btReg3 validates the inputs locally and calls findPasswd; a body code of
 * 200 opens LoginActivity and closes this screen, and any other code shows the server's message.
 */
package com.jaldavik.chaui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldavik.chaui.LoginActivity;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityChangePasswordBinding;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.LoginBeank;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChangePasswordActivity extends AppCompatActivity {

    private NavigationView navigationView;
    private ActivityChangePasswordBinding binding;

    /**
     * True while a code may be requested; cleared when a request is sent and set back only by the
     * timer's onFinish, so a failed request still locks the button for the full 60 seconds.
     */
    private Boolean bt_code = true;  //获取验证码开关

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initview and before the first timer tick, since both
        // listeners and the timer write to its views.
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("找回密码");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                ChangePasswordActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }


        });
        initview();
    }

    private void initview() {
        binding.btReg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("注册", "点击注册");

                // All three inputs are trimmed, so whitespace-only fields count as empty.
                String phone = binding.phone.getText().toString().trim();
                String password = binding.password.getText().toString().trim();
                String verfycode = binding.verfycode.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ChangePasswordActivity.this, "请输入账户", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ChangePasswordActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(ChangePasswordActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is enforced here: "abc12" (5 chars) is rejected and "abc123"
                // passes, whatever mix of characters it has.
                if (password.length() < 6) {
                    Toast.makeText(ChangePasswordActivity.this, "请输入六位以上密码包含数字和字母", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty code fails this check too (length 0 < 6), and codes longer than six
                // characters are not rejected.
                if (verfycode.length() < 6) {
                    Toast.makeText(ChangePasswordActivity.this, "请输入六位短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("1", "手机" + phone);

                doReg(phone, password, verfycode);
            }
        });
        binding.sendverfycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("注册", "获取验证码");

                String phone = binding.phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ChangePasswordActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Clicks run on the UI thread, so the flag is cleared before any second click can
                // be handled; during the countdown further taps only show the waiting toast.
                if (bt_code) {
                    timerStart();
                    GetCode(phone);
                    bt_code = false;
                } else {
                    Toast.makeText(ChangePasswordActivity.this, "验证码已经发送请耐心等待", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
    }





    private void GetCode(String phone) {
        // A fresh Retrofit and service proxy are built per request from the base URL passed
        // through Utils.serverUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        mgrService.getvcode(phone, 1).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                Log.e("注册", "获取验证码");
                Log.e("注册", "获取验证码" + response.raw().toString());
                // Only HTTP-successful responses show a toast: code 200 gives the fixed waiting
                // message and any other code the server's msg; other statuses leave only the raw
                // log line above.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        Toast.makeText(ChangePasswordActivity.this, "验证码已经发送请耐心等待", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChangePasswordActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e("注册", "失败" + t.toString());

            }
        });

    }

    private void doReg(String phone, String password, String verfycode) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        mgrService.findPasswd(phone, password, verfycode).
                enqueue(new Callback<LoginBeank>() {
                    @Override
                    public void onResponse(Call<LoginBeank> call, Response<LoginBeank> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200) {
                                Toast.makeText(ChangePasswordActivity.this, "找回成功", Toast.LENGTH_SHORT).show();
                                // LoginActivity is started from the application context and this
                                // screen is finished, so back does not return to the form.
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(ChangePasswordActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginBeank> call, Throwable t) {

                    }
                });
    }


    //获取验证码按钮倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Runs once per second with the time left; integer division truncates, so 59,400 ms left
        // shows 59秒.
        @Override
        public void onTick(long arg0) {

            binding.sendverfycode.setText(arg0 / 1000 + "秒");
        }

        // After 60 seconds the label is restored and bt_code re-enabled, which is the only place
        // the send button unlocks.
        @Override
        public void onFinish() {
            binding.sendverfycode.setText("验证码");
            bt_code = true;

        }
    };

    /**
     * Splits milliseconds into zero-padded minutes and seconds: 75,000 ms gives time 75, s 1, ss
     * 15, hence "01:15"; minutes of 10 or more are printed unpadded.
     */
    public String formatTime(long ms) {
        long time = ms / 1000;
        int s = (int) (time / 60);// 分
        int ss = (int) (time % 60);// 秒
        String strTime;
        if (s < 10) {
            if (ss < 10) {
                strTime = "0" + s + ":" + "0" + ss;
            } else {
                strTime = "0" + s + ":" + ss;
            }
        } else {
            if (ss < 10) {
                strTime = s + ":" + "0" + ss;
            } else {
                strTime = s + ":" + ss;
            }
        }
        return strTime;
    }

    /**
     * Stops the shared countdown without calling onFinish, so bt_code stays false.
     */
    public void timerCancel() {
        timer.cancel();
    }

    public void timerStart() {
        timer.start();
    }

    /**
     * Formats only the seconds-of-minute field of the instant, so 75,000 ms gives "15"; minutes
     * and hours are dropped.
     */
    public static String longToDate(long mss) {
        Date date = new Date(mss);
        SimpleDateFormat formatter = new SimpleDateFormat("ss");
        String ss = formatter.format(date);
        return ss;
    }
}
