/*
 * Builds a bottom-aligned, full-width menu dialog from a list of text rows plus a cancel button.
 * builder() creates the binding and the dialog that the other methods use, so it must run before
 * them; addSheetItem only collects items. show() turns the collected items into rows and then
 * shows the dialog. Tapping a row dismisses the dialog and reports the row's 1-based position,
 * while cancel only dismisses.
 */
package com.jaldavik.chaui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.databinding.ViewActionsheetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单；选项的 which 从 1 开始
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private ViewActionsheetBinding binding;
    /**
     * Items are kept in the order they were added; each item's index plus one is the which value
     * passed to its listener.
     */
    private final List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before setCancelable, setCanceledOnTouchOutside and show, because dialog and
     * binding are null until it does.
     */
    public ActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context));
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is read only at click time, so it is already assigned when this runs.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity, match-parent width and wrap-content height make the dialog a
            // full-width sheet along the bottom of the screen.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    private void setSheetItems() {
        // Clearing first stops rows from doubling when show() is called more than once.
        binding.lLayoutContent.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        // Each row is 48 dp tall, which is 144 px at density 3.
        int itemHeight = (int) (48 * density);
        // With more than six rows, the scrolling container is fixed to half the screen height so
        // the list scrolls instead of growing. Six or fewer rows keep the layout's own height.
        if (sheetItemList.size() > 6) {
            ViewGroup.LayoutParams params = binding.sLayoutContent.getLayoutParams();
            params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            binding.sLayoutContent.setLayoutParams(params);
        }
        for (int i = 0; i < sheetItemList.size(); i++) {
            // which starts at 1, so the first item added reports 1.
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setGravity(Gravity.CENTER);
            // Color.parseColor turns the enum's "#RRGGBB" string into a color int.
            textView.setTextColor(Color.parseColor(sheetItem.color.colorValue));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs.
                    dialog.dismiss();
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                }
            });
            binding.lLayoutContent.addView(textView);
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Text colors for rows; each constant carries a "#RRGGBB" string.
     */
    public enum SheetItemColor {
        Blue("#1E88E5");

        private final String colorValue;

        SheetItemColor(String colorValue) {
            this.colorValue = colorValue;
        }
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener itemClickListener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }
}
