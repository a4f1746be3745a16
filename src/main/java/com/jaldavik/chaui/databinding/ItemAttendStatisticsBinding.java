/*
 * Binds the item_attend_statistics tree, a LinearLayout root holding four Buttons and a TextView,
 * and exposes them as final fields. inflate produces the tree, optionally adds it to a parent, and
 * hands it to bind. bind finds each view by id in a fixed order and builds the binding only once
 * all five are present. When a lookup returns null, bind reports that id's resource name in a
 * NullPointerException instead of returning a partial binding.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class ItemAttendStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button atDetails;

  @NonNull
  public final Button atLeave;

  @NonNull
  public final Button atSignIn;

  @NonNull
  public final Button atTotal;

  @NonNull
  public final TextView className;

  private ItemAttendStatisticsBinding(@NonNull LinearLayout rootView, @NonNull Button atDetails,
      @NonNull Button atLeave, @NonNull Button atSignIn, @NonNull Button atTotal,
      @NonNull TextView className) {
    this.rootView = rootView;
    this.atDetails = atDetails;
    this.atLeave = atLeave;
    this.atSignIn = atSignIn;
    this.atTotal = atTotal;
    this.className = className;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root joins it is decided by
    // attachToParent below, and bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.item_attend_statistics, parent, false);
    if (attachToParent) {
      // A true flag with a null parent is not supported, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendStatisticsBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so that the error path can name the one that was missing.
    int id;
    // A break anywhere in this block jumps past the return to the exception at its end.
    missingId: {
      id = R.id.at_details;
      Button atDetails = (Button) rootView.findViewById(id);
      if (atDetails == null) {
        break missingId;
      }

      id = R.id.at_leave;
      Button atLeave = (Button) rootView.findViewById(id);
      if (atLeave == null) {
        break missingId;
      }

      id = R.id.at_signIn;
      Button atSignIn = (Button) rootView.findViewById(id);
      if (atSignIn == null) {
        break missingId;
      }

      id = R.id.at_total;
      Button atTotal = (Button) rootView.findViewById(id);
      if (atTotal == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = (TextView) rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a root of the wrong
      // type surfaces as ClassCastException, not as the missing-id message.
      return new ItemAttendStatisticsBinding((LinearLayout) rootView, atDetails, atLeave, atSignIn,
          atTotal, className);
    }
    // For example, if the four buttons exist but class_name does not, id is R.id.class_name and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
