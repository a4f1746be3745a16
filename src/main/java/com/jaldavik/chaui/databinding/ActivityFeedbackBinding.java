/*
 * Binds the activity_feedback layout's Button, NavigationView, EditText and TextView to public
 * final fields next to its ConstraintLayout root. inflate builds the tree and hands the root to
 * bind, which looks up the four ids in order. bind builds the binding only if all four are found
 * and otherwise throws with the first absent id's name.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final EditText remarkTextview;

  @NonNull
  public final TextView textView4;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSure,
      @NonNull NavigationView nav, @NonNull EditText remarkTextview, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.nav = nav;
    this.remarkTextview = remarkTextview;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind expects.
    // Adding it to the parent is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // The btSure field is read from R.id.bt_sure, so renaming that id in the layout needs this
      // lookup changed too.
      id = R.id.bt_sure;
      Button btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.remarkTextview;
      EditText remarkTextview = rootView.findViewById(id);
      if (remarkTextview == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException after all four lookups succeeded.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btSure, nav, remarkTextview,
          textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
