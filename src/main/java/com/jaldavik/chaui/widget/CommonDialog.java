/*
 * Builds a centered tip dialog with a title, an optional message and up to two buttons. builder()
 * must run first, because it creates the binding and the dialog that the setters write to. The
 * button setters record which buttons were configured, and show() uses those flags to hide unused
 * buttons and the divider between them. Each button runs its listener, if one was given, and then
 * dismisses the dialog.
 */
package com.jaldavik.chaui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jaldavik.chaui.databinding.DialogTipsBinding;

/**
 * 通用提示对话框：标题、内容、确认/取消按钮
 */
public class CommonDialog {

    private final Context context;
    private Dialog dialog;
    private DialogTipsBinding binding;
    /**
     * Both flags start false, so a dialog with no setPositiveBtn or setNegativeBtn call shows no
     * buttons.
     */
    private boolean showPositiveBtn = false;
    private boolean showNegativeBtn = false;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public CommonDialog builder() {
        binding = DialogTipsBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the screen width, for example 864 px on a 1080 px screen.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The message stays hidden until setContentMsg gives it non-empty text.
        binding.dialogTipsContentMsg.setVisibility(View.GONE);
        return this;
    }

    public CommonDialog setTitle(String title) {
        binding.dialogTipsTitle.setText(title);
        return this;
    }

    public CommonDialog setContentMsg(String msg) {
        binding.dialogTipsContentMsg.setText(msg);
        // A null or empty message hides the text view instead of leaving a blank line.
        binding.dialogTipsContentMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setPositiveBtn(String text, final OnPositiveListener listener) {
        showPositiveBtn = true;
        binding.dialogTipsPositiveBtn.setText(text);
        binding.dialogTipsPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositive(v);
                }
                // The dialog is dismissed only after the listener returns.
                dialog.dismiss();
            }
        });
        return this;
    }

    public CommonDialog setNegativeBtn(String text, final OnNegativeListener listener) {
        showNegativeBtn = true;
        binding.dialogTipsNegativeBtn.setText(text);
        binding.dialogTipsNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        binding.dialogTipsPositiveBtn.setVisibility(showPositiveBtn ? View.VISIBLE : View.GONE);
        binding.dialogTipsNegativeBtn.setVisibility(showNegativeBtn ? View.VISIBLE : View.GONE);
        // The left divider shows only when both buttons are shown.
        binding.dialogTipsDividerLeftLine.setVisibility(showPositiveBtn && showNegativeBtn ? View.VISIBLE : View.GONE);
        // The middle button and the right divider are always hidden by this class.
        binding.dialogTipsMiddleBtn.setVisibility(View.GONE);
        binding.dialogTipsDividerRightLine.setVisibility(View.GONE);
        dialog.show();
    }

    public interface OnPositiveListener {
        void onPositive(View v);
    }

    public interface OnNegativeListener {
        void onNegative(View v);
    }
}
