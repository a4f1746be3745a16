package com.jaldavik.chaui.func.mywork.leavemsg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldavik.chaui.databinding.ActivityTLeavemsgBinding;
import com.jaldavik.chaui.util.NavigationView;

/**
 * 家长留言
 */
public class TLeavemsgActivity extends AppCompatActivity {
    ActivityTLeavemsgBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTLeavemsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nav.setTitle("家长留言");
        binding.nav.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
    }
}
