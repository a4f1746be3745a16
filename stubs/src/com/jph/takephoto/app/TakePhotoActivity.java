// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhotoActivity: an Activity that gets pictures through TakePhoto.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity {
    private static final String TAG = "TakePhotoActivity";
    private TakePhoto takePhoto;

    /**
     * Unlike the library's activity, no instance state is saved, so the capture Uri is lost if the
     * activity is recreated while the camera is open.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImages().size());
    }

    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
