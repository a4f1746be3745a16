/*
 * Renders chat messages in a BaseQuickAdapter list. Each row uses one of ten layouts, chosen from
 * the message type and from whether the sender id is "right", which means this side sent it.
 * convert fills a row in three steps: setContent sets the avatar by role and shows the body's
 * text, image or details. setStatus then toggles the progress spinner and the failure or unread
 * marker on this side's rows. setOnClick registers a child click on audio rows for the host to
 * handle. The constructor registers every type with its layout before any row is created.
 */
package com.jaldavik.chaui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.AudioMsgBody;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.FileMsgBody;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.ImageMsgBody;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.Message;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.MsgBody;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.MsgSendStatus;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.MsgType;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.TextMsgBody;
import com.jaldavik.chaui.func.mychild.leaveMsg.msgBean.VideoMsgBody;
import com.jaldavik.chaui.util.GlideUtils;

import java.io.File;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * View-type ids come in send/receive pairs for each message kind. The constructor maps each
     * one to one of the layout ids below.
     */
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_SEND_VIDEO = 5;
    private static final int TYPE_RECEIVE_VIDEO = 6;
    private static final int TYPE_SEND_FILE = 7;
    private static final int TYPE_RECEIVE_FILE = 8;
    private static final int TYPE_SEND_AUDIO = 9;
    private static final int TYPE_RECEIVE_AUDIO = 10;

    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int SEND_IMAGE = R.layout.item_image_send;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int SEND_VIDEO = R.layout.item_video_send;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int SEND_FILE = R.layout.item_file_send;
    private static final int RECEIVE_FILE = R.layout.item_file_receive;
    private static final int SEND_AUDIO = R.layout.item_audio_send;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;

    /**
     * Used only for the unread-dot drawable in setStatus. setContent loads images with the base
     * class's mContext instead.
     */
    private Context myContext;

    public ChatAdapter(Context context, List<Message> data) {
        super(data);
        myContext = context;
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message item) {
                // Only the exact sender id "right" counts as sent, and every other id counts as
                // received. senderId must be non-null, or equals throws.
                boolean isSend = item.getSenderId().equals("right");
                if (MsgType.TEXT == item.getMsgType()) {
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (MsgType.IMAGE == item.getMsgType()) {
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (MsgType.VIDEO == item.getMsgType()) {
                    return isSend ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (MsgType.FILE == item.getMsgType()) {
                    return isSend ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (MsgType.AUDIO == item.getMsgType()) {
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                }
                // No layout is registered for 0, so every message needs one of the five handled
                // types.
                return 0;
            }
        });
        // Registration must complete before the list inflates its first row, because the delegate
        // looks up each row's layout from this table.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT).registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE).registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO).registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE).registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO).registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        // Content is set before status, which only toggles visibility on the marker views and
        // never touches the text or image.
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);

    }

    /**
     * Rows from the other side are left as their layout defines them. Only rows this side sent
     * change the spinner and the marker.
     */
    private void setStatus(BaseViewHolder helper, Message item) {
        MsgBody msgContent = item.getBody();
        if (msgContent instanceof TextMsgBody
                || msgContent instanceof AudioMsgBody
                || msgContent instanceof VideoMsgBody
                || msgContent instanceof FileMsgBody) {
            MsgSendStatus msgStatus = item.getSentStatus();
            Log.e("chat", "msgContent.getLocalMsgType() = " + msgContent.getLocalMsgType());
            boolean isSend = item.getSenderId().equals("right");
            Log.e("chat", "isSend = " + isSend);
            Log.e("chat", "item.getReadFlag() = " + item.getReadFlag());
            Log.e("chat", "sentStatus = " + msgStatus);
            if (isSend) {
                // While sending, the spinner shows and the marker hides.
                if (msgStatus == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, true)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (msgStatus == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                    // On failure, the marker shows the platform's error icon in place of the
                    // spinner.
                    helper.setImageResource(R.id.chat_item_fail, android.R.drawable.stat_notify_error);
                } else if (msgStatus == MsgSendStatus.SENT) {
                    Log.e("chat", "1111111 sentStatus = " + msgStatus);
                    // A delivered message with readFlag 0 reuses the failure ImageView to show an
                    // unread dot. Any other readFlag hides both views, e.g. a readFlag of 1 leaves
                    // the row with no marker.
                    if (item.getReadFlag() == 0) {
                        Log.e("chat", "2222222 sentStatus = " + msgStatus);
                        helper.setVisible(R.id.chat_item_progress, false)
                                .setVisible(R.id.chat_item_fail, true);
                        helper.setImageDrawable(R.id.chat_item_fail, myContext.getResources().getDrawable(R.drawable.em_unread_dot));
                    } else {
                        helper.setVisible(R.id.chat_item_progress, false)
                                .setVisible(R.id.chat_item_fail, false);
                    }
                }
            }
        } else if (msgContent instanceof ImageMsgBody) {
            boolean isSend = item.getSenderId().equals("right");
            if (isSend) {
                MsgSendStatus msgStatus = item.getSentStatus();
                if (msgStatus == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (msgStatus == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                } else if (msgStatus == MsgSendStatus.SENT) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        }
    }

    private void setContent(BaseViewHolder helper, Message item) {
        // Role 0 uses the teacher avatar and role 1 the parent avatar. Every other role falls back
        // to the student avatar.
        if (item.getRoleType() == 0) {
            helper.setImageResource(R.id.chat_item_header, R.drawable.teacherheadimage);
        } else if (item.getRoleType() == 1){
            helper.setImageResource(R.id.chat_item_header, R.drawable.parentheadimage);
        } else {
            helper.setImageResource(R.id.chat_item_header, R.drawable.studentheadimage);
        }
        // Each branch casts the body to the class that matches msgType, so a message whose body
        // class disagrees with its type throws ClassCastException here.
        if (item.getMsgType().equals(MsgType.TEXT)) {
            TextMsgBody textBody = (TextMsgBody) item.getBody();
            helper.setText(R.id.chat_item_content_text, textBody.getMessage());
        } else if (item.getMsgType().equals(MsgType.IMAGE)) {
            ImageMsgBody imageBody = (ImageMsgBody) item.getBody();
            // The local thumbnail is used only when its path is set and the file still exists on
            // disk. Otherwise the remote thumbUrl is loaded.
            if (TextUtils.isEmpty(imageBody.getThumbPath())) {
                GlideUtils.loadChatImage(mContext, imageBody.getThumbUrl(), (ImageView) helper.getView(R.id.bivPic));
            } else {
                if (new File(imageBody.getThumbPath()).exists()) {
                    GlideUtils.loadChatImage(mContext, imageBody.getThumbPath(), (ImageView) helper.getView(R.id.bivPic));
                } else {
                    GlideUtils.loadChatImage(mContext, imageBody.getThumbUrl(), (ImageView) helper.getView(R.id.bivPic));
                }
            }
        } else if (item.getMsgType().equals(MsgType.VIDEO)) {
            // Video rows load their picture from the body's extra value, which must be non-null
            // because it is wrapped in a File.
            VideoMsgBody videoBody = (VideoMsgBody) item.getBody();
            if (new File(videoBody.getExtra()).exists()) {
                GlideUtils.loadChatImage(mContext, videoBody.getExtra(), (ImageView) helper.getView(R.id.bivPic));
            } else {
                GlideUtils.loadChatImage(mContext, videoBody.getExtra(), (ImageView) helper.getView(R.id.bivPic));
            }
        } else if (item.getMsgType().equals(MsgType.FILE)) {
            FileMsgBody fileBody = (FileMsgBody) item.getBody();
            helper.setText(R.id.msg_tv_file_name, fileBody.getDisplayName());
            // The size is shown raw in bytes, e.g. a size of 2048 displays as "2048B".
            helper.setText(R.id.msg_tv_file_size, fileBody.getSize() + "B");
        } else if (item.getMsgType().equals(MsgType.AUDIO)) {
            AudioMsgBody audioBody = (AudioMsgBody) item.getBody();
            // The duration is followed by a double-quote mark, e.g. 12 displays as 12".
            helper.setText(R.id.tvDuration, audioBody.getDuration() + "\"");
        }
    }

    /**
     * Only audio rows register a child click on rlAudio, so the host's child-click listener fires
     * for these rows alone.
     */
    private void setOnClick(BaseViewHolder helper, Message item) {
        if (item.getBody() instanceof AudioMsgBody) {
            helper.addOnClickListener(R.id.rlAudio);
        }
    }
}
