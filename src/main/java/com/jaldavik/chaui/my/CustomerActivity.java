/*
 * Screen that shows the activity_customer layout under a navigation bar titled 客服; the back button
 * finishes the activity and the right-hand button does nothing.
 */
package com.jaldavik.chaui.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public class CustomerActivity extends AppCompatActivity {

    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);

        // The nav view is looked up after setContentView, since findViewById only finds views in
        // the inflated layout.
        navigationView = super.findViewById(R.id.nav);
        navigationView.setTitle("客服");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                CustomerActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }
}
