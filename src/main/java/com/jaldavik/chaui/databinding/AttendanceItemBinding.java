/*
 * Inflates or wraps the attendance_item layout and holds its ImageView fruitImage and TextView
 * fruitname, found by id under a LinearLayout root. bind fails with a NullPointerException naming
 * the first id it cannot find.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class AttendanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fruitImage;

  @NonNull
  public final TextView fruitname;

  private AttendanceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView fruitImage,
      @NonNull TextView fruitname) {
    this.rootView = rootView;
    this.fruitImage = fruitImage;
    this.fruitname = fruitname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the top
    // element's layout_* attributes are not applied. The returned view is also not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fruit_image;
      // If the view with this id is not an ImageView, this cast throws ClassCastException before
      // the null check is reached.
      ImageView fruitImage = (ImageView) rootView.findViewById(id);
      if (fruitImage == null) {
        break missingId;
      }

      id = R.id.fruitname;
      TextView fruitname = (TextView) rootView.findViewById(id);
      if (fruitname == null) {
        break missingId;
      }

      return new AttendanceItemBinding((LinearLayout) rootView, fruitImage, fruitname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
