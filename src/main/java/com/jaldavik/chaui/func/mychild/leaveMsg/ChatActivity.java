package com.jaldavik.chaui.func.mychild.leaveMsg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldavik.chaui.databinding.ActivityChatBinding;
import com.jaldavik.chaui.util.NavigationView;

/**
 * 互动留言
 */
public class ChatActivity extends AppCompatActivity {
    ActivityChatBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nav.setTitle("互动留言");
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
