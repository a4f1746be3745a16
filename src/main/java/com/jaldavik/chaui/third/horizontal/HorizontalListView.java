/*
 * Lays out every adapter item left to right in one row and scrolls the row horizontally by drag
 * and fling. A tap on an item is reported through the item click listener. Adapter changes set
 * dataChanged. The next onMeasure then rebuilds all children from the adapter and measures them.
 * onLayout places them side by side and computes maxScrollX, and every scroll position passes
 * through clamp to stay within 0 to maxScrollX. Touches go to children first and then to the
 * gesture detector, which drives drags, flings through Scroller and computeScroll, and taps.
 */
package com.jaldavik.chaui.third.horizontal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向滚动的列表：子项从左到右排列，可拖动和快速滑动，点击子项回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Set on any adapter change and cleared in onMeasure after children are rebuilt, so views are
     * rebuilt at most once per measure pass.
     */
    private boolean dataChanged = false;
    /**
     * The furthest scroll position, from 0 up to content width minus view width. onLayout
     * recomputes it.
     */
    private int maxScrollX = 0;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * Both callbacks only flag a rebuild and request layout. No children change until the next
     * measure pass.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling, so the row halts under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Stops the parent from taking the gesture once a horizontal drag starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the previous x minus the current x, so dragging left gives a
                // positive value and a larger scroll.
                scrollTo(clamp(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because content moves against the finger direction. The
                // fling stays within 0 to maxScrollX, and computeScroll carries it out frame by
                // frame.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adds scrollX to turn the touch into content coordinates, because child bounds
                // are not shifted by scrolling. y needs no change since vertical scroll stays 0.
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        // The child index equals the adapter position because fillChildren adds
                        // every item in order, so i is also used to look up the item id.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer trigger rebuilds here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Returns to the start and flags a rebuild, so the new data is laid out from the left
        // edge.
        scrollTo(0, 0);
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // This view keeps no selected item, so it always returns null.
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Positions outside the current children are ignored. A valid position scrolls to that
        // child's left edge, clamped to maxScrollX.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clamp(getChildAt(position).getLeft()), 0);
        }
    }

    private void fillChildren() {
        // The in-layout remove and add calls avoid requesting another layout while measuring is
        // under way.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passes null as the reused view every time, so each rebuild inflates every item anew
            // and the adapter's reuse branch never runs here.
            View child = adapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // Views without their own params get wrap-content width and match-parent height.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Index -1 appends, so children end up in adapter order.
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are rebuilt here rather than in the observer, so several changes before one
        // layout cause only one rebuild.
        if (dataChanged) {
            fillChildren();
            dataChanged = false;
        }
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // A fixed width is applied exactly. Wrap-content and match-parent both get
            // UNSPECIFIED, so each child takes its natural width and the row can grow wider than
            // the view.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, params.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Width follows the parent's spec. Only under UNSPECIFIED does it fall back to the
        // suggested minimum.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height is the tallest child plus vertical padding, bounded by the parent's height spec.
        int height = resolveSize(maxChildHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Example: paddings of 10 on each side and children 100, 150 and 200 wide end at left 460.
        // Then 460 + 10 - 300 gives maxScrollX 170 for a 300-wide view. Content that fits the view
        // gives a negative value, which becomes 0, so there is no scrolling.
        maxScrollX = Math.max(0, left + getPaddingRight() - (r - l));
        // Pulls the current scroll back into range after a change. For example, scrollX 170 with a
        // new maxScrollX of 50 becomes 50.
        scrollTo(clamp(getScrollX()), 0);
    }

    private int clamp(int x) {
        // Example with maxScrollX 170: -20 becomes 0, 100 stays 100, and 250 becomes 170.
        return Math.max(0, Math.min(x, maxScrollX));
    }

    @Override
    public void computeScroll() {
        // Clamps each fling frame as well, in case a layout during the fling lowered maxScrollX
        // below the fling's bound. Then it schedules the next frame until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, then the gesture detector always sees it too. The view
        // counts it as handled if either side used it.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }
}
