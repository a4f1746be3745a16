/*
 * Builds a dialog showing user-agreement text, with two buttons bound to dialogTipsNegativeBtn and
 * dialogTipsMiddleBtn. builder() must run first; it fills in the default text, sizes the window
 * and makes both buttons just dismiss. setPositiveBtn and setMiddleBtn replace those click
 * listeners, so the caller's listener runs before the dialog is dismissed. setContentMsg replaces
 * the default text.
 */
package com.jaldavik.chaui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jaldavik.chaui.databinding.DialogPrivacyBinding;

/**
 * 用户协议与隐私政策对话框：“同意”（dialog_tips_negative_btn）与“不同意”（dialog_tips_middle_btn）
 */
public class PrivacyDialog {

    /**
     * Default body text, shown unless setContentMsg replaces it.
     */
    private static final String DEFAULT_CONTENT = "欢迎使用本应用。请您在使用前仔细阅读以下内容：\n" +
            "1. 为了登录和自动登录，本应用在您的手机上保存您的登录账号、密码和服务器返回的登录凭证（token）。\n" +
            "2. 您上传的照片（如人脸采集照片、作业和班级论坛中的图片）会发送到学校的服务器，仅用于学校的考勤、作业和班级交流等功能。\n" +
            "3. 我们不会出售、出租您的任何个人信息。\n" +
            "4. 如您不同意本政策，请点击“不同意”，并停止使用本应用。";

    private final Context context;
    private Dialog dialog;
    private DialogPrivacyBinding binding;

    public PrivacyDialog(Context context) {
        this.context = context;
    }

    public PrivacyDialog builder() {
        binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context));
        binding.dialogTipsContentMsg.setText(DEFAULT_CONTENT);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 85% of the screen width, for example 918 px on a 1080 px screen.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Default handlers, so either button closes the dialog even if no listener is set later.
        binding.dialogTipsNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.dialogTipsMiddleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public PrivacyDialog setTitle(String title) {
        binding.dialogTipsTitle.setText(title);
        return this;
    }

    public PrivacyDialog setContentMsg(String msg) {
        binding.dialogTipsContentMsg.setText(msg);
        return this;
    }

    public PrivacyDialog setPositiveBtn(final OnPositiveListener listener) {
        // Replaces the handler that builder() put on dialogTipsNegativeBtn; a later call replaces
        // this one too, so only the last listener runs.
        binding.dialogTipsNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositive(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public PrivacyDialog setMiddleBtn(final OnMiddleListener listener) {
        // Replaces the handler on dialogTipsMiddleBtn in the same way, so only the most recent
        // listener is kept.
        binding.dialogTipsMiddleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMiddle(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnPositiveListener {
        void onPositive(View view);
    }

    public interface OnMiddleListener {
        void onMiddle(View view);
    }
}
