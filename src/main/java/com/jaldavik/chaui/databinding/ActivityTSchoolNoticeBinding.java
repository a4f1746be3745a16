/*
 * Wraps the root of the activity_t_school_notice layout together with its NavigationView and
 * XRecyclerView children, so callers read them from fields instead of repeating lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each child by id and
 * throws as soon as one is absent; it can also be called on a tree inflated elsewhere.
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

public final class ActivityTSchoolNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final XRecyclerView tsxry;

  private ActivityTSchoolNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView nav, @NonNull XRecyclerView tsxry) {
    this.rootView = rootView;
    this.nav = nav;
    this.tsxry = tsxry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTSchoolNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTSchoolNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply the root's layout params, and
    // attachment is left to the next step. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_t_school_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTSchoolNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed, which the error
    // path below reports.
    missingId: {
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.tsxry;
      XRecyclerView tsxry = rootView.findViewById(id);
      if (tsxry == null) {
        break missingId;
      }

      return new ActivityTSchoolNoticeBinding((ConstraintLayout) rootView, nav, tsxry);
    }
    // getResourceName turns the numeric id into its readable resource name, so a missing tsxry is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
