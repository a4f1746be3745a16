/*
 * Runs photo selection or capture as a separate activity and returns one compressed image path.
 * start packs the options into the intent. onCreate restores them through getArg and launches the
 * picker. Each take callback returns its result under the images extra and finishes.
 */
package com.jaldavik.chaui.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jaldavik.chaui.R;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;

public class PicSelectActivity extends TakePhotoActivity {
    boolean picState;
    int count;
    String fileName;
    int resultCode;

    /**
     * The same number serves as the request code here and, through the extra, as the result code
     * set later, so a caller passing 22 gets 22 back as both. Positive codes never equal
     * RESULT_OK, which is -1.
     */
    public static void start(Activity activity, boolean picState, int count, int resultCode, String fileName) {
        Intent intent = new Intent(activity, PicSelectActivity.class);
        intent.putExtra("picState", picState);
        intent.putExtra("count", count);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("fileName", fileName);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Missing extras fall back to picState true, count 1, result code 0 and a null file name.
     */
    public void getArg() {
        picState = getIntent().getBooleanExtra("picState", true);
        count = getIntent().getIntExtra("count", 1);
        resultCode = getIntent().getIntExtra("resultCode", 0);
        fileName = getIntent().getStringExtra("fileName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        View view = LayoutInflater.from(this).inflate(R.layout.common_activity_layout, null);
        setContentView(view);
        // Must run before CustomHelper.of, which receives the fields it fills in.
        getArg();
        CustomHelper.of(count, picState, true, true, fileName)
                .onClick(getTakePhoto());

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        ToastUtil.getInstance().show("取消");

        Intent intent = new Intent();
        // The literal text null, not a null reference, marks cancel and failure, so callers must
        // compare it as a string.
        intent.putExtra("images", "null");
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

        Intent intent = new Intent();
        intent.putExtra("images", "null");
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        // An empty result finishes without setResult, so the caller gets RESULT_CANCELED and no
        // data.
        if (images == null || images.size() == 0) {
            finish();
        } else {
            Intent intent = new Intent();
            // Only the first image's compressed path is returned, even when count allows more.
            intent.putExtra("images", images.get(0).getCompressPath());
            setResult(resultCode, intent);
            finish();
        }


    }
}
