/*
 * Base chat-message body that records only which MsgType it carries; the type is fixed at
 * construction and has no setter.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

public class MsgBody {

    private MsgType localMsgType;

    public MsgBody(MsgType localMsgType) {
        this.localMsgType = localMsgType;
    }

    public MsgType getLocalMsgType() {
        return localMsgType;
    }
}
