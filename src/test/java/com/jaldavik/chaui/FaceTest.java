/*
 * Exercises face collection for a parent, a child and a teacher. Each test opens the collection
 * screen, checks the shown status line, picks a picture and submits it, then checks the success
 * toast, the locked status and the stored record. assertPassedAndServed links the screen to the
 * server store by checking updateResults and fetching the stored picture from the address Utils
 * builds. assertLockedOnTap checks that tapping a locked face raises the lock notice.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.func.mychild.faceCollerct.ChildActivity;
import com.jaldavik.chaui.func.mychild.faceCollerct.ParentActivity;
import com.jaldavik.chaui.func.mywork.collect.TFaceCollectActivity;
import com.jaldavik.chaui.server.Store;
import com.jaldavik.chaui.util.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Faces for the gate: the child's, the parents' and a teacher's, with their status and lock. */
public class FaceTest extends AppTestCase {

    /** The parents' faces: the first parent's locked face, switching to the other parent, an upload. */
    @Test
    public void parentFacesSwitchAndUpload() throws IOException {
        click(login(PARENT, PASSWORD, false), "家长人脸采集");
        ParentActivity screen = next();
        assertTrue(shown(screen).contains("爸爸\n切换家长\n人脸头像（点击右侧头像选择）\n(人脸审核通过)\n照片已锁定"));
        // The first parent's face has already passed review and is locked, so tapping it brings up
        // the lock notice.
        assertLockedOnTap(screen, R.id.iv_face);

        click(screen, "切换家长");
        // The switch dialog lists both parents; choosing the second shows a face not yet chosen,
        // with a 提交 button.
        click(ShadowDialog.getLatestDialog(), "妈妈");
        dismissDialogs();
        assertTrue(shown(screen).contains("妈妈\n切换家长\n人脸头像（点击右侧头像选择）\n(请选择人脸头像)\n提交"));
        screen.findViewById(R.id.iv_face).performClick();
        pickPicture(screen);
        click(screen, "提交");
        assertEquals("提交人脸成功", toast());
        assertTrue(shown(screen).contains("(人脸审核通过)\n照片已锁定"));
        // The upload belongs to the second parent, who is stored under id 2.
        assertPassedAndServed(server.store.find("parents", "id", 2), "parent");
    }

    /**
     * The child's face: a face that failed review; the picker left without a picture hands back nothing, a picked
     * picture uploads, passes and locks.
     */
    @Test
    public void childFaceFailedThenUploaded() throws IOException {
        // An updateResults of 2 is shown as a failed review; the value 1, checked after the
        // upload, is shown as passed.
        server.store.find("students", "id", 1).addProperty("updateResults", 2);
        click(login(PARENT, PASSWORD, false), "小孩人脸采集");
        ChildActivity child = next();
        dismissDialogs();
        assertTrue(shown(child).contains("陈小明同学\n人脸头像（点击右侧头像选择）\n(人脸审核失败)\n提交"));

        child.findViewById(R.id.iv_stuFace).performClick();
        // Takes the picker the tap started and answers it with RESULT_CANCELED and no data, so no
        // picture is held and 提交 only asks for a new one.
        Intent select = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(child).receiveResult(select, Activity.RESULT_CANCELED, null);
        click(child, "提交");
        assertEquals("请拍摄新的人脸图片", toast());

        child.findViewById(R.id.iv_stuFace).performClick();
        pickPicture(child);
        click(child, "提交");
        assertEquals("提交人脸成功", toast());
        assertTrue(shown(child).contains("(人脸审核通过)\n照片已锁定"));
        assertPassedAndServed(server.store.find("students", "id", 1), "student");
        assertLockedOnTap(child, R.id.iv_stuFace);
    }

    /** A teacher without a face picks one; it uploads and the status follows. */
    @Test
    public void teacherFaceUpload() throws IOException {
        // Logs in with another staff account, whose screen shows no face yet.
        click(login("13800000002", PASSWORD, true), "人脸采集");
        TFaceCollectActivity screen = next();
        dismissDialogs();
        assertTrue(shown(screen).contains("李强\n人脸头像（点击右侧头像选择）\n(请选择人脸头像)\n提交"));
        screen.findViewById(R.id.iv_stuFace).performClick();
        pickPicture(screen);
        click(screen, "提交");
        assertEquals("提交人脸成功", toast());
        assertTrue(shown(screen).contains("(人脸审核通过)\n照片已锁定"));
        assertPassedAndServed(server.store.find("staff", "id", 2), "teacher");
    }

    private static void assertLockedOnTap(Activity screen, int face) {
        screen.findViewById(face).performClick();
        // Runs the queued work so the dialog from the tap is showing before its text is read.
        idle();
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前用户照片已锁定，更改请咨询学校工作人员"));
        // Closes the notice so later steps start without it.
        dismissDialogs();
    }

    /** The person's face passed, and its picture is served where Utils builds its address. */
    private static void assertPassedAndServed(JsonObject person, String kind) throws IOException {
        assertEquals(1, person.get("updateResults").getAsInt());
        String id = Store.text(person, "id");
        String name = Store.text(person, "facePicUrl");
        // The kind picks which Utils address builder is used; any kind other than student or
        // parent is treated as staff.
        String url = kind.equals("student") ? Utils.getStudentImgUrl("1", id, name)
                : kind.equals("parent") ? Utils.getParentImgUrl("1", id, name) : Utils.getStaffImgUrl("1", id, name);
        try (InputStream in = new URL(url).openStream()) {
            // A JPEG starts with the bytes 0xFF 0xD8, so reading these two shows that a real
            // picture is served at that address.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
