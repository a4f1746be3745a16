/*
 * Shows toast messages from any thread through one shared instance. Every call posts to a handler
 * on the main looper, and `mToast` is only touched inside those posted runnables, so it is only
 * read or written on the main thread. After the first toast is created, each later call overwrites
 * its text and duration and shows it again, so the newest message replaces the one on screen. The
 * one-argument String overload uses the long duration, and the int overload uses the short one.
 */
package com.jaldavik.chaui.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldavik.chaui.MyApplication;

public class ToastUtil {

    private Toast mToast = null;
    /**
     * `volatile` makes the double-checked locking in `getInstance` publish a fully built instance,
     * so no thread sees a half-built one.
     */
    private static volatile ToastUtil sToastUtil;
    protected Handler handler = new Handler(Looper.getMainLooper());
    public static ToastUtil getInstance() {
        if (sToastUtil == null) {
            synchronized (ToastUtil.class) {
                if (sToastUtil == null) {
                    sToastUtil = new ToastUtil();
                }
            }
        }
        return sToastUtil;
    }

    public void show(String tips) {
        show(tips, Toast.LENGTH_LONG);
    }

    public void show(final int tips) {
        show(tips, Toast.LENGTH_SHORT);
    }

    public void show(final String tips, final int duration) {
        // Null or empty text, and the text "null" in any case (for example "NULL"), is dropped
        // before anything is posted.
        if (TextUtils.isEmpty(tips) || TextUtils.equals(tips.toLowerCase(), "null")) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(MyApplication.getInstance(), tips, duration);
                    mToast.show();
                } else {
                    mToast.setText(tips);
                    mToast.setDuration(duration);
                    mToast.show();
                }
            }
        });
    }

    /**
     * Here `tips` is a string resource id. It goes through the int overloads of `makeText` and
     * `setText`, and unlike the String version it is not checked before being shown.
     */
    public void show(final int tips, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(MyApplication.getInstance(), tips, duration);
                    mToast.show();
                } else {
                    mToast.setText(tips);
                    mToast.setDuration(duration);
                    mToast.show();
                }
            }
        });
    }
}
