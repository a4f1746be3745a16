/*
 * Checks the teacher's own sign-ins, the abnormal-temperature monitor and the class's pick-ups by
 * logging in through open and tapping a function of the home grid. Each screen first shows today's
 * records. popupMonth taps the date view by its current year-and-month text, then picks a month
 * with AttendanceTest's pickMonth; pickDay then selects one day. An empty day or month is reported
 * by a toast, which several tests assert. The access cases check the no_permission view and the
 * no-class toast.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.view.View;

import com.jaldavik.chaui.func.mywork.attend.TeacherAttendActivity;
import com.jaldavik.chaui.func.mywork.epidemic.EpidemicMonitorActivity;
import com.jaldavik.chaui.func.mywork.pickup.PPickupActivity;
import com.jaldavik.chaui.widget.photo.PhotosPagerActivity;

import org.joda.time.LocalDate;
import org.junit.Test;

import static com.jaldavik.chaui.AttendanceTest.pickDay;
import static com.jaldavik.chaui.AttendanceTest.pickMonth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The teacher's sign-ins, the temperature monitor and the class's pick-ups (a tall screen shows whole lists). */
public class TeacherAttendanceTest extends AppTestCase {
    /** 李强: no class, no school-wide permission. 张伟: a leader. */
    static final String NO_CLASS = "13800000002";
    /**
     * Leader account; the same number as NoticeTest.LEADER.
     */
    static final String LEADER = "13800000003";

    /** Logs in as the teacher and opens a function of the home grid. */
    static <T extends Activity> T open(String phone, String function) {
        Activity main = login(phone, PASSWORD, true);
        click(main, function);
        return next();
    }

    static void popupMonth(Activity screen, int year, int month) {
        // The date view shows today's year and month in the pattern yyyy年M月, and the click targets
        // that text.
        click(screen.findViewById(R.id.date), new LocalDate().toString("yyyy年M月"));
        pickMonth(year, month);
    }

    @Test
    public void ownSignInsByDay() {
        TeacherAttendActivity screen = open(TEACHER, "校园签到");
        assertTrue(shown(screen).contains("07:25\n您 在东门闸机签到, 体温36.5℃"));

        // After the switch to another month, the toast reports no sign-in records; day 8 then
        // holds two.
        popupMonth(screen, 2021, 6);
        assertEquals("无签到记录", toast());
        pickDay(screen, 8);
        assertTrue(shown(screen).contains("07:20\n您 在东门闸机签到, 体温36.4℃\n17:30\n您 在东门闸机签到\n"));

        ((View) find(screen.findViewById(R.id.lv), "17:30").getParent()).findViewById(R.id.iv_pic).performClick();
        // Tapping the picture of the 17:30 record opens the photo pager, which must show one
        // photo, "1/1".
        PhotosPagerActivity photos = next();
        assertTrue(shown(photos).contains("1/1"));
    }

    @Test
    public void abnormalTemperaturesByDay() {
        EpidemicMonitorActivity screen = open(LEADER, "疫情监控");
        // A leader can open the monitor, so the no_permission view stays invisible.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.no_permission).getVisibility());
        assertTrue(shown(screen).contains("07:35\n小学五年级(2)班 陈小红同学\n在西门闸机测温异常 37.8℃"));

        popupMonth(screen, 2021, 6);
        assertEquals("无测温异常记录", toast());
        pickDay(screen, 8);
        assertTrue(shown(screen).contains("07:38\n小学三年级(1)班 李浩然同学\n在东门闸机测温异常 37.6℃"));
        // Day 8 shows only that day's abnormal readings, so today's student is gone.
        assertFalse(shown(screen).contains("陈小红"));
    }

    @Test
    public void temperaturesNeedPermission() {
        EpidemicMonitorActivity screen = open(TEACHER, "疫情监控");
        // A head teacher without school-wide permission gets the no_permission view and no
        // readings.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_permission).getVisibility());
        assertFalse(shown(screen).contains("测温异常"));
    }

    @Test
    public void pickUpsOfTheHeadTeachersClass() {
        PPickupActivity screen = open(TEACHER, "接送通知");
        assertTrue(shown(screen).contains("16:38\n家长 陈小明妈妈\n在东门接送机签到接送小孩陈小明\n"
                + "16:42\n家长 王子涵爸爸\n在东门接送机签到接送小孩王子涵"));
        // Picks day 1, or day 2 when today is the 1st, so the chosen day is never today and has no
        // pick-ups.
        pickDay(screen, new LocalDate().getDayOfMonth() == 1 ? 2 : 1);
        assertEquals("无接送记录", toast());
    }

    @Test
    public void pickUpsNeedAClass() {
        PPickupActivity screen = open(NO_CLASS, "接送通知");
        // A teacher with no class gets the "not in any class" toast, and no pick-up rows are
        // listed.
        assertEquals("您还没有加入任何班级", toast());
        assertFalse(shown(screen).contains("家长 "));
    }
}
