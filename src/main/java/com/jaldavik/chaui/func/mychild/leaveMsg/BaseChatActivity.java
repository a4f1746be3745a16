/*
 * Shared chat screen: subclasses call initChat from onCreate once the ids they need are set, and
 * they supply ownRole, loadMsgs and sendMsg. Loading runs as a chain. refresh clears a buffer and
 * asks for page 0, and each page goes to onMsgsLoaded. onMsgsLoaded requests the next page until
 * as many pages as are on screen are fetched, then shows them oldest first. Sending inserts the
 * message at once as SENDING and updates it to SENT or FAILED when the call returns. Voice
 * messages play through a single MediaPlayer, which is released on destroy.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.adapter.ChatAdapter;
import com.jaldavik.chaui.databinding.IncludeEmojiLayoutBinding;
import com.jaldavik.chaui.func.mychild.leaveMsg.emoji.EmojiAdapter;
import com.jaldavik.chaui.func.mychild.leaveMsg.emoji.EmojiBean;
import com.jaldavik.chaui.func.mychild.leaveMsg.emoji.EmojiVpAdapter;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.AudioMsgBody;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.Message;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.MsgBody;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.MsgSendStatus;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.MsgType;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.TextMsgBody;
import com.jaldavik.chaui.model.Generic;
import com.jaldavik.chaui.model.teacher.PLeaveMsgsBean;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.RecordButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 三个留言页面（孩子、老师、家长）共用的聊天：加载会话（旧的在上，下拉再加载更早的一页并刷新），
 * 发送文字和表情（msgType 0）、按住说话发送语音（msgType 1，msg 为 Base64，duration 为秒数），点击语音播放
 */
public abstract class BaseChatActivity extends AppCompatActivity {
    private static final String TAG = "BaseChatActivity";
    /** 每页留言条数 */
    protected static final int PAGE_SIZE = 20;
    /** 表情：U+1F600 起的 80 个，每页 20 个加一个删除键 */
    private static final int EMOJI_START = 0x1F600;
    private static final int EMOJI_COUNT = 80;
    /**
     * 80 emojis in pages of 20 give four pages, each holding 20 emojis plus the delete key, so 21
     * items per page.
     */
    private static final int EMOJI_PAGE = 20;

    private SwipeRefreshLayout swipeChat;
    private RecyclerView rvChatList;
    private EditText etContent;
    private ImageView ivAudio;
    private RecordButton btnAudio;
    private View rlEmotion;

    /**
     * mList is what the adapter shows, oldest first. loading collects fetched pages newest first
     * until a reload completes, so a half-finished reload never reaches the screen.
     */
    private List<Message> mList = new ArrayList<>();
    private List<Message> loading = new ArrayList<>();
    private ChatAdapter adapter;
    /**
     * Number of pages currently on screen. A pull raises it by one, and onMsgsLoaded lowers it to
     * the pages that actually held messages.
     */
    private int pages = 1;
    /**
     * Set by a pull, so onMsgsLoaded can tell whether the extra page arrived and whether to scroll
     * to the top.
     */
    private boolean pulled;
    private MediaPlayer mediaPlayer;
    /**
     * The body now playing, compared by identity so that a second tap on the same voice message
     * stops it.
     */
    private AudioMsgBody playing;

    /** 服务器上本端留言的 sendRole：0 老师，1 家长 */
    protected abstract int ownRole();

    /** 加载第 pageno 页（0 为最新的一页，新的在前），结果交给 onMsgsLoaded */
    protected abstract void loadMsgs(int pageno);

    protected abstract Call<Generic> sendMsg(String duration, String msgType, String msg);

    protected String getToken() {
        // A missing token gives an empty string, which is sent as is.
        return getSharedPreferences("login", MODE_PRIVATE).getString(Utils.SP_TOKEN, "");
    }

