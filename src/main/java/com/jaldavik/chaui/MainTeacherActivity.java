/*
 * Hosts the teacher-side screen: it inflates the view-binding layout, sets it as content, then
 * ties the bottom navigation bar to the navigation controller of the teacherfragment container so
 * that tapping a menu item switches the shown destination.
 */
package com.jaldavik.chaui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.jaldavik.chaui.databinding.ActivityMainTeacherBinding;

public class MainTeacherActivity extends AppCompatActivity {
    ActivityMainTeacherBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainTeacherBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The controller is found by container id inside the activity's layout, so this lookup has
        // to come after setContentView.
        NavController navController = Navigation.findNavController(this,R.id.teacherfragment);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration
                .Builder(binding.bottomNavigationView.getMenu())
                .build();

        //内部进行BottomNavigationView Item监听和中转，省去以前操作步骤；
        NavigationUI.setupWithNavController(binding.bottomNavigationView,navController);


    }

}
