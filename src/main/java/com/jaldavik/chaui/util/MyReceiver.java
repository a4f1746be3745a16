/*
 * Shows a short toast for every broadcast it receives, ignoring the intent's action and extras.
 */
package com.jaldavik.chaui.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "接收到自定义的广播", Toast.LENGTH_SHORT).show();
    }

}
