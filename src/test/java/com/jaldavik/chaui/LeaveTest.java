/*
 * Robolectric tests of the leave screens, run against the in-process SchoolServer and its store.
 * Each test logs in as a parent, head teacher or leader, opens "学生请假" and walks the screens.
 * Picker dialogs are answered through pick, which finds their NumberPicker wheels with wheels.
 * Results are checked three ways: by toasts, by the screen text, and by the newest "leaves" row,
 * read through assertStored. badge climbs from a row's text to the row root and returns the
 * resource id of its state background.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.func.mychild.askLeave.StudentLeaveActivity;
import com.jaldavik.chaui.func.mychild.askLeave.StudentLeaveListActivity;
import com.jaldavik.chaui.func.mywork.stuleave.LeaderAskLeaveActivity;
import com.jaldavik.chaui.func.mywork.stuleave.StuAskleaveActivity;
import com.jaldavik.chaui.func.mywork.stuleave.TeaAskLeaveActivity;
import com.jaldavik.chaui.server.SchoolServer;
import com.jaldavik.chaui.server.Store;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leave requests: a parent's, the teachers' review, and the teachers' own requests for a student. */
public class LeaveTest extends AppTestCase {
    /**
     * Kept in ISO yyyy-MM-dd form, because the stored begin and end values are compared as TODAY
     * plus " hh:mm".
     */
    private static final String TODAY = LocalDate.now().toString();

    /** The child's list; a request through the pickers is stored pending and listed with its state. */
    @Test
    public void parentAsksLeave() {
        server.setVip(1);
        StudentLeaveListActivity list = parentLeaveList();
        // A seeded request must already be listed before anything is submitted.
        assertTrue(shown(list).contains("陈小明\n\n请假类型：事假\n开始时间:2021-06-10 13:00\n结束时间:2021-06-10 17:00\n请假事由:参加亲戚婚礼"));
        list.findViewById(R.id.iv_nav_right).performClick();
        StudentLeaveActivity ask = next();
        click(ask, "请假类型");
        // Index 1 on the type wheel is the type that is stored as leaveType 1 and later shown as
        // 病假.
        pick(1);
        click(ask, "开始时间");
        // With no values the picker keeps its defaults; the stored begin shows these as 05:30
        // today.
        pick();
        click(ask, "结束时间");
        // The first three wheels are kept and only the fourth is set to 18, so the end time
        // becomes 18:30 on the same day.
        pick(-1, -1, -1, 18);
        type(ask.findViewById(R.id.input_des), "去医院复查");
        click(ask, "提交");
        assertEquals("提交请假成功！！！", toast());
        assertTrue(ask.isFinishing());
        // A parent's request is stored with checkType 0, which is pending.
        assertStored(1, 0, 1, TODAY + " 05:30", TODAY + " 18:30", "去医院复查");

        ((XRecyclerView) list.findViewById(R.id.leaveRecord)).refresh();
        // The refresh reloads the list from the server, so the new row can only appear after
        // idling.
        idle();
        assertTrue(shown(list).contains("陈小明\n\n请假类型：病假\n开始时间:" + TODAY + " 05:30\n结束时间:" + TODAY + " 18:30\n请假事由:去医院复查"));
        // leave_check2 is the badge of a row with checkType 0.
        assertEquals(R.drawable.leave_check2, badge(list, "请假事由:去医院复查"));
    }

    /** An empty reason, and an end before the begin, are refused; nothing is stored. An HTTP error is a failure. */
    @Test
    public void leaveRefusedWithoutReasonOrWithEndBeforeBegin() {
        server.setVip(1);
        parentLeaveList().findViewById(R.id.iv_nav_right).performClick();
        StudentLeaveActivity ask = next();
        // The row count is taken before submitting, so the refused submits can be shown to have
        // added nothing.
        int leaves = server.store.table("leaves").size();
        click(ask, "提交");
        assertEquals("请输入请假理由", toast());
        type(ask.findViewById(R.id.input_des), "看牙");
        click(ask, "开始时间");
        pick(-1, -1, -1, 18);
        click(ask, "结束时间");
        pick();
        // The times are entered the wrong way round here: begin 18:30 and end 05:30.
        assertTrue(shown(ask).contains("开始时间\n" + TODAY + " 18:30\n结束时间\n" + TODAY + " 05:30"));
        click(ask, "提交");
        assertEquals("请假结束时间要大于开始时间", toast());
        assertFalse(ask.isFinishing());
        assertEquals(leaves, server.store.table("leaves").size());
        // The endpoint now fails with 404, so the screen must show the failure toast and stay
        // open.
        server.on("app/parent/pushStudentLeave", request -> {
            throw new SchoolServer.Reply(404, "no such path");
        });
        try {
            click(ask, "开始时间");
            pick();
            click(ask, "结束时间");
            pick(-1, -1, -1, 18);
            click(ask, "提交");
            assertEquals("提交请假失败！！！", toast());
            assertFalse(ask.isFinishing());
        } finally {
            // the next test starts a fresh server, with its own endpoint
            server.stop();
            // This runs in finally, so the server is stopped and dropped even when an assertion
            // above fails.
            server = null;
        }
    }

