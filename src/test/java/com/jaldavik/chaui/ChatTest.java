/*
 * Drives the app's chat screens against the in-process server and checks both sides: what the
 * screen shows and the rows the server's store holds after a send. Messages are typed or recorded
 * and sent, and rows are inserted straight into the store to play the other party. pull() then
 * makes the screen fetch again. The parent tests first call server.setVip(1), because these
 * home-grid functions are locked for a child without VIP. open() scrolls the home grid to an item
 * before clicking it. last() reads the newest row of a table, so each check runs right after the
 * send it checks.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jaldavik.chaui.server.Store;
import com.jaldavik.chaui.func.mychild.communicate.ParentTeacherActivity;
import com.jaldavik.chaui.func.mychild.communicate.TLeaveMsgListActivity;
import com.jaldavik.chaui.func.mychild.leaveMsg.ChatActivity;
import com.jaldavik.chaui.func.mywork.leavemsg.PLeavemsgListActivity;
import com.jaldavik.chaui.func.mywork.leavemsg.TLeavemsgActivity;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jaldavik.chaui.widget.RecordButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The three chat screens (parent ↔ child, parent ↔ teacher, teacher ↔ parent) and the lists that lead to them. */
public class ChatTest extends AppTestCase {

    @Test
    public void chatWithMyChild() throws Exception {
        server.setVip(1);
        Activity main = login(PARENT, PASSWORD, false);
        // The position scrolls the RecyclerView grid so the item is laid out; a view that is not
        // laid out cannot be found by its text.
        open(main, "互动留言", 3);
        ChatActivity chat = next();
        assertTrue(shown(chat).contains("我数学测验考了一百分！"));

        EditText input = chat.findViewById(R.id.et_content);
        type(input, "明天见");
        // The cursor goes to the end, so the emojis are added after the typed text.
        input.setSelection(input.length());
        click(chat, "表情");
        // Two emojis are added and "删除" removes the last one, so the sent text is "明天见😀".
        click(chat.findViewById(R.id.rlEmotion), "😀");
        click(chat.findViewById(R.id.rlEmotion), "😁");
        click(chat.findViewById(R.id.rlEmotion), "删除");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        JsonObject text = last("childMessages");
        assertEquals("明天见😀", Store.text(text, "msg"));
        assertEquals("0", Store.text(text, "msgType"));
        // sendRole 1 marks the parent as sender, and msgType 0 marks a text message.
        assertEquals("1", Store.text(text, "sendRole"));

        // Switches the input to voice, which shows the record button.
        chat.findViewById(R.id.ivAudio).performClick();
        byte[] audio = record(chat.findViewById(R.id.btnAudio), 3000);
        JsonObject voice = last("childMessages");
        assertEquals("1", Store.text(voice, "msgType"));
        // A 3000 ms hold is stored as a duration of 3 (seconds), and the row shows it as 3".
        assertEquals("3", Store.text(voice, "duration"));
        // ISO-8859-1 maps each byte to one char, so comparing the two strings compares the
        // recorded bytes with the Base64-decoded message byte for byte.
        assertEquals(new String(audio, StandardCharsets.ISO_8859_1),
                new String(Base64.decode(Store.text(voice, "msg"), Base64.DEFAULT), StandardCharsets.ISO_8859_1));
        assertTrue(shown(chat).contains("3\""));

        // The voice row is copied as a template and turned into a text message whose sendRole 2
        // marks the child as sender.
        JsonObject fromChild = voice.deepCopy();
        fromChild.addProperty("sendRole", 2);
        fromChild.addProperty("msgType", 0);
        fromChild.addProperty("msg", "爸爸我到家了");
        server.store.insert("childMessages", fromChild);
        pull(chat);
        assertTrue(shown(chat).contains("爸爸我到家了"));
        assertEquals(6, ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter().getItemCount());
        // After the pull, the child's newly fetched message has readFlag 1, so opening the chat
        // marks it read.
        assertEquals("1", Store.text(last("childMessages"), "readFlag"));
    }

