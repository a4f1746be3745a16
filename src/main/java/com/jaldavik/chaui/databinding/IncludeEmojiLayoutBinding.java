/*
 * Binds the include_emoji_layout tree to typed fields for an inner LinearLayout, an IndicatorView
 * and a WrapContentHeightViewPager, all found under a LinearLayout root. The inflate methods
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind resolves the
 * three ids in order and throws a NullPointerException naming the first one that cannot be found,
 * so a returned binding has no null fields.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.widget.IndicatorView;
import com.jaldavik.chaui.widget.WrapContentHeightViewPager;

public final class IncludeEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeEmoji;

  @NonNull
  public final IndicatorView indEmoji;

  @NonNull
  public final WrapContentHeightViewPager vpEmoji;

  private IncludeEmojiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeEmoji, @NonNull IndicatorView indEmoji,
      @NonNull WrapContentHeightViewPager vpEmoji) {
    this.rootView = rootView;
    this.homeEmoji = homeEmoji;
    this.indEmoji = indEmoji;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately so that bind
    // sees the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.include_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmojiLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception can name the view that failed.
    int id;
    missingId: {
      id = R.id.home_emoji;
      LinearLayout homeEmoji = (LinearLayout) rootView.findViewById(id);
      if (homeEmoji == null) {
        break missingId;
      }

      id = R.id.ind_emoji;
      IndicatorView indEmoji = (IndicatorView) rootView.findViewById(id);
      if (indEmoji == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      // This is the last lookup, so reaching the constructor means none of the three returned
      // null.
      WrapContentHeightViewPager vpEmoji = (WrapContentHeightViewPager) rootView.findViewById(id);
      if (vpEmoji == null) {
        break missingId;
      }

      return new IncludeEmojiLayoutBinding((LinearLayout) rootView, homeEmoji, indEmoji, vpEmoji);
    }
    // Reached only through a break; for example, a tree lacking vp_emoji yields the resource name
    // of R.id.vp_emoji in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