    /** The head teacher's pending requests (labelled by leave type); approve one, refuse another. */
    @Test
    public void headTeacherReviewsLeaves() {
        click(login(TEACHER, PASSWORD, true), "学生请假");
        StuAskleaveActivity review = next();
        // Pending rows are listed newest first: the 2021-06-15 request comes before the 2021-06-11
        // one.
        assertTrue(shown(review).contains("王子涵同学\n病假\n时长：\n1天4小时\n开始时间:  2021-06-15 08:00\n结束时间:  2021-06-16 12:00\n请假事由:  发烧咳嗽，在家休养\n同意\n拒绝\n"
                + "王子涵同学\n事假\n时长：\n9小时\n开始时间:  2021-06-11 08:00"));
        click(review, "同意");
        assertEquals("已同意请假申请", toast());
        click(review, "拒绝");
        assertEquals("已拒绝请假申请", toast());
        // The first 同意 acted on row 6 (checkType 1, approved). After it left the list, 拒绝 acted on
        // row 5 (checkType 2, refused).
        assertEquals(1, server.store.find("leaves", "id", 6).get("checkType").getAsInt());
        assertEquals(2, server.store.find("leaves", "id", 5).get("checkType").getAsInt());
        // Both of 王子涵's rows have left the pending list.
        assertFalse(shown(review).contains("王子涵"));
        assertTrue(shown(review).contains("陈小明同学\n事假"));

        click(review, "已通过");
        assertTrue(shown(review).contains("王子涵\n\n请假类型：病假"));
        // leave_select2 marks an approved row and leave_pass2 a refused one, as the two asserts
        // show.
        assertEquals(R.drawable.leave_select2, badge(review, "请假事由:发烧咳嗽，在家休养"));
        click(review, "已拒绝");
        assertTrue(shown(review).contains("王子涵\n\n请假类型：事假\n开始时间:2021-06-11 08:00"));
        assertEquals(R.drawable.leave_pass2, badge(review, "请假事由:回老家探亲"));

        // back on the screen with a request still pending: its tab and its list
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(review);
        idle();
        assertTrue(shown(review).contains("陈小明同学\n事假"));
    }

    /** The head teacher asks leave for a class student; it is stored approved and the parent sees it. */
    @Test
    public void headTeacherAsksLeaveParentSeesIt() {
        click(login(TEACHER, PASSWORD, true), "学生请假");
        StuAskleaveActivity review = next();
        review.findViewById(R.id.iv_nav_right).performClick();
        TeaAskLeaveActivity ask = next();
        ((Spinner) ask.findViewById(R.id.student_name)).setSelection(2);
        idle();
        click(ask, "请假类型");
        pick(1);
        click(ask, "开始时间");
        pick();
        click(ask, "结束时间");
        pick(-1, -1, -1, 12);
        type(ask.findViewById(R.id.input_des), "牙疼去医院");
        click(ask, "提交");
        assertEquals("提交请假成功！！！", toast());
        // A teacher's request is stored already approved (checkType 1), with staffId set to the
        // teacher's id "1".
        JsonObject leave = assertStored(1, 1, 1, TODAY + " 05:30", TODAY + " 12:30", "牙疼去医院");
        assertEquals("1", Store.text(leave, "staffId"));

        // The "login" preferences are cleared before logging in again as the parent in the same
        // test.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
        server.setVip(1);
        StudentLeaveListActivity list = parentLeaveList();
        assertTrue(shown(list).contains("请假类型：病假\n开始时间:" + TODAY + " 05:30\n结束时间:" + TODAY + " 12:30\n请假事由:牙疼去医院"));
        assertEquals(R.drawable.leave_select2, badge(list, "请假事由:牙疼去医院"));
    }

