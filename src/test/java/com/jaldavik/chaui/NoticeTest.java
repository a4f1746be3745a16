/*
 * Drives the notice screens through the app as a parent, a head teacher and a leader, then checks
 * what the screens show and what the server's store holds. Each test taps its way in, and small
 * helpers carry the steps. open and navRight tap a view and return the activity the tap started.
 * row climbs from a text to its list row, and deleteRow confirms the dialog and waits for the row
 * to go. Switching accounts goes through loginAgain, because a saved login would sign the old
 * account in again. Some tests edit store rows before logging in, so their starting data differs
 * from the defaults.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.func.mychild.notice.ClassNoticeActivity;
import com.jaldavik.chaui.func.mychild.notice.NoticeDetailsActivity;
import com.jaldavik.chaui.func.mywork.notice.ReleaseNoticeActivity;
import com.jaldavik.chaui.server.Store;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Class and school notices: the parent's lists and details, the teacher's lists, releases and deletions. */
public class NoticeTest extends AppTestCase {
    /**
     * Leader account; the school notices it releases are expected to carry staffid 3.
     */
    static final String LEADER = "13800000003";
    /**
     * Content of class notice id 1; confirming or deleting this text is then checked on store row
     * id 1.
     */
    private static final String MEETING = "本周五下午三点在三年级(1)班教室召开家长会，请各位家长准时参加。";
    /**
     * Content of class notice id 2; a notice released during a test must be listed above it.
     */
    private static final String HOLIDAY = "端午节放假三天（6月12日至14日），6月15日正常上课，请家长做好孩子的安全教育。";

    @Test
    public void parentReadsSchoolNotices() {
        Activity list = open(login(PARENT, PASSWORD, false), "学校通知");
        // Checks the order only: the summer safety notice must come before the open day notice.
        assertTrue(shown(list).indexOf("暑假安全教育") < shown(list).indexOf("校园开放日"));
        NoticeDetailsActivity details = open(list, "暑假安全教育");
        // The details screen lists the title, the publisher label and the publisher's name in that
        // order.
        assertTrue(shown(details).contains("暑假安全教育\n发布人：\n张伟\n"));
        assertTrue(shown(details).contains("暑假将至，请家长督促孩子注意防溺水、交通和用电安全。"));
        // A school notice's details offer no 确认已读 (confirm read) button; only class notices do.
        assertFalse(shown(details).contains("确认已读"));
    }

    @Test
    public void parentConfirmsClassNoticeRead() {
        ClassNoticeActivity list = open(login(PARENT, PASSWORD, false), "班级通知");
        // Each class-list entry shows the publisher's name directly above the notice content.
        assertTrue(shown(list).contains("王丽\n" + HOLIDAY));
        assertFalse(shown(list).contains("英语口语比赛"));
        // The content text is tapped, not the title; the details screen still shows the title,
        // 家长会通知.
        NoticeDetailsActivity details = open(list, MEETING);
        assertTrue(shown(details).contains("家长会通知\n发布人：\n王丽\n"));
        click(details, "确认已读");
        assertEquals("确认已读!", toast());
        // readflag holds comma-terminated parent ids. This parent's id is 1 and notice 1 holds no
        // flags yet, so one confirmation leaves "1,".
        assertEquals("1,", Store.text(server.store.find("classNotices", "id", 1), "readflag"));
    }

    @Test
    public void headTeacherReleasesAndDeletesClassNotices() {
        Activity list = open(login(TEACHER, PASSWORD, true), "班级通知");
        ReleaseNoticeActivity release = navRight(list);
        // The release screen comes prefilled with the head teacher's class, (1)班.
        assertEquals("(1)班", text(release, R.id.noticeClassName));
        // Closes the release screen so that later taps act on the list again.
        release.finish();
        // Taps the first class in the strip before the list's rows are used.
        chooseClass(list, R.id.my_horizontal);
        // A head teacher reading a class notice gets no confirm-read button.
        assertFalse(shown(open(list, MEETING)).contains("确认已读"));
        deleteRow(list, MEETING, "删除通知成功!");
        assertNull(server.store.find("classNotices", "id", 1));

        release = navRight(list);
        type(release.findViewById(R.id.noticeTitle), "运动会");
        type(release.findViewById(R.id.noticeContent), "下周二举行秋季运动会");
        click(release, "发布");
        assertEquals("发送班级通知成功!", toast());
        // Lets a second pass; only after it is the release screen expected to be finishing.
        later(1000);
        assertTrue(release.isFinishing());
        // The new row must carry the head teacher's class id 1 and staff id 1.
        assertEquals("1 1", Store.text(stored("classNotices", "运动会"), "classId") + " " + Store.text(stored("classNotices", "运动会"), "staffid"));
        // Chooses the class again so that the list shows the new notice.
        chooseClass(list, R.id.my_horizontal);
        assertTrue(shown(list).indexOf("下周二举行秋季运动会") < shown(list).indexOf(HOLIDAY));

        // The parent's class list must then show the released notice under the same publisher.
        assertTrue(shown(open(loginAgain(PARENT, false), "班级通知")).contains("王丽\n下周二举行秋季运动会"));
    }

