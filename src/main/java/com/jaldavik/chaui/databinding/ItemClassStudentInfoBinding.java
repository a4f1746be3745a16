/*
 * Wraps the inflated item_class_student_info layout: a LinearLayout root holding two buttons, an
 * image view and two text views, with typed access to each. Callers either inflate a new view tree
 * through an inflate overload or pass an existing tree to bind. Both routes end in bind, which
 * resolves every child by ID before building the instance, so a returned binding never holds a
 * null view.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemClassStudentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialParent;

  @NonNull
  public final Button msgParent;

  @NonNull
  public final ImageView studentHeader;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView temperView;

  private ItemClassStudentInfoBinding(@NonNull LinearLayout rootView, @NonNull Button dialParent,
      @NonNull Button msgParent, @NonNull ImageView studentHeader, @NonNull TextView studentName,
      @NonNull TextView temperView) {
    this.rootView = rootView;
    this.dialParent = dialParent;
    this.msgParent = msgParent;
    this.studentHeader = studentHeader;
    this.studentName = studentName;
    this.temperView = temperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ItemClassStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the item root rather than the
    // parent, which is the view bind needs. The parent still supplies layout params, and the
    // addView call below does the attaching.
    View root = inflater.inflate(R.layout.item_class_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassStudentInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, so when several IDs are absent the error names the first. For
    // example, a tree lacking both msg_parent and temper_view reports msg_parent.
    missingId: {
      id = R.id.dial_parent;
      Button dialParent = rootView.findViewById(id);
      if (dialParent == null) {
        break missingId;
      }

      id = R.id.msg_parent;
      Button msgParent = rootView.findViewById(id);
      if (msgParent == null) {
        break missingId;
      }

      id = R.id.student_header;
      ImageView studentHeader = rootView.findViewById(id);
      if (studentHeader == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.temper_view;
      TextView temperView = rootView.findViewById(id);
      if (temperView == null) {
        break missingId;
      }

      return new ItemClassStudentInfoBinding((LinearLayout) rootView, dialParent, msgParent,
          studentHeader, studentName, temperView);
    }
    // Reached only through a break. Turns the numeric ID into its resource name so the exception
    // names the missing view, instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
