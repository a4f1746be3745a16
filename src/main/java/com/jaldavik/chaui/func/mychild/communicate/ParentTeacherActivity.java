package com.jaldavik.chaui.func.mychild.communicate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldavik.chaui.databinding.ActivityParentTeacherBinding;
import com.jaldavik.chaui.util.NavigationView;

/**
 * 老师留言
 */
public class ParentTeacherActivity extends AppCompatActivity {
    ActivityParentTeacherBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParentTeacherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nav.setTitle("老师留言");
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
