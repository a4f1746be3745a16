// Stand-in for Hikvision cloud SDK's com.hikvision.cloud.sdk.CloudOpenSDK (no device cloud here): init checks the token.
package com.hikvision.cloud.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hikvision.cloud.sdk.core.OnCommonCallBack;

public class CloudOpenSDK {
    private static final String TAG = "CloudOpenSDK";
    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();
    private boolean logDebugMode;

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    public CloudOpenSDK setLogDebugMode(boolean debug) {
        logDebugMode = debug;
        return this;
    }

    public CloudOpenSDK setDataCacheEncrypt(boolean encrypt, String key) {
        if (logDebugMode) {
            Log.d(TAG, "data cache encrypt: " + encrypt);
        }
        return this;
    }

    /** Succeeds with a token, fails without one; the callback runs on the main thread. */
    public void init(Application application, final String token, final OnCommonCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only an empty token is rejected, and no request is made, so any non-empty token
                // succeeds here, while the real SDK checks the token against its cloud service.
                if (TextUtils.isEmpty(token)) {
                    if (logDebugMode) {
                        Log.d(TAG, "init failed: no token");
                    }
                    callBack.onFailed(new IllegalArgumentException("token is empty"));
                } else {
                    if (logDebugMode) {
                        Log.d(TAG, "init succeeded");
                    }
                    callBack.onSuccess();
                }
            }
        });
    }
}
