/*
 * Shows the image cropped to a circle centered inside the padding. onSizeChanged rebuilds a path
 * that covers everything outside that circle whenever the size changes. onDraw draws the image
 * into an offscreen layer, paints that path with a CLEAR paint so the area outside the circle
 * turns transparent, then merges the layer back.
 */
package com.jaldavik.chaui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）：图片居中裁剪后只显示圆内部分
 */
public class CircleImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP fills the whole content box, so the circle has no empty edges.
        setScaleType(ScaleType.CENTER_CROP);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maskPath.reset();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = w - left - getPaddingRight();
        int height = h - top - getPaddingBottom();
        // The radius uses the shorter side: a 100x60 content box with no padding gives center (50,
        // 30) and radius 30.
        maskPath.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Inverse fill makes the path cover everything outside the circle, which is the part to
        // erase.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The separate layer means CLEAR erases only this view's image pixels, not what was drawn
        // beneath the view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(saveCount);
    }
}