    /**
     * Must run once from the subclass's onCreate after the ids that loadMsgs reads are set,
     * because it ends with refresh.
     */
    protected void initChat(String title, NavigationView nav, SwipeRefreshLayout swipeChat, RecyclerView rvChatList,
                            EditText etContent, Button btnSend, ImageView ivAudio, RecordButton btnAudio,
                            IncludeEmojiLayoutBinding rlEmotion, View llAdd) {
        this.swipeChat = swipeChat;
        this.rvChatList = rvChatList;
        this.etContent = etContent;
        this.ivAudio = ivAudio;
        this.btnAudio = btnAudio;
        this.rlEmotion = rlEmotion.getRoot();
        nav.setTitle(title);
        nav.setClickCallback(new NavigationView.ClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        swipeChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks for one more page than is on screen; refresh then reloads all of
                // them starting from page 0.
                pages++;
                pulled = true;
                refresh();
            }
        });
        rvChatList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(this, mList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on non-audio messages are ignored inside play.
                play(mList.get(position));
            }
        });
        rvChatList.setAdapter(adapter);
        btnSend.setOnClickListener(v -> sendText());
        // The mic icon toggles between voice and text mode, using the record button's visibility
        // as the current mode.
        ivAudio.setOnClickListener(v -> setVoiceMode(btnAudio.getVisibility() != View.VISIBLE));
        btnAudio.setOnFinishedRecordListener((audioPath, time) -> sendVoice(audioPath, time));
        etContent.setOnClickListener(v -> this.rlEmotion.setVisibility(View.GONE));
        initEmoji(rlEmotion);
        // The attachment panel is hidden, so only text, emoji and voice can be sent from this
        // screen.
        llAdd.setVisibility(View.GONE);
        refresh();
    }

    /** 输入栏的“表情”：打开或收起表情面板 */
    public void onEmojiClick(View view) {
        // Opening the emoji panel returns to text mode first, so the panel and the text field show
        // together.
        if (btnAudio.getVisibility() == View.VISIBLE) {
            setVoiceMode(false);
        }
        rlEmotion.setVisibility(rlEmotion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        hideKeyboard();
    }

    private void initEmoji(IncludeEmojiLayoutBinding emoji) {
        List<View> views = new ArrayList<>();
        for (int start = 0; start < EMOJI_COUNT; start += EMOJI_PAGE) {
            List<EmojiBean> beans = new ArrayList<>();
            // Emoji ids run from 1 to 80, with code point EMOJI_START plus the index. For example,
            // the first page holds ids 1–20 for U+1F600 to U+1F613. Id 0 is never an emoji, so it
            // marks the delete key added at the end of each page.
            for (int i = start; i < Math.min(EMOJI_COUNT, start + EMOJI_PAGE); i++) {
                beans.add(new EmojiBean(i + 1, EMOJI_START + i));
            }
            beans.add(new EmojiBean(0, 0));
            RecyclerView page = (RecyclerView) getLayoutInflater().inflate(R.layout.item_emoji_vprecy, emoji.vpEmoji, false);
            EmojiAdapter emojiAdapter = new EmojiAdapter(beans, 7, 0);
            emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // beans is this page's own list, so position maps straight to the tapped item.
                    inputEmoji(beans.get(position));
                }
            });
            page.setAdapter(emojiAdapter);
            views.add(page);
        }
        emoji.vpEmoji.setAdapter(new EmojiVpAdapter(views));
        emoji.indEmoji.setIndicatorCount(views.size());
        emoji.vpEmoji.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                emoji.indEmoji.setCurrentIndicator(position);
            }
        });
    }

    /** 表情插在光标处；删除键删去光标前的一个字（表情算一个） */
    private void inputEmoji(EmojiBean bean) {
        Editable text = etContent.getText();
        // A selection of -1 (no cursor) is treated as 0, and start and end are ordered because a
        // selection can run backwards.
        int start = Math.max(etContent.getSelectionStart(), 0);
        int end = Math.max(etContent.getSelectionEnd(), 0);
        if (bean.getId() != 0) {
            text.replace(Math.min(start, end), Math.max(start, end), bean.getUnicodeInt());
        } else if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            // Stepping back one code point removes both halves of a surrogate pair. For example,
            // with an emoji in chars 3–4 and the cursor at 5, the range 3 to 5 is deleted.
            text.delete(Character.offsetByCodePoints(text, start, -1), start);
        }
    }

    private void setVoiceMode(boolean voice) {
        btnAudio.setVisibility(voice ? View.VISIBLE : View.GONE);
        etContent.setVisibility(voice ? View.GONE : View.VISIBLE);
        ivAudio.setImageResource(voice ? android.R.drawable.ic_menu_edit : R.drawable.em_chat_voice_call_pressed);
        // tv_audio is looked up in the current content view, so every subclass layout must contain
        // that id.
        findViewById(R.id.tv_audio).setVisibility(voice ? View.GONE : View.VISIBLE);
        if (voice) {
            rlEmotion.setVisibility(View.GONE);
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }
    }

    /** 重新加载已显示的页数（下拉时多一页） */
    private void refresh() {
        // Clearing the buffer before requesting page 0 makes each refresh rebuild the list from
        // the newest page.
        loading.clear();
        loadMsgs(0);
    }

    /** code 为空表示请求失败；page 为这一页的留言，新的在前 */
    protected void onMsgsLoaded(int pageno, Integer code, List<Message> page) {
        // On failure the shown list is kept, and only the spinner and the pull flag are reset.
        // Code 500 is treated as an expired login; other codes are dropped without a message.
        if (code == null || code != 200) {
            swipeChat.setRefreshing(false);
            pulled = false;
            if (code == null) {
                ToastUtil.getInstance().show("网络请求失败!");
            } else if (code == 500) {
                Utils.displayLoginInvalid(this);
            }
            return;
        }
        loading.addAll(page);
        // A full page may have more after it, so the next page is fetched until the displayed page
        // count is reached. For example, with pages at 3 and pages of 20, 20 and 5 messages, the
        // chain loads pages 0, 1 and 2 and shows 45 messages.
        if (page.size() >= PAGE_SIZE && pageno + 1 < pages) {
            loadMsgs(pageno + 1);
            return;
        }
        // older is true only if a pull fetched its extra page with content, as when page 2 of 3
        // holds 5 messages. If that page is empty instead, pages drops back to 2 and the view
        // stays at the bottom.
        boolean older = pulled && pageno + 1 == pages && !page.isEmpty();
        // Keeps pages at the count that held messages, never below 1, so the next pull asks for
        // the right page; an empty page 0 leaves pages at 1.
        pages = page.isEmpty() ? Math.max(1, pageno) : pageno + 1;
        pulled = false;
        mList.clear();
        mList.addAll(loading);
        // Pages arrive newest first, so reversing puts the oldest at the top and the newest at the
        // bottom.
        Collections.reverse(mList);
        adapter.notifyDataSetChanged();
        swipeChat.setRefreshing(false);
        // After a pull that found older messages, the list jumps to the top to show them;
        // otherwise it jumps to the newest message at the bottom.
        rvChatList.scrollToPosition(older ? 0 : Math.max(mList.size() - 1, 0));
    }

    /** 服务器上的一条留言 */
    protected Message toMessage(Integer sendRole, Integer msgType, String msg, Integer duration, Integer readFlag) {
        // A null sendRole becomes -1, which the shown ownRole values never match, so such messages
        // appear on the left.
        int role = sendRole == null ? -1 : sendRole;
        Message message = new Message();
        message.setSenderId(role == ownRole() ? "right" : "left");
        message.setRoleType(role);
        message.setSentStatus(MsgSendStatus.SENT);
        message.setReadFlag(readFlag == null ? 0 : readFlag);
        // msgType 1 is voice, kept as Base64 in a VoiceMsgBody until it is played. Any other
        // value, null included, is shown as text.
        if (msgType != null && msgType == 1) {
            message.setMsgType(MsgType.AUDIO);
            message.setBody(new VoiceMsgBody(msg, duration == null ? 0 : duration));
        } else {
            message.setMsgType(MsgType.TEXT);
            message.setBody(new TextMsgBody(msg));
        }
        return message;
    }

    /** 孩子以外的留言：老师和家长之间的会话 */
    protected void loadLmsgDetails(String schoolId, String parentId, String staffId, int pageno) {
        // pageno and PAGE_SIZE are sent as strings. Results return through onMsgsLoaded with the
        // same pageno, so the paging chain can continue.
        Utils.getMgrService().getParentLmsgkDetails(getToken(), schoolId, parentId, staffId, pageno + "", PAGE_SIZE + "")
                .enqueue(new Callback<PLeaveMsgsBean>() {
                    @Override
                    public void onResponse(Call<PLeaveMsgsBean> call, Response<PLeaveMsgsBean> response) {
                        // A failed HTTP status or an empty body is reported as a null code, which
                        // counts as a network failure.
                        if (!response.isSuccessful() || response.body() == null) {
                            onMsgsLoaded(pageno, null, null);
                            return;
                        }
                        List<Message> page = new ArrayList<>();
                        if (response.body().getData() != null) {
                            for (PLeaveMsgsBean.DataBean item : response.body().getData()) {
                                page.add(toMessage(item.getSendRole(), item.getMsgType(), item.getMsg(), item.getDuration(), item.getReadFlag()));
                            }
                        }
                        onMsgsLoaded(pageno, response.body().getCode(), page);
                    }

                    @Override
                    public void onFailure(Call<PLeaveMsgsBean> call, Throwable t) {
                        Log.e(TAG, "---" + t.toString());
                        onMsgsLoaded(pageno, null, null);
                    }
                });
    }

    private void sendText() {
        // Whitespace-only input sends nothing. The field is cleared before the request, so the
        // next message can be typed at once.
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        etContent.setText("");
        send(MsgType.TEXT, new TextMsgBody(text), "0", "0", text);
    }

    private void sendVoice(String audioPath, int time) {
        String msg;
        try {
            // NO_WRAP keeps the Base64 on one line for the request. The local path stays in the
            // body, so this message plays without decoding.
            msg = Base64.encodeToString(Utils.readLocalFile(audioPath), Base64.NO_WRAP);
        } catch (IOException e) {
            ToastUtil.getInstance().show("读取录音失败");
            return;
        }
        // duration carries the recorded seconds and "1" marks voice, matching the "0", "0" used
        // for text.
        send(MsgType.AUDIO, new AudioMsgBody(audioPath, null, time), time + "", "1", msg);
    }

    private void send(MsgType type, MsgBody body, String duration, String msgType, String msg) {
        Message message = new Message();
        message.setSenderId("right");
        message.setRoleType(ownRole());
        message.setMsgType(type);
        message.setBody(body);
        message.setSentStatus(MsgSendStatus.SENDING);
        // The message appears at once as SENDING. The callback holds the same object and changes
        // its status in place.
        mList.add(message);
        adapter.notifyItemInserted(mList.size() - 1);
        rvChatList.scrollToPosition(mList.size() - 1);
        sendMsg(duration, msgType, msg).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                Integer code = response.isSuccessful() && response.body() != null ? response.body().getCode() : null;
                // Only a body code of 200 counts as sent; an HTTP error, an empty body or any
                // other code marks the message FAILED. Code 500 also reports the login as invalid.
                message.setSentStatus(code != null && code == 200 ? MsgSendStatus.SENT : MsgSendStatus.FAILED);
                changed(message);
                if (code != null && code == 500) {
                    Utils.displayLoginInvalid(BaseChatActivity.this);
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e(TAG, "---" + t.toString());
                message.setSentStatus(MsgSendStatus.FAILED);
                changed(message);
            }
        });
    }

    private void changed(Message message) {
        // Message does not override equals, so indexOf finds this exact object. If a refresh
        // replaced mList in the meantime, it returns -1 and nothing is redrawn.
        int position = mList.indexOf(message);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /** 点击语音：播放（服务器上的语音先解码成缓存文件）；再点正在播放的一条则停止 */
    private void play(Message message) {
        if (!(message.getBody() instanceof AudioMsgBody)) {
            return;
        }
        AudioMsgBody body = (AudioMsgBody) message.getBody();
        // Stopping first releases any other playback before the new one starts, while a tap on the
        // playing item only stops it.
        boolean same = body == playing;
        stopPlaying();
        if (same) {
            return;
        }
        try {
            // Server voices are decoded to a cache file once, and setting localPath makes later
            // taps reuse that file. Local recordings already have a path.
            if (body.getLocalPath() == null) {
                // The millisecond timestamp gives each decoded file its own name.
                File file = new File(getCacheDir(), "audio/voice_" + System.currentTimeMillis() + ".m4a");
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(Base64.decode(((VoiceMsgBody) body).data, Base64.DEFAULT));
                }
                body.setLocalPath(file.getAbsolutePath());
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(body.getLocalPath());
            // Completion releases the player and clears playing, so the next tap on the same item
            // plays it again.
            mediaPlayer.setOnCompletionListener(mp -> stopPlaying());
            mediaPlayer.prepare();
            mediaPlayer.start();
            playing = body;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "---" + e.toString());
            stopPlaying();
            ToastUtil.getInstance().show("语音播放失败");
        }
    }

    private void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = null;
    }

    @Override
    protected void onDestroy() {
        // Releasing the player here keeps a voice from playing on after the screen closes.
        stopPlaying();
        super.onDestroy();
    }

    /** 服务器上的语音：Base64 的音频，播放时才解码 */
    private static class VoiceMsgBody extends AudioMsgBody {
        /**
         * Raw Base64 audio from the server, decoded only when play first needs a file.
         */
        private final String data;

        VoiceMsgBody(String data, int duration) {
            super(null, null, duration);
            this.data = data;
        }
    }
}
