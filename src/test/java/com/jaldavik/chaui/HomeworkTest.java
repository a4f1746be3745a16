/*
 * Checks homework for both roles through the server: a parent lists homework, opens the details
 * and marks it done, and a teacher lists a class's homework, releases new homework with pictures
 * and deletes it. Navigation and row lookup come from NoticeTest's helpers. The local release
 * helper fills in the form, waits for the stored row and returns it so the tests can assert on its
 * fields.
 */
package com.jaldavik.chaui;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.func.mychild.homework.HomewrokDetailsActivity;
import com.jaldavik.chaui.func.mywork.homework.ReleaseHomeworkActivity;
import com.jaldavik.chaui.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import static com.jaldavik.chaui.NoticeTest.chooseClass;
import static com.jaldavik.chaui.NoticeTest.deleteRow;
import static com.jaldavik.chaui.NoticeTest.loginAgain;
import static com.jaldavik.chaui.NoticeTest.navRight;
import static com.jaldavik.chaui.NoticeTest.open;
import static com.jaldavik.chaui.NoticeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Homework: the parent's list, details and "done"; the teacher's list by class, release and deletion. */
public class HomeworkTest extends AppTestCase {
    /**
     * Texts of two stored homeworks used to find rows; TEXT is the one stored with id 1.
     */
    private static final String MATHS = "完成数学练习册第35页。";
    private static final String TEXT = "背诵课文《荷花》第二、三自然段，明天检查。";

    /** "Done" stores the parent once beside the other parents' flags. */
    @Test
    public void parentMarksHomeworkDone() {
        server.setVip(1);
        Activity list = open(login(PARENT, PASSWORD, false), "家庭作业");
        // MATHS is listed above TEXT, and a third stored homework is not shown to the parent.
        assertTrue(shown(list).indexOf(MATHS) < shown(list).indexOf(TEXT));
        assertFalse(shown(list).contains("完成口算题卡第12页。"));
        HomewrokDetailsActivity details = open(list, MATHS);
        assertTrue(shown(details).startsWith("作业详情\n数学\n李强\n"));
        click(details, "确认已完成作业");
        assertEquals("确认已完成作业!", toast());
        // The second confirm adds nothing more: doflag keeps a single 1, after the 2 already
        // there, giving 2,1,.
        click(details, "确认已完成作业");
        assertEquals("2,1,", Store.text(server.store.find("homeworks", "id", 2), "doflag"));
    }

    @Test
    public void teacherReleasesAndDeletesHomework() throws Exception {
        Activity list = open(login(TEACHER, PASSWORD, true), "发布作业");
        chooseClass(list, R.id.my_horizontal1);
        deleteRow(list, TEXT, "删除作业成功!");
        assertEquals(null, server.store.find("homeworks", "id", 1));

        JsonObject homework = release(list, "抄写生字两遍", 2);
        // classId, staffid and subjectId are all 1, and with two pictures img3 is empty, hence the
        // trailing space.
        assertEquals("1 1 1 ", Store.text(homework, "classId") + " " + Store.text(homework, "staffid") + " "
                + Store.text(homework, "subjectId") + " " + Store.text(homework, "img3"));
        try (InputStream in = new URL(server.url() + "/img/m/homework/1/" + Store.text(homework, "img2")).openStream()) {
            assertTrue(in.read() >= 0);
        }
        chooseClass(list, R.id.my_horizontal1);
        HomewrokDetailsActivity details = open(list, "抄写生字两遍");
        // The details header shows the subject, then the teacher's name.
        assertTrue(shown(details).startsWith("作业详情\n语文\n王丽\n"));
        assertTrue(details.findViewById(R.id.img2).isShown());
        assertFalse(details.findViewById(R.id.img3).isShown());
        // A teacher's details screen has no done button.
        assertFalse(shown(details).contains("确认已完成作业"));

        // Switches to the parent with setVip(1) to see the new homework in the parent's list.
        server.setVip(1);
        assertTrue(shown(open(loginAgain(PARENT, false), "家庭作业")).contains("抄写生字两遍"));
    }

    /** Class, subject and content are required; only my homework offers delete; a reused row shows its pictures. */
    @Test
    public void releaseRulesAndListRows() {
        Activity list = open(login(TEACHER, PASSWORD, true), "发布作业");
        chooseClass(list, R.id.my_horizontal1);
        // MATHS is 李强's homework, so its row hides noDeleteButton, while the teacher's own TEXT
        // row shows deleteButton.
        assertFalse(row(list, MATHS).findViewById(R.id.noDeleteButton).isShown());
        assertTrue(row(list, TEXT).findViewById(R.id.deleteButton).isShown());

        ReleaseHomeworkActivity release = navRight(list);
        // The subject is checked before the content.
        click(release, "发布");
        assertEquals("请先选择科目!", toast());
        release.findViewById(R.id.selectSubject).performClick();
        click(ShadowDialog.getLatestDialog(), "三年级(1)班 语文");
        click(release, "发布");
        assertEquals("请输入想要发布的作业内容!", toast());
        // Closes the half-filled form so that release can start a fresh one from the list.
        release.finish();

        release(list, "一张图", 1);
        // Choosing the class again reloads the list with the new row.
        chooseClass(list, R.id.my_horizontal1);
        release(list, "两张图", 2);
        chooseClass(list, R.id.my_horizontal1);
        // The two-picture row, drawn in a reused row, shows img2 but still hides img3.
        assertTrue(row(list, "两张图").findViewById(R.id.img2).isShown());
        assertFalse(row(list, "两张图").findViewById(R.id.img3).isShown());
    }

    /** Releases homework for the teacher's first class and subject with pictures; returns the stored row. */
    private static JsonObject release(Activity list, String content, int pictures) {
        ReleaseHomeworkActivity release = navRight(list);
        release.findViewById(R.id.selectSubject).performClick();
        click(ShadowDialog.getLatestDialog(), "三年级(1)班 语文");
        type(release.findViewById(R.id.homeworkContent), content);
        for (int i = 0; i < pictures; i++) {
            release.findViewById(R.id.iv_add_hmwk_img).performClick();
            pickPicture(release);
        }
        click(release, "发布");
        // Polls the store up to six times at 3 s each, allowing up to 18 s for the uploads and the
        // save.
        for (int i = 0; i < 6 && server.store.find("homeworks", "content", content) == null; i++) {
            later(3000);
        }
        assertEquals("发布作业成功!", toast());
        // One more second lets the form close.
        later(1000);
        assertTrue(release.isFinishing());
        return server.store.find("homeworks", "content", content);
    }
}
