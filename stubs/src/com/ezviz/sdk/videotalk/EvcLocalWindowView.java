// Stand-in for EZVIZ video talk's com.ezviz.sdk.videotalk.EvcLocalWindowView: the local camera preview window.
package com.ezviz.sdk.videotalk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EvcLocalWindowView extends FrameLayout {
    public EvcLocalWindowView(Context context) {
        super(context);
    }

    public EvcLocalWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
