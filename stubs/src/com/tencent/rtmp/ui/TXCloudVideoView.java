// Stand-in for Tencent TRTC's com.tencent.rtmp.ui.TXCloudVideoView: the view a remote or local video is drawn in.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
        plain();
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        plain();
    }

    /** No video is drawn here: a plain background of its own tells this view apart. */
    private void plain() {
        if (getBackground() == null) {
            setBackgroundColor(0xFF6D4C41);
        }
    }
}