    /** A leader without a class (501) reaches LeaderAskLeaveActivity: grade → class → student, stored approved. */
    @Test
    public void leaderAsksLeaveThroughGradeAndClass() {
        click(login("13800000003", PASSWORD, true), "学生请假");
        StuAskleaveActivity review = next();
        // The ask button shows for this account even though it has no class.
        assertEquals(View.VISIBLE, review.findViewById(R.id.iv_nav_right).getVisibility());
        review.findViewById(R.id.iv_nav_right).performClick();
        LeaderAskLeaveActivity ask = next();
        ask.findViewById(R.id.tv_select_grade).performClick();
        // Three pickers in turn: grade index 2, class index 0 (shown as "(1)班"), student index 2
        // (陈小明, studentId 1).
        pick(2);
        ask.findViewById(R.id.tv_select_class).performClick();
        pick(0);
        ask.findViewById(R.id.tv_select_student).performClick();
        pick(2);
        assertTrue(shown(ask).contains("班级\n(1)班\n选择 ›\n学生\n陈小明"));
        click(ask, "请假类型");
        // Index 2 on the type wheel gives leaveType 2.
        pick(2);
        click(ask, "开始时间");
        pick();
        click(ask, "结束时间");
        pick(-1, -1, -1, 20);
        type(ask.findViewById(R.id.input_des), "家中有事");
        click(ask, "提交");
        assertEquals("提交请假成功！！！", toast());
        assertEquals("3", Store.text(assertStored(1, 1, 2, TODAY + " 05:30", TODAY + " 20:30", "家中有事"), "staffId"));
    }

    /** A teacher without a class who is no leader gets the code's toast, and no way to ask leave. */
    @Test
    public void teacherWithoutClassIsTold() {
        click(login("13800000002", PASSWORD, true), "学生请假");
        StuAskleaveActivity review = next();
        assertEquals("您还没有加入任何班级！", toast());
        // With the ask button gone, this account has no way to open an ask screen.
        assertEquals(View.GONE, review.findViewById(R.id.iv_nav_right).getVisibility());
    }

    private static StudentLeaveListActivity parentLeaveList() {
        click(login(PARENT, PASSWORD, false), "学生请假");
        return next();
    }

    /** Sets the wheels of the picker that shows (one value each, -1 keeps it) and confirms. */
    private static void pick(int... values) {
        // Must be called right after the click that opened the picker, since only the newest
        // dialog is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth first, so values[i] goes to the i-th wheel in layout order.
        // Passing more values than there are wheels throws IndexOutOfBoundsException.
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            // Any negative value leaves that wheel at its current value.
            if (values[i] >= 0) {
                wheels.get(i).setValue(values[i]);
            }
        }
        // Nothing is applied until 确定 is clicked.
        click(dialog, "确定");
    }

    private static void wheels(View view, List<NumberPicker> out) {
        // A NumberPicker is collected without visiting its own children, so its internal views are
        // not searched.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The newest leave row: for that student, state, type, dates and reason. */
    private static JsonObject assertStored(int studentId, int checkType, int leaveType, String begin, String end, String reason) {
        List<JsonObject> leaves = server.store.table("leaves");
        // The newest row is the last one in the table; an empty table throws here.
        JsonObject leave = leaves.get(leaves.size() - 1);
        // studentId, checkType and leaveType are read as ints; the date and reason fields are read
        // as text.
        assertEquals(studentId, leave.get("studentId").getAsInt());
        assertEquals(checkType, leave.get("checkType").getAsInt());
        assertEquals(leaveType, leave.get("leaveType").getAsInt());
        assertEquals(begin, Store.text(leave, "beginDate"));
        assertEquals(end, Store.text(leave, "endDate"));
        assertEquals(reason, Store.text(leave, "leaveReason"));
        return leave;
    }

    /** The state badge (a drawable) of the leave row that shows the text. */
    private static int badge(Activity list, String text) {
        View row = find(list.getWindow().getDecorView(), text);
        // The matched text must sit inside a view with id zx_list_adapter. Otherwise the climb
        // reaches the window root, where the cast fails.
        while (row.getId() != R.id.zx_list_adapter) {
            row = (View) row.getParent();
        }
        // getCreatedFromResId returns the drawable resource the background came from, so it can be
        // compared with R.drawable constants.
        return shadowOf(row.findViewById(R.id.tv_state).getBackground()).getCreatedFromResId();
    }
}
