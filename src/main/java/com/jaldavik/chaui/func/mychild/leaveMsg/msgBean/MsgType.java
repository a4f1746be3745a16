/*
 * Kinds of message content, from text to media, files and location.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

public enum  MsgType {
    /**
     * 消息类型 包括文本、语音、视频、图片等等
     */
    TEXT(),
    AUDIO(),
    VIDEO(),
    IMAGE(),
    FILE(),
    LOCATION()
}
