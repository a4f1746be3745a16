/*
 * Binds the item_class_attend_info tree, a LinearLayout root holding five TextViews and an
 * ImageView, to final fields. inflate creates the tree and passes its root to bind, which looks up
 * the six ids in a fixed order. Only when every lookup succeeds is an instance built. Otherwise
 * the first missing id is turned into its resource name and thrown inside a NullPointerException,
 * so callers never receive a binding with null fields.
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

public final class ItemClassAttendInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to LinearLayout after all lookups, so a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iAddressView;

  @NonNull
  public final TextView iTimeView;

  @NonNull
  public final TextView oAddressView;

  @NonNull
  public final TextView oTimeView;

  @NonNull
  public final ImageView studentHeader;

  @NonNull
  public final TextView studentName;

  /**
   * Private; bind is the only path, and it supplies references already checked for null.
   */
  private ItemClassAttendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView iAddressView, @NonNull TextView iTimeView,
      @NonNull TextView oAddressView, @NonNull TextView oTimeView,
      @NonNull ImageView studentHeader, @NonNull TextView studentName) {
    this.rootView = rootView;
    this.iAddressView = iAddressView;
    this.iTimeView = iTimeView;
    this.oAddressView = oAddressView;
    this.oTimeView = oTimeView;
    this.studentHeader = studentHeader;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassAttendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params from a container are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassAttendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, which bind requires;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.item_class_attend_info, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true is not supported, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassAttendInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it identifies the view that was not
    // found.
    int id;
    // Any break leaves this block for the exception after it; a full pass ends at the return.
    missingId: {
      id = R.id.i_address_view;
      TextView iAddressView = (TextView) rootView.findViewById(id);
      if (iAddressView == null) {
        break missingId;
      }

      id = R.id.i_time_view;
      TextView iTimeView = (TextView) rootView.findViewById(id);
      if (iTimeView == null) {
        break missingId;
      }

      id = R.id.o_address_view;
      TextView oAddressView = (TextView) rootView.findViewById(id);
      if (oAddressView == null) {
        break missingId;
      }

      id = R.id.o_time_view;
      TextView oTimeView = (TextView) rootView.findViewById(id);
      if (oTimeView == null) {
        break missingId;
      }

      id = R.id.student_header;
      ImageView studentHeader = (ImageView) rootView.findViewById(id);
      if (studentHeader == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = (TextView) rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      // All six children were found by this point, so every field of the new binding is non-null.
      return new ItemClassAttendInfoBinding((LinearLayout) rootView, iAddressView, iTimeView,
          oAddressView, oTimeView, studentHeader, studentName);
    }
    // For example, a tree lacking student_name but holding the other five views reaches here with
    // id equal to R.id.student_name, which then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
