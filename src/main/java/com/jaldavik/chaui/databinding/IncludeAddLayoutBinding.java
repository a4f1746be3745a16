/*
 * Wraps the views of the include_add_layout resource so callers reach four ImageViews and four
 * RelativeLayouts through typed final fields instead of repeated lookups. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or hands an already
 * inflated tree to bind directly. bind looks up each required id under the given root in a fixed
 * order and builds an instance only when all eight are found. The first missing id ends the lookup
 * with a NullPointerException naming that resource, and getRoot hands back the LinearLayout the
 * tree was bound from.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class IncludeAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Private so that instances come only from bind, after every view has been checked for null; the
   * final fields keep these references for the life of the binding.
   */
  private IncludeAddLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFile,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPhoto, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout rlFile, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlPhoto, @NonNull RelativeLayout rlVideo) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.ivLocation = ivLocation;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.rlFile = rlFile;
    this.rlLocation = rlLocation;
    this.rlPhoto = rlPhoto;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted: the parent only supplies
    // layout params here, and the root is added by hand below so that bind receives the inflated
    // root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.include_add_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, since addView is invoked on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAddLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the exception
    // below; completing it returns the binding.
    missingId: {
      id = R.id.ivFile;
      ImageView ivFile = (ImageView) rootView.findViewById(id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rlFile;
      RelativeLayout rlFile = (RelativeLayout) rootView.findViewById(id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = (RelativeLayout) rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      RelativeLayout rlPhoto = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = (RelativeLayout) rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      return new IncludeAddLayoutBinding((LinearLayout) rootView, ivFile, ivLocation, ivPhoto,
          ivVideo, rlFile, rlLocation, rlPhoto, rlVideo);
    }
    // For example, if ivFile and ivLocation are found but ivPhoto is not, id still holds
    // R.id.ivPhoto here, and the message carries its name in the package:type/entry form that
    // Resources returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
