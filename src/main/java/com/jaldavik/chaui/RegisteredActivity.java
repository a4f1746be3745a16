/*
 * Registration screen: the title bar's back action closes it. One button checks the phone, the
 * password pair and the SMS code, then calls the register endpoint. Another button asks the server
 * to send a code and starts a 60-second countdown. bt_code is shared between that click handler
 * and the timer: it is cleared when a request is sent and set again when the countdown ends, so at
 * most one code request goes out per countdown. Each network call builds its own Retrofit client
 * for MgrService and handles the result on an asynchronous callback. A successful registration
 * opens LoginActivity and closes this screen.
 */
package com.jaldavik.chaui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldavik.chaui.databinding.ActivityRegisteredBinding;
import com.jaldavik.chaui.model.Generic;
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

public class RegisteredActivity extends AppCompatActivity   {
    private ActivityRegisteredBinding binding;
    private NavigationView navigationView;
    /**
     * True while a new verification code may be requested; only the timer's onFinish sets it back
     * to true.
     */
    private Boolean bt_code = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisteredBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Looked up only after setContentView, because the view lives in the inflated layout.
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("注册");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
              finish();
            }
            @Override
            public void onRightClick() {

            }
        });
        init();
    }
    private void init() {
        //注册提交
        binding.btReg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("注册","点击注册");
                String phone  = binding.phone.getText().toString().trim(); //手机
                String password  = binding.password.getText().toString().trim(); //密码
                String npassword = binding.npassword.getText().toString().trim(); //二次密码
                String verfycode  = binding.verfycode.getText().toString().trim(); //验证码
                if(TextUtils.isEmpty(phone)) {
                    Toast.makeText(RegisteredActivity.this, "请输入账户", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(phone)) {
                    Toast.makeText(RegisteredActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The checks run in order, and the first one that fails shows its toast and
                // returns, so only one message appears per tap.
                if(TextUtils.isEmpty(password)) {
                    Toast.makeText(RegisteredActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(npassword)) {
                    Toast.makeText(RegisteredActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compares the trimmed texts exactly, so case and inner spaces must match.
                if(!password.equals(npassword)) {
                    Toast.makeText(RegisteredActivity.this, "请输入两次密码不一样", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked here: "abc12" (5 characters) is rejected, while
                // "abcdef" passes even without digits.
                if(password.length()<6){
                    Toast.makeText(RegisteredActivity.this, "请输入六位以上密码包含数字和字母", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Codes shorter than six characters are rejected; longer ones are passed on
                // unchanged.
                if(verfycode.length()<6){
                    Toast.makeText(RegisteredActivity.this, "请输入六位短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }


                Log.e("1","手机"+phone);
                Log.e("3","手机"+verfycode);
                // npassword is only used for the match check above and is not sent to the server.
                doReg(phone,password,verfycode);
            }
        });
        //获取验证码设置
        binding.sendverfycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("注册","获取验证码");
                String phone  = binding.phone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)) {
                    Toast.makeText(RegisteredActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // While the countdown runs, bt_code is false, so further taps only show a waiting
                // toast and send no request.
                if(bt_code == true) {
                    // The countdown starts before the request is sent, so it runs the full minute
                    // even if the request fails.
                    timerStart();
                    GetCode(phone);
                    bt_code = false;

                } else {
                    Toast.makeText(RegisteredActivity.this, "验证码已经发送请耐心等待", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Runs for 60 s with a tick each second. The label shows the whole seconds left by integer
     * division; for example, 45500 ms shows "45秒". The callbacks only run after start(), by which
     * time binding has been set in onCreate.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            binding.sendverfycode.setText(l/1000+"秒");
        }

        @Override
        public void onFinish() {
            binding.sendverfycode.setText("验证码");
            // Restores the button label and allows a new code request.
            bt_code = true;
        }
    };


    private  void GetCode(String phone) {
        MgrService mgrService = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(MgrService.class);
        mgrService.getvcode(phone,0)
                .enqueue(new Callback<Generic>() {
                    @Override
                    public void onResponse(Call<Generic> call, Response<Generic> response) {
                        Log.e("注册","获取验证码");
                        Log.e("注册","获取验证码"+ response.raw().toString());
                        // Toasts appear only for HTTP success responses: body code 200 confirms
                        // that the code was sent, and any other code shows the server's message.
                        // Non-2xx responses show nothing.
                        if(response.isSuccessful()){
                            if(response.body().getCode() == 200) {
                                Toast.makeText(RegisteredActivity.this, "验证码已经发送请耐心等待", Toast.LENGTH_SHORT).show();

                            }
                            else {
                                Toast.makeText(RegisteredActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<Generic> call, Throwable t) {
                        Log.e("注册","失败"+t.toString());

                    }
                });
    }
    private void doReg(String phone,String password,String code) {
        MgrService mgrService = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(MgrService.class);
        mgrService.register(phone,password,code)
                .enqueue(new Callback<Generic>() {
                    @Override
                    public void onResponse(Call<Generic> call, Response<Generic> response) {
                        if(response.isSuccessful()){

                            // On code 200 the screen opens LoginActivity and finishes, so going
                            // back does not return to this form.
                            if(response.body().getCode() == 200) {
                                Toast.makeText(RegisteredActivity.this, "注册成功", Toast.LENGTH_SHORT) .show();
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                Toast.makeText(RegisteredActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<Generic> call, Throwable t) {
                    }
                });
    }





    /**
     * Turns milliseconds into zero-padded "mm:ss". For example, 125000 gives 125 s, which is 2 min
     * 5 s, so the result is "02:05". Minutes of 100 or more are printed in full without padding.
     */
    public String formatTime(long millisecond) {
        long multiply = millisecond / 1000;
        int minute = (int) (multiply / 60);
        int second = (int) (multiply % 60);

        String align = "0";
       // 分钟
        if (minute < 10) {
            if (second < 10) {
                return align + minute + ":" + align + second;
            } else {
                return align + minute+ ":" + second;
            }
        } else {
            if (second < 10) {
                return minute + ":" + align + second;
            } else {
                return minute + ":" + second;
            }
        }
    }
    /**
     * 结束定时器
     */
    public void timerCancel() {
       // Stops the countdown. onFinish is not called on cancel, so bt_code stays false after this.
       timer.cancel();


    }

    /**
     * 开始定时器
     */
    public void timerStart() {
        // Starts the countdown from the full 60 s each time it is called.
        timer.start();
    }


    /**
     * Formats only the seconds field of the time as two digits; for example, 65000 ms gives "05".
     */
    public static String longToDate(long l){
        Date date = new Date(l);
        SimpleDateFormat dateFormat = new SimpleDateFormat("ss");
        return dateFormat.format(date);
    }





}
