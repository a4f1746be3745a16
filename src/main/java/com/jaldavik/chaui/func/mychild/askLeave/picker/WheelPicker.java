/*
 * Shows a bottom-anchored dialog with a Cancel/Confirm header, a thin line, and a wheel area that
 * a subclass builds in makeCenterView, usually with makeNumberPicker, setRange and makeLabel. The
 * setters only store values. show reads topLineColor, makeNumberPicker and makeLabel read
 * textSize, setRange reads cycleDisable, and WheelFrame reads the divider and shadow settings on
 * every draw. So styling must be set before show, or before the subclass builds its pickers.
 * Confirm dismisses the dialog and then calls onSubmit; Cancel, back and an outside touch only
 * dismiss it.
 */
package com.jaldavik.chaui.func.mychild.askLeave.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 底部弹出的滚轮选择器：顶部“取消”“确定”，下面是由 NumberPicker 组成的滚轮
 */
abstract class WheelPicker {

    protected final Activity activity;
    private final Dialog dialog;
    private int topLineColor = 0xFFDDDDDD;
    protected int labelTextColor = 0xFF333333;
    private int dividerColor = 0xFF83CDE6;
    private float dividerRatio = 0.1f;
    private int shadowColor = Color.TRANSPARENT;
    protected boolean cycleDisable = false;
    protected int textSize = 16;

    /**
     * One Dialog is created per picker and kept; every show call rebuilds the content views and
     * sets them on it again.
     */
    WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /**
     * 分隔线两端留空的比例，0 为整行
     */
    public void setDividerRatio(float ratio) {
        dividerRatio = ratio;
    }

    /**
     * 选中项背景色
     */
    public void setShadowColor(int color, int alpha) {
        // Keeps only the red, green and blue of color and replaces its alpha. For example, color
        // 0xFF83CDE6 with alpha 0x33 gives 0x3383CDE6. An alpha of 0 turns the band off, because
        // WheelFrame skips drawing it.
        shadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * true 时滚轮不循环
     */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 滚轮区域，没有可选项时返回 null
     */
    protected abstract View makeCenterView();

    /**
     * 点击“确定”
     */
    protected abstract void onSubmit();

    public void show() {
        // A null center view means there is nothing to pick, so no dialog appears and onSubmit
        // cannot run.
        View centerView = makeCenterView();
        if (centerView == null) {
            return;
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = makeHeaderButton("取消", 0xFF757575);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submitView = makeHeaderButton("确定", 0xFF1E88E5);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closed by the time onSubmit runs.
                dialog.dismiss();
                onSubmit();
            }
        });
        header.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        // A zero-width spacer with weight 1 takes the leftover width, pushing Cancel to the left
        // edge and Confirm to the right.
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(header);

        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        WheelFrame wheelFrame = new WheelFrame(activity);
        wheelFrame.addView(centerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheelFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets only the white root show. Bottom gravity with
            // full width and wrapped height makes the dialog sit as a sheet at the bottom of the
            // screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView makeHeaderButton(String text, int color) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), 0, dp(16), 0);
        return textView;
    }

    protected NumberPicker makeNumberPicker() {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // bringing up the keyboard, so values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // setTextSize and setSelectionDividerHeight exist only from API 29; below that the picker
        // keeps its own text size and divider. textSize is in sp and is converted to pixels, e.g.
        // 16sp at a scale of 3 gives 48px. Removing the built-in divider leaves WheelFrame's lines
        // as the only ones.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
            picker.setSelectionDividerHeight(0);
        }
        return picker;
    }

    /**
     * 设置滚轮的取值范围 min..max（两位数补零），尽量保持原来的值
     */
    protected void setRange(NumberPicker picker, int min, int max, int value) {
        // Old labels are cleared before the range changes, so the previous array is not indexed
        // with a new and possibly longer range.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // One label per value, zero-padded to two digits with US digits. For example, min 1 and
        // max 12 give "01" to "12"; a value of 15 is then clamped to 12 and a value of 0 to 1.
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(java.util.Locale.US, "%02d", min + i);
        }
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(min, Math.min(max, value)));
        // Wrapping is on unless setCycleDisable(true) was called before this range was set.
        picker.setWrapSelectorWheel(!cycleDisable);
    }

    protected TextView makeLabel(String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(labelTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        label.setPadding(dp(2), 0, dp(6), 0);
        return label;
    }

    /**
     * Converts dp to pixels and truncates the result, e.g. 1dp at density 2.75 gives 2px.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * 在滚轮中间一行画选中背景和上下两条分隔线
     */
    private class WheelFrame extends LinearLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WheelFrame(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setPadding(0, dp(8), 0, dp(8));
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The band and lines are centered on the frame's vertical middle and span 48dp in
            // total, 24dp each way. The equal 8dp top and bottom padding leaves that middle where
            // the centered picker's middle row is.
            float centerY = getHeight() / 2f;
            float half = dp(24);
            // The band is drawn before the children so the wheel text stays on top of it; the
            // dividers are drawn after, so they lie over everything.
            if (Color.alpha(shadowColor) > 0) {
                paint.setColor(shadowColor);
                canvas.drawRect(0, centerY - half, getWidth(), centerY + half, paint);
            }
            super.dispatchDraw(canvas);
            // Each end is inset by half the ratio times the width. For example, a width of 1080px
            // and a ratio of 0.1 give 54px at each end and a 972px line; a ratio of 0 spans the
            // full width.
            float inset = getWidth() * dividerRatio / 2f;
            paint.setColor(dividerColor);
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(inset, centerY - half, getWidth() - inset, centerY - half, paint);
            canvas.drawLine(inset, centerY + half, getWidth() - inset, centerY + half, paint);
        }
    }
}
