/*
 * Binds the activity_photos_page layout's TextView index and PhotoViewPager vp to final fields.
 * inflate creates the layout and passes its root to bind, which looks up index and then vp by id;
 * if either is absent, bind throws a NullPointerException naming that id instead of returning a
 * partly filled binding.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.widget.photo.PhotoViewPager;

public final class ActivityPhotosPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final PhotoViewPager vp;

  private ActivityPhotosPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView index,
      @NonNull PhotoViewPager vp) {
    this.rootView = rootView;
    this.index = index;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root; parent, which must be non-null
    // when attachToParent is true, only lends layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_photos_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.index;
      TextView index = rootView.findViewById(R.id.index);
      if (index == null) {
        break missingId;
      }

      id = R.id.vp;
      PhotoViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, else ClassCastException.
      return new ActivityPhotosPageBinding((RelativeLayout) rootView, index, vp);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
