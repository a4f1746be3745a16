/*
 * Makes the circle-cropping view from the util package available in this package unchanged,
 * passing each constructor's arguments straight to the parent.
 */
package com.jaldavik.chaui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 聊天头像用的圆形图片，与 util.CircleImageView 相同
 */
public class CircleImageView extends com.jaldavik.chaui.util.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
