/*
 * Shows an array of strings as one NumberPicker column in a WheelPicker dialog and reports the
 * chosen index and text on submit. The preset index is clamped into range when the view is built,
 * and a null or empty array produces no view.
 */
package com.jaldavik.chaui.func.mychild.askLeave.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * 单项选择器
 */
public class OptionPicker extends WheelPicker {

    private final String[] items;
    private int selectedIndex = 0;
    private OnOptionPickListener onOptionPickListener;
    private NumberPicker optionView;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        if (items == null || items.length == 0) {
            return null;
        }
        optionView = makeNumberPicker();
        optionView.setMinValue(0);
        optionView.setMaxValue(items.length - 1);
        optionView.setDisplayedValues(items);
        // Clamps the preset index: with 5 items, 7 selects 4 and -2 selects 0.
        optionView.setValue(Math.max(0, Math.min(items.length - 1, selectedIndex)));
        // cycleDisable comes from WheelPicker; when it is false, the wheel wraps from the last
        // item back to the first.
        optionView.setWrapSelectorWheel(!cycleDisable);
        return optionView;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null) {
            int index = optionView.getValue();
            onOptionPickListener.onOptionPicked(index, items[index]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
