/*
 * Feedback screen: the confirm button reads the trimmed text, rejects anything under 15 characters
 * with a toast, and otherwise posts it together with the saved login token through
 * MgrService.sendFeedback. The activity finishes only when the server answers HTTP success with
 * body code 200, after showing the server's own message; any other code leaves the screen open
 * with no message, and a network failure is only logged.
 */
package com.jaldavik.chaui.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityFeedbackBinding;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.util.MgrService;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeedbackActivity extends AppCompatActivity {

    ActivityFeedbackBinding binding;
    NavigationView navigationView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("意见反馈");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                FeedbackActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        init();
    }

    private void init() {
        binding.btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = binding.remarkTextview.getText().toString().trim();
                // Length counts chars after trimming, so 14 letters plus surrounding spaces are
                // still rejected while exactly 15 passes.
                if (content.length() >= 15) {
                    Getuserfeedback(content);
                } else {
                    Toast.makeText(FeedbackActivity.this, "反馈内容不得少于十五个字",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    public void Getuserfeedback(String content) {
        // The token comes from the private "login" preferences; when the key is absent the
        // empty-string default is sent unchanged.
        String token = getSharedPreferences("login", Context.MODE_PRIVATE).
                getString(Utils.SP_TOKEN,"");
        // A new Retrofit instance and service proxy are built for each submission, using the base
        // URL passed through Utils.serverUrl.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.serverUrl("http://203.0.113.10:8088/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MgrService mgrService = retrofit.create(MgrService.class);
        mgrService.sendFeedback(token,content).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {


                // Retrofit delivers these callbacks on the main thread, so showing a toast and
                // finishing here happen on the UI thread.
                if (response.isSuccessful()){
                    if (response.body().getCode()==200){
                        Toast.makeText(FeedbackActivity.this, response.body().getMsg(),
                                Toast.LENGTH_SHORT).show();
                        FeedbackActivity.this.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e("反馈", "---" + t.toString());
            }
        });


    }





}
