/*
 * Shows a drawable that the user can pinch-zoom between 1x and 3x, drag, fling and double-tap
 * between 1x and 2x; single taps go to performClick. Two matrices combine for drawing: baseMatrix
 * fits and centres the drawable in the padded content area, and suppMatrix holds the user's zoom
 * and pan on top of it. Every gesture edits suppMatrix and then calls applyMatrix, which first
 * moves the image back into bounds and then installs base followed by supp as the image matrix.
 * Zoom and fling animations are runnables that re-post themselves each frame until done, and a new
 * ACTION_DOWN stops a running fling.
 */
package com.jaldavik.chaui.widget.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * 可缩放的图片：双指缩放、拖动、快速滑动，双击放大/还原；单击触发 OnClickListener
 */
public class PhotoView extends ImageView {

    /**
     * Scales are relative to the fitted image, so 1.0 shows the whole drawable fitted into the
     * view.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;
    private static final int ZOOM_DURATION = 200;

    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan in view coordinates, applied after baseMatrix and reset whenever the base
     * fit is recomputed.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch output of getDrawMatrix, overwritten on every call, so callers must not hold on to
     * it.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * The fling in progress, kept so that the next finger-down can cancel it.
     */
    private FlingRunnable flingRunnable;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only under ScaleType.MATRIX does ImageView draw with the matrix that applyMatrix sets.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A NaN or infinite factor would corrupt suppMatrix for good, so that event is
                // dropped.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                // The product is clamped and the factor recomputed from it: at scale 2.5 a factor
                // of 1.5 gives 3.75, clamped to 3.0, so the factor applied is 1.2.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what makes GestureDetector go on to report scrolls,
                // flings and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to move the image with the finger; checkBounds then limits the move.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // At base scale checkBounds keeps the image centred, so there is nothing to fling.
                if (getScale() <= MIN_SCALE || scaleDetector.isInProgress()) {
                    return false;
                }
                flingRunnable = new FlingRunnable(getContext());
                // Negated because the scroller's offset grows as the image moves left or up, the
                // opposite of the finger's direction.
                flingRunnable.fling((int) -velocityX, (int) -velocityY);
                SDK16.postOnAnimation(PhotoView.this, flingRunnable);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the tap zooms to 2x, and otherwise back to 1x; from 3x a double tap
                // also returns to 1x.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                SDK16.postOnAnimation(PhotoView.this, new ZoomRunnable(getScale(), target, e.getX(), e.getY()));
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refitting also resets suppMatrix, so a new image always starts unzoomed and centred.
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits too, which drops any zoom and pan.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable the view falls back to plain ImageView touch handling.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // A finger touching down stops a running fling where it is.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && flingRunnable != null) {
            flingRunnable.cancel();
            flingRunnable = null;
        }
        // Both detectors see every event; returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 放大后没有到边时自己横向拖动，否则交给 ViewPager 翻页
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return false;
        }
        if (direction < 0) {
            // The 0.5 px margin absorbs float rounding: with rect.left at -0.3 the edge counts as
            // flush, false is returned and the parent may page instead.
            return rect.left < -0.5f;
        }
        return rect.right > getContentWidth() + 0.5f;
    }

    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Length of suppMatrix's first column, which is its scale factor when it holds only scale and
     * translation; the base fit is not included, so 1 means fitted.
     */
    private float getScale() {
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    private void updateBaseMatrix() {
        // Fields are initialised only after the superclass constructor returns, so if that
        // constructor calls an overridden image setter, baseMatrix is still null here.
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getContentWidth();
        int viewHeight = getContentHeight();
        baseMatrix.reset();
        suppMatrix.reset();
        // With nothing to fit, the identity matrix is installed and bounds checking is skipped.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(baseMatrix);
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        // CENTER keeps the aspect ratio and centres: a 2000x1000 drawable in a 1000x1000 area
        // scales by 0.5 to 1000x500, offset 250 from the top.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // Base first and supp after it, so supp's translations and focus points are in view
        // coordinates.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Intrinsic bounds mapped through the draw matrix give where the image lies now.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    private void applyMatrix() {
        // Bounds are corrected in suppMatrix before the draw matrix is built, so no out-of-bounds
        // frame is ever drawn.
        checkBounds();
        setImageMatrix(getDrawMatrix());
    }

    /**
     * 图片比控件小时居中，比控件大时不留空白
     */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = getContentWidth();
        int viewHeight = getContentHeight();
        float deltaX = 0;
        float deltaY = 0;
        // An axis that fits is centred, for example height 600 in an 800 area with top 150 gives
        // deltaY 100 - 150 = -50; a larger axis only closes a gap at one edge.
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    private class ZoomRunnable implements Runnable {

        private final float zoomStart;
        private final float zoomEnd;
        private final float focalX;
        private final float focalY;
        private final long startTime;

        ZoomRunnable(float zoomStart, float zoomEnd, float focalX, float focalY) {
            this.zoomStart = zoomStart;
            this.zoomEnd = zoomEnd;
            this.focalX = focalX;
            this.focalY = focalY;
            this.startTime = SystemClock.uptimeMillis();
        }

        @Override
        public void run() {
            // Linear progress, clamped to 1 once ZOOM_DURATION has passed.
            float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) ZOOM_DURATION);
            t = interpolator.getInterpolation(t);
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            // The absolute scale for this frame divided by the current one gives the step: at 1.5
            // with a frame target of 1.8 the step is 1.2.
            float deltaScale = scale / getScale();
            suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
            applyMatrix();
            // The frame with t at 1 lands on zoomEnd and stops re-posting.
            if (t < 1f) {
                SDK16.postOnAnimation(PhotoView.this, this);
            }
        }
    }

    private class FlingRunnable implements Runnable {

        private final OverScroller scroller;
        private int currentX;
        private int currentY;

        FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        void fling(int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            int viewWidth = getContentWidth();
            int viewHeight = getContentHeight();
            // Offsets count how far the image reaches past the view's left and top edges, so 0
            // means the left or top edge is flush.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int minX, maxX, minY, maxY;
            if (viewWidth < rect.width()) {
                minX = 0;
                // An image 1500 wide in a 1000 wide area can scroll over offsets 0 to 500.
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                // An axis that fits cannot move, so its range collapses onto the start.
                minX = maxX = startX;
            }
            if (viewHeight < rect.height()) {
                minY = 0;
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            currentX = startX;
            currentY = startY;
            // No fling is started when both offsets already sit at their maximum.
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        void cancel() {
            // Once forced to finish, the next run returns at once and stops re-posting.
            scroller.forceFinished(true);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // The scroller's offset rises as the image moves left or up, so the image is
                // shifted by old minus new.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                applyMatrix();
                currentX = newX;
                currentY = newY;
                SDK16.postOnAnimation(PhotoView.this, this);
            }
        }
    }
}
