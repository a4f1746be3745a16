/*
 * Binds the item_attendance_search tree, whose RelativeLayout root holds ImageViews, a
 * CircleImageView from the util package, two TextViews and a plain View. inflate builds the tree
 * and defers to bind, which looks up the child ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The parent field is not looked up by
 * id: it is the root itself, so parent and getRoot() refer to the same object.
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
import com.jaldavik.chaui.util.CircleImageView;

public final class ItemAttendanceSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrCenter;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final ImageView vCenter;

  private ItemAttendanceSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrCenter, @NonNull CircleImageView ivPic,
      @NonNull RelativeLayout parent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View v1, @NonNull ImageView vCenter) {
    this.rootView = rootView;
    this.arrCenter = arrCenter;
    this.ivPic = ivPic;
    // Holds the same reference as rootView, as assigned in bind.
    this.parent = parent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout params
    // while still returning the inflated root for bind.
    View root = inflater.inflate(R.layout.item_attendance_search, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; the exception below reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.arr_center;
      ImageView arrCenter = (ImageView) rootView.findViewById(id);
      if (arrCenter == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      CircleImageView ivPic = (CircleImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The root view itself is the "parent" view.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Because parent needs no lookup, id still holds R.id.iv_pic up to this assignment, and
      // nothing in between can break, so that value is never reported for parent.
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      // No cast is applied here, so this lookup can fail only by returning null.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_center;
      ImageView vCenter = (ImageView) rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      return new ItemAttendanceSearchBinding((RelativeLayout) rootView, arrCenter, ivPic, parent,
          tvTime, tvTitle, v1, vCenter);
    }
    // For example, a tree without v_center reaches this line with id equal to R.id.v_center, and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
