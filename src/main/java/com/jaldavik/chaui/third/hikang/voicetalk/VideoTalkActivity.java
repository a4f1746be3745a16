package com.jaldavik.chaui.third.hikang.voicetalk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldavik.chaui.databinding.ActivityVideoTalkBinding;

/**
 * 可视对讲
 */
public class VideoTalkActivity extends AppCompatActivity {
    ActivityVideoTalkBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoTalkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.videoTalkRoomExitBtn.setOnClickListener(v -> finish());
    }
}
