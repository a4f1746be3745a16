/*
 * Delivery states of a message: default, sending, failed to send, or sent.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

public enum MsgSendStatus {
    /**
     * 默认状态
     */
    DEFAULT(),

    /**
     * 消息发送中
     */
    SENDING(),

    /**
     * 消息发送失败
     */
    FAILED(),

    /**
     * 消息发送成功
     */
    SENT()
}
