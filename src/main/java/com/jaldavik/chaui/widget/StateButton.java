/*
 * Gives the button a rounded background that changes color when it is pressed or disabled, and
 * makes its text white. When the layout sets android:background, this styling is skipped, leaving
 * the layout's background and text color in place.
 */
package com.jaldavik.chaui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按下、不可用时变色的按钮；布局里设置了 android:background 时用布局的背景
 */
public class StateButton extends Button {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Checks the raw android:background attribute in the layout; with no attributes at all,
        // the default styling is applied.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first entry that matches, so the disabled state is
            // checked before pressed, and the empty state set, placed last, is the fallback.
            background.addState(new int[]{-android.R.attr.state_enabled}, shape(0xFFBDBDBD));
            background.addState(new int[]{android.R.attr.state_pressed}, shape(0xFF1565C0));
            background.addState(new int[]{}, shape(0xFF1E88E5));
            setBackground(background);
            setTextColor(Color.WHITE);
        }
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The corner radius is 4 dp, which is 12 px at density 3.
        drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return drawable;
    }
}
