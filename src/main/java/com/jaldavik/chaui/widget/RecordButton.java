/*
 * Records microphone audio while the button is held down. ACTION_DOWN starts a MediaRecorder
 * writing a new file in the app cache and shows a status dialog. Moving the finger more than half
 * the button's height above it switches to cancel mode. ACTION_UP stops recording and keeps or
 * deletes the file, while ACTION_CANCEL always discards it. A null recorder means no recording is
 * running, and a kept recording is passed to the listener with its path and length in whole
 * seconds.
 */
package com.jaldavik.chaui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.DialogRecordBinding;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话的按钮：按下开始录音（AAC，.m4a），上滑取消，松开结束
 */
public class RecordButton extends Button {

    /**
     * Recordings shorter than this many milliseconds are discarded.
     */
    private static final int MIN_RECORD_TIME = 1000;

    private OnFinishedRecordListener finishedListener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    /**
     * True while the dialog shows the cancel state; ACTION_UP passes it to finishRecording.
     */
    private boolean isCancel;
    private Dialog recordDialog;
    private DialogRecordBinding dialogBinding;
    private CharSequence normalText;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (TextUtils.isEmpty(getText())) {
            setText("按住 说话");
        }
        // Saved so the label can be restored after each recording.
        normalText = getText();
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent views from intercepting the gesture, so a scrolling container
                // cannot take the move and up events.
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // getY is measured from the button's top, so for a 100 px tall button cancel
                    // mode starts once the finger is above y = -50. Nothing changes when no
                    // recording is running.
                    setCancelState(event.getY() < -getHeight() / 2f);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                finishRecording(isCancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                finishRecording(true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecording() {
        File dir = new File(getContext().getCacheDir(), "audio");
        dir.mkdirs();
        // Each file is named after its start time in milliseconds.
        audioFile = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            // The calls follow the order MediaRecorder needs: source, output format, encoder,
            // output file, then prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and set to null, so later move and up events do
            // nothing beyond resetting the label.
            recorder.release();
            recorder = null;
            audioFile.delete();
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // uptimeMillis is not affected by changes to the wall clock, so the length measured on
        // release stays correct.
        startTime = SystemClock.uptimeMillis();
        isCancel = false;
        setText("松开 结束");
        showDialog();
    }

    private void finishRecording(boolean cancel) {
        // The label and dialog are reset even when recording never started.
        setText(normalText);
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
        if (recorder == null) {
            return;
        }
        long time = SystemClock.uptimeMillis() - startTime;
        boolean stopped = true;
        try {
            // stop() throws a RuntimeException when no valid audio was captured; the file is then
            // deleted as unusable.
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        recorder.release();
        recorder = null;
        if (cancel || !stopped) {
            audioFile.delete();
            return;
        }
        if (time < MIN_RECORD_TIME) {
            audioFile.delete();
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        if (finishedListener != null) {
            // The length is rounded to the nearest second, so 1499 ms gives 1 and 1500 ms gives 2.
            finishedListener.onFinishedRecord(audioFile.getAbsolutePath(), (int) Math.round(time / 1000.0));
        }
    }

    private void showDialog() {
        if (recordDialog == null) {
            dialogBinding = DialogRecordBinding.inflate(LayoutInflater.from(getContext()));
            recordDialog = new Dialog(getContext());
            recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            recordDialog.setContentView(dialogBinding.getRoot());
            recordDialog.setCancelable(false);
            Window window = recordDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int size = (int) (150 * getResources().getDisplayMetrics().density);
                window.setLayout(size, size);
            }
        }
        // isCancel is set to true first so that the next setCancelState(false) passes its
        // no-change check and always resets the dialog to the normal microphone state.
        isCancel = true;
        setCancelState(false);
        recordDialog.show();
    }

    private void setCancelState(boolean cancel) {
        // Returns early before the dialog exists, or when the state has not changed, so repeated
        // move events do not reset the views.
        if (dialogBinding == null || cancel == isCancel) {
            return;
        }
        isCancel = cancel;
        if (cancel) {
            dialogBinding.rcAudioStateImage.setImageResource(R.drawable.record_cancel);
            dialogBinding.rcAudioStateText.setText("松开手指，取消发送");
            dialogBinding.rcAudioStateText.setBackgroundColor(0xFFE53935);
        } else {
            dialogBinding.rcAudioStateImage.setImageResource(R.drawable.record_mic);
            dialogBinding.rcAudioStateText.setText("手指上滑，取消发送");
            dialogBinding.rcAudioStateText.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }
}
