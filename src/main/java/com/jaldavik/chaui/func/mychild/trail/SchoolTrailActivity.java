/*
 * Shows the online-trail screen layout under a navigation bar titled with its name. The bar's back
 * button finishes the activity, and its right button does nothing.
 */
package com.jaldavik.chaui.func.mychild.trail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public class SchoolTrailActivity extends AppCompatActivity {
    private static final String TAG = "SchoolTrailActivity";
    NavigationView navigationView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_trail);
        navigationView = (NavigationView) super.findViewById(R.id.nav);
        navigationView.setTitle("在线轨迹");
        navigationView.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                SchoolTrailActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }
}
