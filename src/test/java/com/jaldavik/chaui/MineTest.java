/*
 * Checks the 我的 tab for both roles. The parent's rows open their screens, and logging out clears
 * both local and server state; the teacher logs out and sends feedback. State is read from the
 * login SharedPreferences, the static lists in Utils and server.store.
 */
package com.jaldavik.chaui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jaldavik.chaui.func.mychild.pay.TelephoneBoothActivity;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.my.ChangePasswordActivity;
import com.jaldavik.chaui.my.CustomerActivity;
import com.jaldavik.chaui.my.FeedbackActivity;
import com.jaldavik.chaui.util.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tabs: their rows, feedback, customer service and log out. */
public class MineTest extends AppTestCase {

    @Test
    public void parentMineRowsAndLogout() throws Exception {
        MainActivity main = login(PARENT, PASSWORD, false);
        click(main, "我的");
        String text = shown(main);
        assertTrue(text, text.contains("陈小明") && text.contains("阳光实验学校 三年级(1)班"));
        click(main, "修改密码");
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted());
        click(main, "激活电话亭");
        assertEquals(TelephoneBoothActivity.class.getName(), nextStarted());
        click(main, "客服");
        CustomerActivity customer = next();
        assertTrue(shown(customer).contains("联系客服"));

        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences(Utils.LOGIN_SP_NAME, Context.MODE_PRIVATE);
        // The token is read before logout so it can be tried against the server afterwards.
        String token = sp.getString(Utils.SP_TOKEN, "");
        click(main, "退出登录");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Logout starts login with autoLogin false and finishes the main screen.
        assertFalse(intent.getBooleanExtra("autoLogin", true));
        assertTrue(main.isFinishing());
        // Only the account survives; the password and token are removed, and the cached lists are
        // cleared.
        assertEquals(PARENT, sp.getString(Utils.SP_ACCOUNT, ""));
        assertFalse(sp.contains(Utils.SP_PASSWORD) || sp.contains(Utils.SP_TOKEN));
        assertTrue(Utils.loginEntities.isEmpty() && Utils.gradeList.isEmpty());
        // The old token is sent to logout again, and the server answers with code 500 for it.
        Generic reply = Utils.getMgrService().logout(token).execute().body();
        assertEquals(500, (int) reply.getCode());
    }

    @Test
    public void teacherMineLogsOut() {
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        click(main, "我的");
        assertTrue(shown(main).contains("阳光实验学校  语文组"));
        // One session exists while logged in and none after logout.
        assertEquals(1, server.store.sessions.size());
        click(main, "退出登录");
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(server.store.sessions.isEmpty() && Utils.tLoginEntities.isEmpty());
    }

    @Test
    public void feedbackNeedsFifteenCharacters() {
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        click(main, "我的");
        click(main, "意见反馈");
        FeedbackActivity feedback = next();
        // This text has 14 characters and is rejected without storing anything; the next adds one
        // character, reaching 15, and is accepted.
        type(feedback.findViewById(R.id.remarkTextview), "希望增加作业提醒的时间设置功");
        click(feedback, "提交");
        assertEquals("反馈内容不得少于十五个字", toast());
        assertTrue(server.store.table("feedbacks").isEmpty());

        type(feedback.findViewById(R.id.remarkTextview), "希望增加作业提醒的时间设置功能");
        click(feedback, "提交");
        assertTrue(feedback.isFinishing());
        // The feedback is stored with the teacher's phone number.
        assertEquals("希望增加作业提醒的时间设置功能", server.store.table("feedbacks").get(0).get("feedback").getAsString());
        assertEquals(TEACHER, server.store.table("feedbacks").get(0).get("phoneNumber").getAsString());
    }
}
