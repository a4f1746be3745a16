/*
 * Shows the attendance screen. It inflates the screen's layout through view binding, sets the
 * NavigationView title and wires its back button to close the activity. It then looks up the
 * navigation controller for the R.id.fragment view.
 */
package com.jaldavik.chaui.func.mychild.attend;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import androidx.navigation.Navigation;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityAttendanceBinding;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.Utils;

public class AttendanceActivity extends AppCompatActivity {
    private ActivityAttendanceBinding binding;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //toolbar
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("校园签到");
        // The right-button callback is left empty, so only the back button reacts.
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                // Finishes the activity before calling Utils.cancelShow.
                AttendanceActivity.this.finish();
                Utils.cancelShow();
            }
        });

        // The returned controller is not stored; the call only resolves the controller for the
        // R.id.fragment view.
        Navigation.findNavController(this, R.id.fragment);
    }
}
