/*
 * Handles an intercom call screen. initData reads address, device serial, port, room id and parent
 * id from the launching Intent. initViews binds the layout and hides both video areas. The join
 * button reveals the video areas, hides the button's container and shows a toast. The exit button
 * logs, shows a toast and finishes the activity. Both actions only log the values read from the
 * Intent.
 */
package com.jaldavik.chaui.third.hikang.voicetalk;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.databinding.ActivityVideoTalkBinding;
import com.jaldavik.chaui.third.hikang.BaseActivity;

/**
 * 可视对讲：接听后显示本地预览和对方画面，挂断后结束
 */
public class VideoTalkActivity extends BaseActivity {
    private static final String TAG = "VideoTalkActivity";
    ActivityVideoTalkBinding binding;
    private String address;
    private String deviceSerial;
    private String port;
    private String roomId;
    private String parentId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_talk;
    }

    @Override
    protected void initViews() {
        // Binds to the first child of the content frame, so the layout must already be set as
        // content before this runs.
        binding = ActivityVideoTalkBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        //接听前不显示画面
        binding.videoTalkCameraFl.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the space the views take up, so the layout does not shift when they
        // appear.
        binding.videoTalkPlayerFl.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListeners() {
        binding.videoTalkRoomJoinBtn.setOnClickListener(v -> joinRoom());
        binding.videoTalkRoomExitBtn.setOnClickListener(v -> exitRoom());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        deviceSerial = intent.getStringExtra("deviceSerial");
        port = intent.getStringExtra("port");
        roomId = intent.getStringExtra("roomId");
        // Each extra is null if the sender did not supply it. Such nulls appear as the text null
        // in the log lines.
        parentId = intent.getStringExtra("parentId");
    }

    /*接听：加入房间*/
    private void joinRoom() {
        Log.e(TAG, "join room " + roomId + " of " + deviceSerial + " at " + address + ":" + port + ", parent " + parentId);
        // Shows both video areas.
        binding.videoTalkCameraFl.setVisibility(View.VISIBLE);
        binding.videoTalkPlayerFl.setVisibility(View.VISIBLE);
        ((View) binding.videoTalkRoomJoinBtn.getParent()).setVisibility(View.GONE);
        // The code on the line above hides the whole parent container of the join button, not only
        // the button, so everything in that container disappears.
        toast("已接通");
    }

    /*挂断：退出房间*/
    private void exitRoom() {
        Log.e(TAG, "exit room " + roomId);
        toast("通话已结束");
        // Ends the activity after the toast is queued. The toast still appears because it is not
        // tied to this screen's views.
        finish();
    }
}
