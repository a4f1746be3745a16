/*
 * Shows a non-cancellable dialog with a spinning image and one line of text. The constructor
 * inflates the layout and builds the animation, and onCreate attaches the content view. onStart
 * starts the spin and onStop clears it, so it runs only while the dialog is showing. setNewText
 * can change the text at any time, including while the dialog is shown.
 */
package com.jaldavik.chaui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.jaldavik.chaui.databinding.DialogLoadingBinding;

/**
 * 加载对话框：旋转的图片和一行文字
 */
public class LoadingDialog extends Dialog {

    private final DialogLoadingBinding binding;
    private final RotateAnimation rotateAnimation;

    public LoadingDialog(Context context, String text, int drawableRes) {
        super(context);
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        binding.ivLoading.setImageResource(drawableRes);
        binding.tvLoading.setText(text);
        // Rotates from 0 to 360 degrees around the image's own center, one turn per second,
        // repeating forever at constant speed.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Neither the back key nor a touch outside closes it, so only code can dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.ivLoading.startAnimation(rotateAnimation);
    }

    @Override
    protected void onStop() {
        binding.ivLoading.clearAnimation();
        super.onStop();
    }

    public void setNewText(String text) {
        binding.tvLoading.setText(text);
    }
}
