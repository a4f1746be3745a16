/*
 * Wraps the navigation_view layout, whose RelativeLayout root holds a back icon, a right icon and
 * a title text. inflate reads the layout and hands it to bind. bind looks up the two icons and the
 * title by ID, and reuses the root itself as rlChatTitle.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivNavRight;

  /**
   * Refers to the same object that getRoot returns. bind assigns it from rootView instead of
   * searching by ID.
   */
  @NonNull
  public final RelativeLayout rlChatTitle;

  @NonNull
  public final TextView tvNavTitle;

  private NavigationViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNavBack,
      @NonNull ImageView ivNavRight, @NonNull RelativeLayout rlChatTitle,
      @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.ivNavRight = ivNavRight;
    this.rlChatTitle = rlChatTitle;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only. Attaching happens below, and true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The icons are found first, then the title. The first null breaks out with id set to that
    // view's ID.
    missingId: {
      id = R.id.iv_nav_back;
      ImageView ivNavBack = rootView.findViewById(id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.iv_nav_right;
      ImageView ivNavRight = rootView.findViewById(id);
      if (ivNavRight == null) {
        break missingId;
      }

      // No lookup happens here, so id stays at R.id.iv_nav_right and this view can never be
      // reported as missing. A root that is not a RelativeLayout throws ClassCastException at this
      // cast.
      RelativeLayout rlChatTitle = (RelativeLayout) rootView;

      id = R.id.tv_nav_title;
      TextView tvNavTitle = rootView.findViewById(id);
      if (tvNavTitle == null) {
        break missingId;
      }

      return new NavigationViewBinding((RelativeLayout) rootView, ivNavBack, ivNavRight,
          rlChatTitle, tvNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
