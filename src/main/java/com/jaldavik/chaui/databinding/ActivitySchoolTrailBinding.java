/*
 * Wraps the activity_school_trail layout in an object that holds its root and its one required
 * child, nav. inflate builds the view tree and passes the root to bind, which finds nav and throws
 * rather than return a binding with a null field.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivitySchoolTrailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView nav;

  private ActivitySchoolTrailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent with attachToRoot false so it gets parent's layout
    // params, and the call returns the layout root itself. Passing true would return parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_school_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolTrailBinding bind(@NonNull View rootView) {
    // missing resource IDs will throw a NullPointerException.
    final NavigationView nav;
    nav = rootView.findViewById(R.id.nav);
    if (nav == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav)));
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ActivitySchoolTrailBinding((ConstraintLayout) rootView, nav);
  }
}