    @Test
    public void olderPagesAndReceivedVoice() throws Exception {
        server.setVip(1);
        // 24 extra rows with times 08:01 to 08:24, then a voice row at 09:00, give 25 new rows
        // that are newer than the seeded ones.
        for (int i = 1; i <= 24; i++) {
            JsonObject row = server.store.find("childMessages", "id", 1).deepCopy();
            row.addProperty("msg", "第" + i + "条");
            row.addProperty("dateTime", String.format("2021-06-10 08:%02d:00", i));
            server.store.insert("childMessages", row);
        }
        JsonObject voice = server.store.find("childMessages", "id", 1).deepCopy();
        voice.addProperty("msgType", 1);
        voice.addProperty("duration", 4);
        voice.addProperty("msg", Base64.encodeToString("voice".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        voice.addProperty("dateTime", "2021-06-10 09:00:00");
        server.store.insert("childMessages", voice);
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        // Every MediaPlayer the app creates reports a 4000 ms duration, so the voice row can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));

        open(login(PARENT, PASSWORD, false), "互动留言", 3);
        ChatActivity chat = next();
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        // The first page holds 20 rows, the newest ones: the voice row plus 第24条 down to 第6条. That
        // is why 第4条 is not shown.
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(shown(chat).contains("第4条"));
        click(chat, "4\"");
        assertTrue(player[0].isPlaying());
        // Playing the voice first writes its decoded bytes to a voice_ file under cache/audio,
        // which is read back here.
        File[] played = new File(chat.getCacheDir(), "audio").listFiles((dir, name) -> name.startsWith("voice_"));
        assertEquals("voice", new String(Files.readAllBytes(played[0].toPath()), StandardCharsets.UTF_8));

        pull(chat);
        // One pull loads the older page: the remaining 8 rows, 第5条 down to the seeded ones.
        assertEquals(28, list.getAdapter().getItemCount());
        assertTrue(shown(chat).contains("爸爸，今天放学晚点来接我，我要参加合唱排练。"));
        pull(chat);
        // A second pull finds nothing older, so the count stays at 28.
        assertEquals(28, list.getAdapter().getItemCount());
    }

    @Test
    public void teacherMessagesForParent() throws Exception {
        server.setVip(1);
        // Position 10 scrolls further down the grid, to where "老师留言" is.
        open(login(PARENT, PASSWORD, false), "老师留言", 10);
        TLeaveMsgListActivity teachers = next();
        assertTrue(shown(teachers).startsWith("老师留言"));
        assertTrue(shown(teachers).contains("请提醒孩子明天带好数学练习册。"));
        click(teachers, "王丽");
        ParentTeacherActivity chat = next();
        assertTrue(shown(chat).contains("小明最近上课很专注，表扬一下！"));
        type(chat.findViewById(R.id.et_content), "好的，谢谢王老师");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        JsonObject reply = last("teacherMessages");
        assertEquals("好的，谢谢王老师", Store.text(reply, "msg"));
        assertEquals("1", Store.text(reply, "sendRole"));
        // The reply keeps the conversation's staff (王丽, id 1) and the logged-in parent (id 1).
        assertEquals("1", Store.text(reply, "staffId"));
        assertEquals("1", Store.text(reply, "parentId"));
        pull(chat);
        assertTrue(shown(chat).contains("好的，谢谢王老师"));
    }

    @Test
    public void parentMessagesForTeacher() throws Exception {
        open(login(TEACHER, PASSWORD, true), "家长留言", 3);
        PLeavemsgListActivity parents = next();
        HorizontalListView classes = parents.findViewById(R.id.my_horizontal_p);
        View item = find(classes, "三年级(1)班");
        // The item is tapped through a real down/up touch at a point 5 px inside its top-left
        // corner, so the list's own touch handling picks it.
        tap(classes, item.getLeft() + 5, item.getTop() + 5);
        idle();
        assertTrue(shown(parents).contains("陈小明妈妈"));
        click(parents, "王老师，小明周四下午需要请假半天。");
        TLeavemsgActivity chat = next();
        // Opening the parent's message marks its row (id 4) read on the server.
        assertEquals("1", Store.text(server.store.find("teacherMessages", "id", 4), "readFlag"));
        type(chat.findViewById(R.id.et_content), "收到，已登记");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        JsonObject reply = last("teacherMessages");
        assertEquals("收到，已登记", Store.text(reply, "msg"));
        // sendRole 0 marks the teacher as sender, and parentId 2 is the parent who wrote the
        // message that was opened.
        assertEquals("0", Store.text(reply, "sendRole"));
        assertEquals("2", Store.text(reply, "parentId"));
        assertEquals("1", Store.text(reply, "staffId"));
        pull(chat);
        assertTrue(shown(chat).contains("收到，已登记"));
    }

    /** A parent who sent nothing shows no message, also on a row that showed another parent's before. */
    @Test
    public void parentRowShowsOnlyItsOwnMessage() {
        open(login("13800000002", PASSWORD, true), "家长留言", 3);
        PLeavemsgListActivity parents = next();
        HorizontalListView classes = parents.findViewById(R.id.my_horizontal_p);
        // Position 1 is chosen first, so the list rows fill with another class's parents before
        // the class switch below, and a row gets reused.
        classes.performItemClick(null, 1, 0);
        idle();
        NoticeTest.chooseClass(parents, R.id.my_horizontal_p);
        // date, name, message
        assertEquals("\n陈小明妈妈\n\n", shown(NoticeTest.row(parents, "陈小明妈妈")));
    }

    /**
     * Rows come in insertion order, so the last one is the newest; an empty table throws.
     */
    private static JsonObject last(String table) {
        List<JsonObject> rows = server.store.table(table);
        return rows.get(rows.size() - 1);
    }

    /**
     * Scrolls the chat to its top and pulls it down (swipe_chat). The pull starts the spinner's view animation, whose
     * end (View.onAnimationEnd, where the layout calls its listener) Robolectric's animation runner never calls: the
     * test calls it.
     */
    private static void pull(Activity chat) throws Exception {
        SwipeRefreshLayout swipe = chat.findViewById(R.id.swipe_chat);
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        // SwipeRefreshLayout only starts a pull when its child cannot scroll up, so the list must
        // be at its top.
        list.scrollToPosition(0);
        idle();
        long down = SystemClock.uptimeMillis();
        // The touch starts at y 20 and moves in 20 px steps to 400, far enough to pass the
        // layout's refresh distance.
        swipe.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + 420, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(swipe.isRefreshing());
        // The spinner is whichever child is not the list, because the layout holds the list and
        // its circle view.
        View spinner = swipe.getChildAt(0) == list ? swipe.getChildAt(1) : swipe.getChildAt(0);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
        idle();
    }

    /** Taps the home grid's item (scrolled into view). */
    private static void open(Activity main, String item, int position) {
        // The same grid scrolling as above: the item is laid out before it is clicked by its text.
        RecyclerView grid = main.findViewById(R.id.ry);
        grid.scrollToPosition(position);
        idle();
        click(main, item);
    }

    /**
     * Down and up 50 ms apart at one point, so the view sees a tap rather than a drag.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Holds the record button for the time and lets go. Robolectric's MediaRecorder writes nothing, so the test puts
     * the audio into the file the button records to; returns those bytes.
     */
    private static byte[] record(RecordButton button, long millis) throws Exception {
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The bytes include the press time, so each recording's content is different and traceable
        // to its call.
        byte[] audio = ("m4a" + down).getBytes(StandardCharsets.UTF_8);
        // The file is filled while the button is held, so it already holds the audio when the
        // release sends it.
        Files.write(((File) field(button, "audioFile")).toPath(), audio);
        // later() moves the looper clock on, so the button measures the hold as millis long.
        later(millis);
        long up = SystemClock.uptimeMillis();
        // The up event keeps the down time, so both events belong to one gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        return audio;
    }

    /**
     * getDeclaredField finds only fields declared on the object's own class, not on its
     * superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
