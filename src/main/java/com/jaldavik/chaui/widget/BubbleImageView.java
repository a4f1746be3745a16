/*
 * Shows the image with rounded corners by erasing everything outside a rounded rectangle the size
 * of the view. onSizeChanged rebuilds the inverse-filled path for each new size. onDraw draws the
 * image into an offscreen layer, clears the area outside the path, then merges the layer back.
 */
package com.jaldavik.chaui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 聊天气泡里的图片：圆角显示
 */
public class BubbleImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The corner radius is 8 dp, which is 24 px at density 3.
        float radius = 8 * getResources().getDisplayMetrics().density;
        maskPath.reset();
        // The rectangle spans the full view, padding included.
        maskPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
        // Inverse fill makes the path cover only the area outside the rounded rectangle.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Erasing inside a separate layer keeps the CLEAR paint from removing what was drawn
        // beneath this view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(saveCount);
    }
}
