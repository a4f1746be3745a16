package com.jaldavik.chaui.func.mychild.notice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldavik.chaui.databinding.ActivitySchoolNoticeBinding;
import com.jaldavik.chaui.util.NavigationView;

/**
 * 学校通知
 */
public class SchoolNoticeActivity extends AppCompatActivity {
    ActivitySchoolNoticeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySchoolNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nav.setTitle("学校通知");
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
