// Stand-in for EZVIZ video talk's com.ezviz.sdk.videotalk.EvcLocalWindowView: the local camera preview window.
package com.ezviz.sdk.videotalk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EvcLocalWindowView extends FrameLayout {
    public EvcLocalWindowView(Context context) {
        super(context);
        plain();
    }

    public EvcLocalWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        plain();
    }

    /** No video is drawn here: a plain background of its own tells this view apart. */
    private void plain() {
        if (getBackground() == null) {
            setBackgroundColor(0xFF546E7A);
        }
    }
}
