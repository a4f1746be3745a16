/*
 * Binds the two views of activity_t_exam_query, an XRecyclerView and a NavigationView, under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind checks both ids in order and
 * throws for the first one missing instead of returning a partial binding.
 */
package com.jaldavik.chaui.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityTExamQueryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final XRecyclerView detailsRy;

  public final NavigationView nav;

  private ActivityTExamQueryBinding(ConstraintLayout rootView,
      XRecyclerView detailsRy, NavigationView nav) {
    this.rootView = rootView;
    this.detailsRy = detailsRy;
    this.nav = nav;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTExamQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTExamQueryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the result is the layout root. It is added to parent only
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t_exam_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTExamQueryBinding bind(View rootView) {
    int id;
    // If details_ry is not found, the break happens before nav is looked up, so the error always
    // reports the earlier id.
    missingId: {
      id = R.id.details_ry;
      XRecyclerView detailsRy = rootView.findViewById(id);
      if (detailsRy == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTExamQueryBinding((ConstraintLayout) rootView, detailsRy, nav);
    }
    // The reported name comes from the view's resources, giving the package:id/entry form of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
