/*
 * Wraps the inflated item_emoji_vprecy layout, whose root is itself a RecyclerView with no
 * looked-up children. The inflate overloads inflate the layout and pass it to bind, which only
 * checks and casts the root.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.jaldavik.chaui.R;

public final class ItemEmojiVprecyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemEmojiVprecyBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_vprecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiVprecyBinding bind(@NonNull View rootView) {
    // There are no child IDs to check, so the only guard is the root itself. A null root throws
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    return new ItemEmojiVprecyBinding((RecyclerView) rootView);
  }
}