    @Test
    public void leaderReleasesAndDeletesSchoolNotices() {
        Activity list = open(login(LEADER, PASSWORD, true), "校园通知");
        // The leader owns the open day notice, so its row offers deletion.
        deleteRow(list, "校园开放日", "删除通知成功!");
        assertNull(stored("schoolNotices", "校园开放日"));

        ReleaseNoticeActivity release = navRight(list);
        // The class chooser, sendClass, stays hidden when a school notice is released.
        assertFalse(release.findViewById(R.id.sendClass).isShown());
        type(release.findViewById(R.id.noticeTitle), "秋季开学");
        type(release.findViewById(R.id.noticeContent), "9月1日正式开学");
        click(release, "发布");
        assertEquals("发送学校通知成功!", toast());
        later(1000);
        assertEquals("3", Store.text(stored("schoolNotices", "秋季开学"), "staffid"));
        // Pulls the school list to refresh; the release alone is not expected to update it.
        refresh(list, R.id.tsxry);
        assertTrue(shown(list).contains("秋季开学\n"));

        assertTrue(shown(open(loginAgain(PARENT, false), "学校通知")).contains("秋季开学\n9月1日正式开学"));
    }

    /** Other teachers' notices offer no delete; only a leader may release school notices; an expired login on delete. */
    @Test
    public void onlyMineDeleteAndOnlyLeadersRelease() {
        Activity list = open(login(TEACHER, PASSWORD, true), "校园通知");
        assertTrue(shown(list).contains("校园开放日"));
        // The open day notice belongs to the leader, so a plain teacher's row hides its delete
        // button.
        assertFalse(row(list, "校园开放日").findViewById(R.id.deleteButton).isShown());
        // The release button is gone for a teacher who is not a leader.
        assertEquals(View.GONE, list.findViewById(R.id.iv_nav_right).getVisibility());

        list = open(loginAgain(LEADER, true), "校园通知");
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_nav_right).getVisibility());
        // Dropping every session invalidates the leader's token, so the next request is refused.
        server.store.sessions.clear();
        row(list, "校园开放日").findViewById(R.id.deleteButton).performClick();
        click(ShadowDialog.getLatestDialog(), "确认");
        // The refused delete shows the 登陆信息失效 (login expired) message in a dialog instead of a
        // toast.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登陆信息失效！请重新登陆"));
        // The row stays in the store because the delete was refused.
        assertNotNull(stored("schoolNotices", "校园开放日"));
    }

    /** Each parent's confirmation adds the parent once to the notice's read flags, also beside a longer id that ends in it. */
    @Test
    public void readFlagsArePerParentAndAddedOnce() {
        // Notice 1 starts with flag "11,", an id that ends in this parent's id 1, so a substring
        // match would wrongly count the parent as having read it.
        server.store.find("classNotices", "id", 1).addProperty("readflag", "11,");
        ClassNoticeActivity list = open(login(PARENT, PASSWORD, false), "班级通知");
        NoticeDetailsActivity details = open(list, HOLIDAY);
        click(details, "确认已读");
        // A second tap on the same notice must not add the parent again.
        click(details, "确认已读");
        // Notice 2 is expected to hold "2," already, so one append gives "2,1," despite the two
        // taps.
        assertEquals("2,1,", Store.text(server.store.find("classNotices", "id", 2), "readflag"));
        click(open(list, MEETING), "确认已读");
        // The parent's "1," is added after "11,", which gives "11,1,".
        assertEquals("11,1,", Store.text(server.store.find("classNotices", "id", 1), "readflag"));
    }

    static <T extends Activity> T open(Activity screen, String text) {
        // The text must be on screen; the returned activity is whatever next() reports the tap
        // started.
        click(screen, text);
        return next();
    }

    static <T extends Activity> T navRight(Activity screen) {
        // iv_nav_right is the release button on the title bar of the notice lists.
        screen.findViewById(R.id.iv_nav_right).performClick();
        return next();
    }

    /** Logs in with another account: the saved one would log in by itself. */
    static <T extends Activity> T loginAgain(String phone, boolean teacher) {
        // commit writes the cleared preferences at once, so the following login cannot see the old
        // account.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
        return login(phone, PASSWORD, teacher);
    }

    /** Taps the first class of the screen's class strip. */
    static void chooseClass(Activity screen, int strip) {
        ((HorizontalListView) screen.findViewById(strip)).performItemClick(null, 0, 0);
        // Runs the work the item click posted, so the class's notices are loaded before the test
        // reads them.
        idle();
    }

    static void refresh(Activity screen, int id) {
        ((XRecyclerView) screen.findViewById(id)).refresh();
        // Runs the posted refresh work before the list is read.
        idle();
    }

    /** The list row (zx_list_adapter) that shows the text. */
    static View row(Activity screen, String text) {
        View row = find(screen.getWindow().getDecorView(), text);
        // Fails with the missing text in its message rather than failing later on a null view.
        assertNotNull("nothing shows \"" + text + "\"", row);
        // The text must sit inside a zx_list_adapter row; otherwise the climb runs out of parents
        // and throws.
        while (row.getId() != R.id.zx_list_adapter) {
            row = (View) row.getParent();
        }
        return row;
    }

    static void deleteRow(Activity screen, String text, String done) {
        View row = row(screen, text);
        // Clicks deleteButton when it is shown and noDeleteButton otherwise, so either row layout
        // can be driven.
        View button = row.findViewById(R.id.deleteButton).isShown() ? row.findViewById(R.id.deleteButton) : row.findViewById(R.id.noDeleteButton);
        button.performClick();
        // Deletion needs the 确认 (confirm) button of the dialog the tap opened.
        click(ShadowDialog.getLatestDialog(), "确认");
        assertEquals(done, toast());
        // The row is expected to leave the list only once a second has passed after the success
        // toast.
        later(1000);
        assertFalse(shown(screen).contains(text));
    }

    static String text(Activity screen, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static JsonObject stored(String table, String title) {
        // Looks up the row by its title column, through the store's find.
        return server.store.find(table, "title", title);
    }
}
