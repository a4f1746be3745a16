/*
 * Base screen for the module's activities: onCreate sets the subclass's layout, then runs the
 * view, listener and data hooks in that order. toast() posts short messages onto the UI thread.
 */
package com.jaldavik.chaui.third.hikang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutRes();

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initViews();
        initListeners();
        initData();
    }

    protected void toast(final String msg) {
        // Posting through runOnUiThread lets callers on background threads show a toast, since
        // toasts must be shown from the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
