/*
 * Loads a chat image from a local path or a URL into an ImageView through Glide, showing the same
 * drawable while loading and when loading fails.
 */
package com.jaldavik.chaui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaldavik.chaui.R;

/**
 * 图片加载
 */
public class GlideUtils {

    /**
     * 加载聊天图片（本地路径或网络地址）
     */
    public static void loadChatImage(Context context, String urlOrPath, ImageView imageView) {
        Glide.with(context).load(urlOrPath).placeholder(R.drawable.xstx).error(R.drawable.xstx).into(imageView);
    }
}
