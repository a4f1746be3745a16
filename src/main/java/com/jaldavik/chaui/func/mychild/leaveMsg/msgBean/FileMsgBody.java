/*
 * Body of a file message: a display name and a size, both set once, with the type fixed to
 * MsgType.FILE by the base constructor.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

public class FileMsgBody extends MsgBody {

    private String displayName;
    /**
     * 文件大小（字节）
     */
    private long size;

    public FileMsgBody(String displayName, long size) {
        super(MsgType.FILE);
        this.displayName = displayName;
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }
}
