/*
 * Binds the item_class_signin_info tree, a LinearLayout root holding four TextViews, two Buttons
 * and an ImageView, to typed final fields. The inflate methods build the tree, optionally add it
 * to a parent, and pass the root to bind. bind checks seven ids in a fixed order and returns a
 * binding only when all of them resolve. The first id whose lookup returns null is reported by
 * resource name in a NullPointerException.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class ItemClassSigninInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to this type only after all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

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

  @NonNull
  public final TextView timeView;

  /**
   * Only bind calls this, after confirming that each view argument is non-null.
   */
  private ItemClassSigninInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressView, @NonNull Button dialParent, @NonNull Button msgParent,
      @NonNull ImageView studentHeader, @NonNull TextView studentName,
      @NonNull TextView temperView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.dialParent = dialParent;
    this.msgParent = msgParent;
    this.studentHeader = studentHeader;
    this.studentName = studentName;
    this.temperView = temperView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSigninInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller adds the returned root where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSigninInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; bind must see the inflated root, which is why attaching
    // is not left to LayoutInflater.
    View root = inflater.inflate(R.layout.item_class_signin_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSigninInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the exception below reads it to name what is
    // missing.
    int id;
    // A break skips the return and falls through to the exception code after the block.
    missingId: {
      id = R.id.address_view;
      TextView addressView = (TextView) rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.dial_parent;
      Button dialParent = (Button) rootView.findViewById(id);
      if (dialParent == null) {
        break missingId;
      }

      id = R.id.msg_parent;
      Button msgParent = (Button) rootView.findViewById(id);
      if (msgParent == null) {
        break missingId;
      }

      // student_header and student_name also appear in the class attend info binding; findViewById
      // searches only under this rootView, so these ids resolve to views in this layout's tree.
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

      id = R.id.temper_view;
      TextView temperView = (TextView) rootView.findViewById(id);
      if (temperView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = (TextView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ItemClassSigninInfoBinding((LinearLayout) rootView, addressView, dialParent,
          msgParent, studentHeader, studentName, temperView, timeView);
    }
    // For example, if only time_view is absent, id holds R.id.time_view here and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
