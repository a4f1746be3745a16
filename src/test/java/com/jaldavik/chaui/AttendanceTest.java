package com.jaldavik.chaui;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldavik.chaui.func.mychild.attend.AttendanceActivity;
import com.jaldavik.chaui.func.mychild.dialRecords.RecordsActivity;
import com.jaldavik.chaui.func.mychild.pickup.PickUpActivity;
import com.jaldavik.chaui.widget.photo.PhotosPagerActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent's device records: campus sign-ins, pick-up notices, call records (a tall screen shows whole lists). */
public class AttendanceTest extends AppTestCase {

    /** Logs in as a parent of 陈小明 (a VIP child) and opens a function of the home grid. */
    static <T extends Activity> T open(String phone, String function) {
        // VIP set before login, so the paid functions open instead of showing "您还没有开通此功能" (see
        // BoothTest).
        server.setVip(1);
        Activity main = login(phone, PASSWORD, false);
        click(main, function);
        return next();
    }

    /** Picks a year and month in the calendar's popup (tap the calendar's title first) and confirms. */
    static void pickMonth(int year, int month) {
        // The latest popup is the calendar's year/month one, opened by tapping the calendar's
        // title.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((NumberPicker) content.findViewById(R.id.ypicker)).setValue(year);
        ((NumberPicker) content.findViewById(R.id.mpicker)).setValue(month);
        click(content, "确定");
    }

    /** Taps a day of the month the calendar shows. */
    static void pickDay(Activity screen, int day) {
        click(screen.findViewById(R.id.date), String.valueOf(day));
    }

    @Test
    public void signInsByDayAndPhoto() {
        AttendanceActivity screen = open(PARENT, "校园轨迹");
        assertTrue(shown(screen).contains("您的小孩 陈小明\n在东门闸机签到, 体温36.5℃"));
        assertTrue(shown(screen).contains("07:45"));

        // The title shows the current month with no leading zero, e.g. "2021年6月".
        click(screen.findViewById(R.id.date), new LocalDate().toString("yyyy年M月"));
        pickMonth(2021, 6);
        assertEquals("无签到记录", toast());
        pickDay(screen, 8);
        String list = shown(screen.findViewById(R.id.lv));
        // Earlier times come first in the list.
        assertTrue(list.indexOf("07:42") < list.indexOf("16:35"));
        assertTrue(list.contains("在东门闸机签到, 体温36.6℃"));
        pickDay(screen, 9);
        assertTrue(shown(screen).contains("您的小孩 陈小明\n在东门闸机签到\n"));

        // The time's parent is the row that holds the photo view.
        View row = (View) find(screen.findViewById(R.id.lv), "07:50").getParent();
        row.findViewById(R.id.iv_pic).performClick();
        PhotosPagerActivity photos = next();
        // "1/1": the pager holds one photo.
        assertTrue(shown(photos).contains("1/1"));
        photos.onBackPressed();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void pickUpsOfTheChild() {
        // 刘芳's link to 陈小明 has id 3: the notices are asked for by the student's id, not the link's.
        PickUpActivity screen = open("13900000002", "接送通知");
        assertTrue(shown(screen).contains("16:38\n家长 陈小明妈妈\n在东门接送机签到接送小孩陈小明"));
        assertFalse(shown(screen).contains("王子涵"));

        click(screen.findViewById(R.id.date), new LocalDate().toString("yyyy年M月"));
        pickMonth(2021, 6);
        assertEquals("无接送记录", toast());
        pickDay(screen, 8);
        assertTrue(shown(screen).contains("16:40\n家长 陈小明爸爸\n在东门接送机签到接送小孩陈小明"));
    }

    @Test
    public void callRecords() {
        RecordsActivity screen = open(PARENT, "通话记录");
        View list = screen.findViewById(R.id.callRecord);
        assertTrue(shown(list).contains("爸爸\n教学楼一楼话机\n06月09日 18:02\n妈妈\n教学楼一楼话机\n06月09日 12:20\n"
                + "爸爸\n教学楼一楼话机\n06月08日 12:10\n"));
        assertEquals(R.drawable.call_audio_fail, icon(find(list, "06月09日 18:02")));
        assertEquals(R.drawable.call_video_success, icon(find(list, "06月09日 12:20")));
        assertEquals(R.drawable.call_audio_success, icon(find(list, "06月08日 12:10")));
    }

    /** The call icon of the row that shows the text view. */
    private static int icon(TextView inRow) {
        View row = inRow;
        // findViewById also searches the view itself and its children, so the climb stops at the
        // first ancestor holding the icon.
        while (row.findViewById(R.id.statusImageView) == null) {
            row = (View) row.getParent();
        }
        // getCreatedFromResId gives the drawable resource the background was loaded from.
        return shadowOf(row.findViewById(R.id.statusImageView).getBackground()).getCreatedFromResId();
    }
}
