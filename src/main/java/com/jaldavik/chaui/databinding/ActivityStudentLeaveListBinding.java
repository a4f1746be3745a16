/*
 * Binds the activity_student_leave_list layout, whose root is a ConstraintLayout, to its two
 * required children: an XRecyclerView list and the nav view. inflate creates the tree and passes
 * the root to bind, which returns a binding only when both lookups succeed. Otherwise it throws
 * NullPointerException naming the first missing id.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityStudentLeaveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView leaveRecord;

  @NonNull
  public final NavigationView nav;

  private ActivityStudentLeaveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView leaveRecord, @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.leaveRecord = leaveRecord;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned, not parent; parent only supplies
    // layout params, and attaching, if asked for, happens afterwards.
    View root = inflater.inflate(R.layout.activity_student_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentLeaveListBinding bind(@NonNull View rootView) {
    // missing resource IDs will throw a NullPointerException.
    int id;
    // leaveRecord is checked first, then nav. With both missing, id is still R.id.leaveRecord at
    // the break, so only leaveRecord is named in the error.
    missingId: {
      id = R.id.leaveRecord;
      XRecyclerView leaveRecord;
      leaveRecord = rootView.findViewById(id);
      if (leaveRecord == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav;
      nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      return new ActivityStudentLeaveListBinding((ConstraintLayout) rootView, leaveRecord, nav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
