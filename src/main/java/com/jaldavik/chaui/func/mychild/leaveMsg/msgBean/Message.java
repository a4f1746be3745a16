/*
 * Mutable record for one chat row, filled through setters: sender side, type, body, sending state,
 * read flag and role. The chat screen sets senderId to "left" or "right", and it moves sentStatus
 * from SENDING to SENT or FAILED after a send.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

/**
 * 一条聊天消息；senderId 为 "right" 表示自己发出的
 */
public class Message {

    private String senderId;
    private MsgType msgType;
    private MsgBody body;
    private MsgSendStatus sentStatus;
    /**
     * Stays 0 (unread) unless set; messages created locally for sending never set it.
     */
    private int readFlag;
    private int roleType;

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }

    public MsgSendStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    /**
     * 0 未读
     */
    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * 0 老师，1 家长，其他 学生
     */
    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
