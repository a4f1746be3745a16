/*
 * Inflates a title bar layout into this FrameLayout and forwards clicks on its back and right
 * icons to a single ClickCallback. The title text and the right icon's visibility are set from
 * outside; the right icon can be made visible here but not hidden again. Both listeners read the
 * callback field at click time, so it can be set or replaced at any moment.
 */
package com.jaldavik.chaui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jaldavik.chaui.databinding.NavigationViewBinding;

/**
 * 标题栏：左侧返回，中间标题，右侧按钮（默认隐藏）
 */
public class NavigationView extends FrameLayout {

    private NavigationViewBinding binding;
    private ClickCallback clickCallback;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated layout as a child of this view.
        binding = NavigationViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivNavBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before setClickCallback is called are ignored.
                if (clickCallback != null) {
                    clickCallback.onBackClick();
                }
            }
        });
        binding.ivNavRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onRightClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        binding.tvNavTitle.setText(title);
    }

    public void setRightViewVisible() {
        binding.ivNavRight.setVisibility(VISIBLE);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface ClickCallback {
        void onBackClick();

        void onRightClick();
    }
}
