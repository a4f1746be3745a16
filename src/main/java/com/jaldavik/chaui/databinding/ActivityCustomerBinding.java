/*
 * Binds the activity_customer layout: a NavigationView and two TextViews are found by id and
 * stored with the ConstraintLayout root. The inflate methods create the tree and always end in
 * bind. bind returns a complete object or throws naming the first missing id, so the layout and
 * this class must agree on the three ids and on the root type.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  private ActivityCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView nav,
      @NonNull TextView textView12, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.nav = nav;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false. Attaching happens only via addView below, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // All three lookups have passed. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityCustomerBinding((ConstraintLayout) rootView, nav, textView12, textView13);
    }
    // id names the first absent view in the order nav, textView12, textView13. If both text views
    // are missing, the message reports textView12, as package:id/textView12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
