/*
 * Body of a voice message. Recordings sent from this device carry a local file path. For received
 * voices, the chat screen fills in localPath once the audio is decoded. localPath is the only
 * field that can change after construction.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.msgBean;

public class AudioMsgBody extends MsgBody {

    /**
     * 本地音频文件路径
     */
    private String localPath;
    /**
     * 网络音频地址
     */
    private String remoteUrl;
    /**
     * 时长（秒）
     */
    private int duration;

    public AudioMsgBody(String localPath, String remoteUrl, int duration) {
        super(MsgType.AUDIO);
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getDuration() {
        return duration;
    }
}
