package com.jaldavik.chaui.func.mychild.pay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldavik.chaui.databinding.ActivityTelephoneBoothBinding;
import com.jaldavik.chaui.util.NavigationView;

/**
 * 激活电话亭
 */
public class TelephoneBoothActivity extends AppCompatActivity {
    ActivityTelephoneBoothBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTelephoneBoothBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nav.setTitle("激活电话亭");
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
