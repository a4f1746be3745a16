/*
 * Text message body whose constructor always tags it MsgType.TEXT and keeps the given string as
 * its payload.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

public class TextMsgBody extends MsgBody {

    private String message;

    public TextMsgBody(String message) {
        super(MsgType.TEXT);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
