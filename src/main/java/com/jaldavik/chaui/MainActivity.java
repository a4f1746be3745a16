/*
 * Sets up the parent-side main screen by inflating activity_main through its view binding and
 * showing its root. It then links the bottom navigation bar to the controller of the
 * nav_host_fragment container, so tapping a tab switches destination.
 */
package com.jaldavik.chaui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.jaldavik.chaui.databinding.ActivityMainBinding;

/**
 * 家长端主页面：底部导航（首页、发现、我的）
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // This must run after setContentView, because the controller is looked up in the view
        // hierarchy that was just set.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController);
    }

}
