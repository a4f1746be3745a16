/*
 * Body of an image message holding a thumbnail as a local path, a network address or both, set
 * once and typed MsgType.IMAGE by the base constructor.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

public class ImageMsgBody extends MsgBody {

    /**
     * 本地缩略图路径
     */
    private String thumbPath;
    /**
     * 网络缩略图地址
     */
    private String thumbUrl;

    public ImageMsgBody(String thumbPath, String thumbUrl) {
        super(MsgType.IMAGE);
        this.thumbPath = thumbPath;
        this.thumbUrl = thumbUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
