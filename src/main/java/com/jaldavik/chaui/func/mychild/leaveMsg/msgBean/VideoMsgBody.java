/*
 * Video message body whose constructor always tags it MsgType.VIDEO and keeps one string, set once
 * and exposed read-only.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

public class VideoMsgBody extends MsgBody {

    /**
     * 视频封面（本地路径或网络地址）
     */
    private String extra;

    public VideoMsgBody(String extra) {
        super(MsgType.VIDEO);
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
