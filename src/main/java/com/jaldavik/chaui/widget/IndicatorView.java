/*
 * Draws a row of page dots centered in the view, with the current page's dot in a highlight color.
 * setIndicatorCount changes the view's size, so it requests a new layout as well as a redraw.
 * setCurrentIndicator only redraws.
 */
package com.jaldavik.chaui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分页指示点
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotGap;
    private int indicatorCount = 0;
    private int currentIndicator = 0;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dots are 6 dp wide and separated by 8 dp gaps.
        dotSize = 6 * density;
        dotGap = 8 * density;
    }

    public void setIndicatorCount(int count) {
        indicatorCount = count;
        // If the current index falls past the new count, it falls back to the first dot.
        if (currentIndicator >= count) {
            currentIndicator = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        currentIndicator = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired width is count dots plus count-1 gaps plus padding. For example, 3 dots at
        // density 2 give 3*12 + 2*16 = 68 px before padding, and zero dots give zero.
        int width = (int) (indicatorCount * dotSize + Math.max(0, indicatorCount - 1) * dotGap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorCount <= 0) {
            return;
        }
        float total = indicatorCount * dotSize + (indicatorCount - 1) * dotGap;
        // x starts at the center of the first dot, so the row sits in the middle of the actual
        // width even when it differs from the measured one.
        float x = (getWidth() - total) / 2 + dotSize / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            paint.setColor(i == currentIndicator ? 0xFF1E88E5 : 0xFFCCCCCC);
            canvas.drawCircle(x, y, dotSize / 2, paint);
            x += dotSize + dotGap;
        }
    }
}
