/*
 * Static, non-final defaults for the device session token, verification code, device serial and
 * camera channel.
 */
package com.jaldavik.chaui.third.hikang.cst;

/**
 * 应用内配置信息
 */
public class ConfigCst {

    public static String OAUTH_TOKEN = "**服务端下发的oauthToken**"; // 设备登入对话令牌
    public static String VERIFY_CODE = "**填写验证码**"; // 设备验证码
    public static String DEVICE_SERIAL = "**填写设备序列号**"; // 操作的设备序列号

    public static int DEVICE_CHANNEL_NO = 1; // 摄像机通道号，一般为1，不要随意改动
}
