/*
 * Drives the class forum for both roles against the server: listing posts, opening a post's
 * details, replying, releasing posts with pictures, and deleting posts and replies. Each step
 * checks both the shown text and the rows in server.store. The private helpers carry the shared
 * steps: navRight and open move to the next screen, release waits out the picture uploads, reply
 * and deleteRow wait for their toasts plus a short delay, and row, deleteButton and canDelete find
 * a list row by its text and then its delete control.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.func.mychild.classforum.ClassForumActivity;
import com.jaldavik.chaui.func.mychild.classforum.CpostingsDetailsActivity;
import com.jaldavik.chaui.func.mychild.classforum.CpostingsReleaseActivity;
import com.jaldavik.chaui.func.mywork.classforum.ClassPostingsActivity;
import com.jaldavik.chaui.func.mywork.classforum.TCpostingsReleaseActivity;
import com.jaldavik.chaui.server.Store;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The class forum: the parent's (ClassForumActivity) and the teacher's (ClassPostingsActivity). A tall screen shows every row. */
public class ForumTest extends AppTestCase {

    @Test
    public void parentListsRepliesReleasesAndDeletes() throws Exception {
        server.setVip(1);
        ClassForumActivity forum = parentForum();
        assertTrue(shown(forum).contains("班级植物角"));
        // The parent's list shows one stored post and leaves out another.
        assertFalse(shown(forum).contains("运动会加油"));

        CpostingsDetailsActivity details = open(forum, "亲子阅读打卡");
        assertTrue(shown(details).contains("坚持得很好，继续加油！\n"));
        assertTrue(shown(details).contains("陈小明爸爸\n谢谢王老师。\n"));
        reply(details, "我们也会坚持");
        JsonObject mine = store("replies", "content", "我们也会坚持");
        // The parent's reply is stored against post 2 with relayerID 1 and relayerType 1; the
        // teacher's reply later is stored with relayerType 0.
        assertEquals("2 1 1", Store.text(mine, "postingsId") + " " + Store.text(mine, "relayerID") + " " + Store.text(mine, "relayerType"));
        // Sending a reply closes the details screen, so the screen is opened again before the
        // reply is deleted.
        assertTrue(details.isFinishing());

        details = open(forum, "亲子阅读打卡");
        deleteRow(details, "我们也会坚持", "删除留言成功!");
        assertNull(store("replies", "content", "我们也会坚持"));

        CpostingsReleaseActivity release = navRight(forum);
        type(release.findViewById(R.id.title), "春游照片");
        type(release.findViewById(R.id.content), "孩子们玩得很开心");
        // Two pictures fill img1 and img2, and the unused img3 is stored as an empty string.
        addPictures(release, 2);
        release(release);
        JsonObject post = store("posts", "title", "春游照片");
        // sendRole 1 marks a parent's post; the teacher's post below is stored with 0.
        assertEquals("1 1 1 孩子们玩得很开心", Store.text(post, "sendRole") + " " + Store.text(post, "parentId") + " "
                + Store.text(post, "classId") + " " + Store.text(post, "content"));
        assertEquals("", Store.text(post, "img3"));
        // The second picture was uploaded under the class's folder and can be read back.
        try (InputStream in = new URL(server.url() + "/img/m/cpostings/1/" + Store.text(post, "img2")).openStream()) {
            assertTrue(in.read() >= 0);
        }

        // Reloads the list so the new post appears in it.
        refresh(forum, R.id.pcpry);
        View row = row(forum, "春游照片");
        // A post with two pictures shows the second image view and hides the third.
        assertTrue(row.findViewById(R.id.img2).isShown());
        assertFalse(row.findViewById(R.id.img3).isShown());
        deleteRow(forum, "春游照片", "删除帖子成功!");
        assertFalse(shown(forum).contains("春游照片"));
        assertNull(store("posts", "title", "春游照片"));
    }

    @Test
    public void teacherListsByClassReleasesRepliesAndDeletes() {
        Activity main = login(TEACHER, PASSWORD, true);
        click(main, "班级论坛");
        ClassPostingsActivity forum = next();
        HorizontalListView classes = forum.findViewById(R.id.my_horizontal);
        // Selects the first class in the horizontal picker; its posts load once the queued work
        // has run.
        classes.performItemClick(null, 0, 0);
        idle();
        assertTrue(shown(forum).contains("王丽\n"));
        assertTrue(shown(forum).contains("陈小明爸爸\n"));

        TCpostingsReleaseActivity release = navRight(forum);
        type(release.findViewById(R.id.title), "期末安排");
        type(release.findViewById(R.id.content), "下周一开始复习");
        // Releasing before a class is chosen only raises a toast.
        click(release, "发布");
        assertEquals("请选择想要发布的班级!", toast());
        release.findViewById(R.id.selectSubject).performClick();
        click(ShadowDialog.getLatestDialog(), "三年级(1)班");
        addPictures(release, 1);
        release(release);
        JsonObject post = store("posts", "title", "期末安排");
        // A teacher's post carries staffId, and its parentId shows as null.
        assertEquals("0 1 null 1", Store.text(post, "sendRole") + " " + Store.text(post, "staffId") + " "
                + Store.text(post, "parentId") + " " + Store.text(post, "classId"));
        // The uploaded picture is stored under a .jpg name.
        assertTrue(Store.text(post, "img1").endsWith(".jpg"));

        refresh(forum, R.id.cpry);
        CpostingsDetailsActivity details = open(forum, "期末安排");
        reply(details, "请家长督促");
        assertEquals("0", Store.text(store("replies", "content", "请家长督促"), "relayerType"));
        details = open(forum, "期末安排");
        assertTrue(shown(details).contains("王丽\n请家长督促\n"));
        deleteRow(details, "请家长督促", "删除留言成功!");
        assertNull(store("replies", "content", "请家长督促"));

        deleteRow(forum, "期末安排", "删除帖子成功!");
        assertNull(store("posts", "title", "期末安排"));
    }

