/*
 * Checks both main screens after login: the tabs, the home grid, what a paid function does with
 * and without setVip(1), switching child or teacher account from the side drawer, and the
 * discovery tab's web page. The pick helper opens a drawer by stepping the main looper and the
 * drawer's scroller by hand, then ticks one row. The switch tests read the static Utils.USER_NUM
 * and Utils.gradeList to confirm which account is active.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.jaldavik.chaui.func.mychild.pay.TelephoneBoothActivity;
import com.jaldavik.chaui.func.mychild.pickup.PickUpActivity;
import com.jaldavik.chaui.func.mywork.homework.THomeworkActivity;
import com.jaldavik.chaui.func.mywork.notice.TClassNoticeActivity;
import com.jaldavik.chaui.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two main screens: bottom bar, home grid, the purchase check, the switches and the discovery tab. */
public class MainScreensTest extends AppTestCase {

    @Test
    public void parentMainLocksPaidFunctionsBehindTheBooth() {
        MainActivity main = login(PARENT, PASSWORD, false);
        String text = shown(main);
        assertTrue(text, text.contains("首页") && text.contains("发现") && text.contains("我的"));
        assertTrue(text, text.contains("陈小明") && text.contains("校园轨迹") && text.contains("班级论坛"));

        click(main, "接送通知");
        // Without setVip(1), a paid function raises a dialog offering to activate the booth, and
        // confirming it opens the booth screen.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("激活电话亭"));
        click(ShadowDialog.getLatestDialog(), "确认");
        assertEquals(TelephoneBoothActivity.class.getName(), nextStarted());
    }

    @Test
    public void parentVipOpensPaidFunction() {
        // With setVip(1), the same tile opens the pick-up screen directly.
        server.setVip(1);
        MainActivity main = login(PARENT, PASSWORD, false);
        click(main, "接送通知");
        assertEquals(PickUpActivity.class.getName(), nextStarted());
    }

    @Test
    public void teacherMainOpensGridScreens() {
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        String text = shown(main);
        assertTrue(text, text.contains("首页") && text.contains("发现") && text.contains("我的"));
        assertTrue(text, text.contains("王丽") && text.contains("阳光实验学校  语文组"));
        click(main, "班级通知");
        assertEquals(TClassNoticeActivity.class.getName(), nextStarted());
        click(main, "发布作业");
        assertEquals(THomeworkActivity.class.getName(), nextStarted());
    }

    @Test
    public void switchChild() {
        MainActivity main = login(PARENT, PASSWORD, false);
        main.findViewById(R.id.child).performClick();
        // Row 1 is the second child; the home text, USER_NUM and the 我的 tab all follow it.
        pick(main, R.id.dl_zx_mychild, 1);
        String text = shown(main);
        assertTrue(text, text.contains("陈小红") && text.contains("阳光实验学校 五年级(2)班"));
        assertEquals(1, Utils.USER_NUM);
        // The grade list stays at nine entries after a child switch.
        assertEquals(9, Utils.gradeList.size());
        click(main, "我的");
        assertTrue(shown(main).contains("阳光实验学校 五年级(2)班"));
        // back on 首页 (a new home fragment), the drawer still switches
        click(main, "首页");
        main.findViewById(R.id.child).performClick();
        pick(main, R.id.dl_zx_mychild, 0);
        assertTrue(shown(main).contains("阳光实验学校 三年级(1)班"));
        // Row 0 returns to the first child.
        assertEquals(0, Utils.USER_NUM);
    }

    @Test
    public void switchAccount() {
        MainTeacherActivity teacher = login("13800000002", PASSWORD, true);
        assertEquals(9, Utils.gradeList.size());
        teacher.findViewById(R.id.teacher).performClick();
        // The second teacher row belongs to another school, whose grade list has two entries
        // starting with 七年级.
        pick(teacher, R.id.dl_zx_myTeacher, 1);
        String text = shown(teacher);
        assertTrue(text, text.contains("育才中学  理科组"));
        assertEquals(2, Utils.gradeList.size());
        assertEquals("七年级", Utils.gradeList.get(0).getName());
        click(teacher, "我的");
        click(teacher, "首页");
        teacher.findViewById(R.id.teacher).performClick();
        pick(teacher, R.id.dl_zx_myTeacher, 0);
        // Switching back to row 0 restores the nine grades.
        assertEquals(9, Utils.gradeList.size());
    }

    @Test
    public void findTabLoadsServerPage() throws Exception {
        MainActivity main = login(PARENT, PASSWORD, false);
        click(main, "发现");
        WebView web = main.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The tab loads a page served by the test server.
        assertEquals(server.url() + "/static/dist-mobile/dist/fmfc/index.html", url);
        try (InputStream in = new URL(url).openStream()) {
            // A Scanner with the \\A delimiter reads the whole stream as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<title>发现</title>"));
        }
    }

    /** Lets the account drawer open (its animation runs on frames, which nothing draws here) and ticks a row's box. */
    private static void pick(Activity activity, int drawerId, int row) {
        DrawerLayout drawer = activity.findViewById(drawerId);
        // Forty steps of 16 ms advance about 640 ms. Each computeScroll moves the drawer's
        // scroller one step, which drawing would otherwise do.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        RecyclerView rows = drawer.findViewById(R.id.rv_userinfo_list);
        // getChildAt counts laid-out children, so row is a position among the rows on screen.
        rows.getChildAt(row).findViewById(R.id.cb_select_info).performClick();
        idle();
    }
}
