/*
 * Starts the intercom login screen with an intent like a push would send, and follows what it
 * does. With a token it opens the video talk screen, which joins and leaves a call; without one it
 * sends the user back to login. The last test checks the notification channels set up at app start
 * and that the receiver answers the custom push broadcast.
 */
package com.jaldavik.chaui;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jaldavik.chaui.third.hikang.HikangLoginActivity;
import com.jaldavik.chaui.third.hikang.cst.ConfigCst;
import com.jaldavik.chaui.third.hikang.voicetalk.VideoTalkActivity;
import com.jaldavik.chaui.util.MyReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The video intercom a push starts, and the push set-up: channels and the receiver. */
public class IntercomPushTest extends AppTestCase {

    /**
     * Builds the launch intent with the call's extras; only the token differs between tests.
     */
    private static Intent intercom(String token) {
        return new Intent(RuntimeEnvironment.getApplication(), HikangLoginActivity.class)
                .putExtra("hikToken", token).putExtra("address", "192.168.1.20").putExtra("deviceSerial", "D12345678")
                .putExtra("port", "8000").putExtra("roomId", "1001").putExtra("parentId", "1");
    }

    @Test
    public void intercomJoinsAndExits() {
        login(PARENT, PASSWORD, false);
        // Built directly, as a push would start it; the ConfigCst token lets it go on to the talk
        // screen.
        Robolectric.buildActivity(HikangLoginActivity.class, intercom(ConfigCst.OAUTH_TOKEN)).setup();
        idle();
        VideoTalkActivity talk = next();
        // The room id is passed through to the talk screen.
        assertEquals("1001", talk.getIntent().getStringExtra("roomId"));
        // The camera frame stays hidden until the room is joined.
        assertTrue(!talk.findViewById(R.id.video_talk_camera_fl).isShown());
        talk.findViewById(R.id.video_talk_room_join_btn).performClick();
        assertEquals("已接通", toast());
        assertTrue(talk.findViewById(R.id.video_talk_camera_window).isShown() && talk.findViewById(R.id.video_talk_player_texture).isShown());
        talk.findViewById(R.id.video_talk_room_exit_btn).performClick();
        assertEquals("通话已结束", toast());
        assertTrue(talk.isFinishing());
    }

    @Test
    public void intercomWithoutTokenReturnsToLogin() {
        startApp();
        // A null token makes set-up fail with a toast and starts the login screen again.
        Robolectric.buildActivity(HikangLoginActivity.class, intercom(null)).setup();
        idle();
        assertEquals("可视频对讲模块初始化失败", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void pushChannelsAndReceiver() {
        startApp();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel group Yid must exist, with both channels placed in it.
        assertEquals("应用通知", manager.getNotificationChannelGroup("Yid").getName().toString());
        assertEquals("Yid", manager.getNotificationChannel("yidNotice").getGroup());
        assertEquals("Yid", manager.getNotificationChannel("yidVideo").getGroup());

        // An explicit intent sends the custom action straight to MyReceiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.jaldavik.chaui.PUSH")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyReceiver.class)));
        idle();
        assertEquals("接收到自定义的广播", toast());
    }
}