    @Test
    public void onlyMyPostsAndRepliesOfferDelete() {
        server.setVip(1);
        ClassForumActivity forum = parentForum();
        // Only the parent's own post offers delete. In the details, neither the post body nor the
        // teacher's reply can be deleted, but the parent's own reply can.
        assertFalse(canDelete(forum, "班级植物角"));
        assertTrue(canDelete(forum, "亲子阅读打卡"));
        CpostingsDetailsActivity details = open(forum, "亲子阅读打卡");
        assertFalse(canDelete(details, "今天和孩子一起读了《小王子》。"));
        assertFalse(canDelete(details, "坚持得很好，继续加油！"));
        assertTrue(canDelete(details, "谢谢王老师。"));
        details = open(forum, "班级植物角");
        assertFalse(canDelete(details, "孩子回家一直在说这件事，谢谢老师！"));
        // The details of a post with pictures show its second image.
        assertTrue(row(details, "同学们带来的绿植已经发芽啦！").findViewById(R.id.img2).isShown());
    }

    @Test
    public void releaseTakesUpToFourPicturesAndNeedsTitleAndContent() {
        server.setVip(1);
        CpostingsReleaseActivity release = navRight(parentForum());
        // Four pictures reach the limit, so a fifth tap on the add button starts no picker.
        addPictures(release, 4);
        release.findViewById(R.id.iv_add_hmwk_img).performClick();
        assertNull(nextStarted());
        // The title is checked before the content, and neither failed attempt creates a post.
        click(release, "发布");
        assertEquals("请输入想要发布的标题!", toast());
        type(release.findViewById(R.id.title), "标题");
        click(release, "发布");
        assertEquals("请输入想要发布的内容!", toast());
        assertEquals(4, ((RecyclerView) release.findViewById(R.id.vr_hmwk_list)).getAdapter().getItemCount());
        // posts still holds only its three stored rows.
        assertEquals(3, server.store.table("posts").size());
    }

    private static ClassForumActivity parentForum() {
        click(login(PARENT, PASSWORD, false), "班级论坛");
        return next();
    }

    /**
     * Taps the title bar's right button and returns the screen that tap starts; the caller's
     * assignment fixes T.
     */
    private static <T extends Activity> T navRight(Activity screen) {
        screen.findViewById(R.id.iv_nav_right).performClick();
        return next();
    }

    private static <T extends Activity> T open(Activity list, String title) {
        click(list, title);
        return next();
    }

    /**
     * Each picture needs its own tap on the add button followed by a picked picture.
     */
    private static void addPictures(Activity release, int count) {
        for (int i = 0; i < count; i++) {
            release.findViewById(R.id.iv_add_hmwk_img).performClick();
            pickPicture(release);
        }
    }

    /** Taps 发布 and lets the upload chain (3 s a picture) and the post run. */
    private static void release(Activity release) {
        click(release, "发布");
        // Polls up to five times and advances 3 s each time, so up to 15 s pass; four pictures at
        // 3 s each need 12 s.
        for (int i = 0; i < 5 && !"发布帖子成功!".equals(toast()); i++) {
            later(3000);
        }
        assertEquals("发布帖子成功!", toast());
        // One more second lets the release screen close after its success toast.
        later(1000);
        assertTrue(release.isFinishing());
    }

    private static void reply(CpostingsDetailsActivity details, String text) {
        click(details, "回复");
        type(details.findViewById(R.id.replyContent), text);
        click(details, "发送");
        assertEquals("发送留言成功!", toast());
        // Gives the details screen a second to close after the toast.
        later(1000);
    }

    private static void refresh(Activity list, int id) {
        ((XRecyclerView) list.findViewById(id)).refresh();
        // Runs the reload so the list holds the new rows.
        idle();
    }

    /** The list row (zx_list_adapter) that shows the text. */
    private static View row(Activity screen, String text) {
        TextView view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("nothing shows \"" + text + "\"", view);
        View row = view;
        // Climbs the parents up to the row root. The text must lie inside a zx_list_adapter row,
        // or the climb reaches the window root and the cast fails.
        while (row.getId() != R.id.zx_list_adapter) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View deleteButton(Activity screen, String text) {
        View row = row(screen, text);
        View button = row.findViewById(R.id.noDeleteButton);
        // A row shows either noDeleteButton or deleteButton. The method returns noDeleteButton
        // when it is visible, and otherwise deleteButton, which can be null.
        return button.isShown() ? button : row.findViewById(R.id.deleteButton);
    }

    private static boolean canDelete(Activity screen, String text) {
        // A null control and a hidden control both count as no delete offered.
        return deleteButton(screen, text) != null && deleteButton(screen, text).isShown();
    }

    private static void deleteRow(Activity screen, String text, String done) {
        View button = deleteButton(screen, text);
        // Fails if the row offers no visible control.
        assertTrue(button.isShown());
        button.performClick();
        // Deletion goes through the confirm dialog, and its 确认 button sends the request.
        click(ShadowDialog.getLatestDialog(), "确认");
        assertEquals(done, toast());
        // Gives the screen a second to update after the toast.
        later(1000);
    }

    private static JsonObject store(String table, String field, String value) {
        // Looks up a stored row by one field; the tests treat null as no such row.
        return server.store.find(table, field, value);
    }
}
