/*
 * Hands touch interception to ViewPager unchanged, except that an IllegalArgumentException thrown
 * during it is swallowed.
 */
package com.jaldavik.chaui.widget.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片预览用的 ViewPager：多点触控缩放时 ViewPager 可能抛出 IllegalArgumentException，这里忽略它
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event with the child, such as a PhotoView in mid-pinch.
            return false;
        }
    }
}
