/*
 * Binds activity_p_pickup, whose root is a LinearLayout holding a CollapseCalendarView, a
 * NavigationView and a RecyclerView. inflate creates the tree, optionally attaches it, and passes
 * it to bind. bind checks the three ids in order and exposes the root twice, through getRoot and
 * through the parent field.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.android.calendarlibrary.CollapseCalendarView;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

/**
 * Holds the views of R.layout.activity_p_pickup; the parent field is the root view itself, not a
 * child.
 */
public final class ActivityPPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapseCalendarView date;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView rvPickupList;

  private ActivityPPickupBinding(@NonNull LinearLayout rootView, @NonNull CollapseCalendarView date,
      @NonNull NavigationView nav, @NonNull LinearLayout parent,
      @NonNull RecyclerView rvPickupList) {
    this.rootView = rootView;
    this.date = date;
    this.nav = nav;
    this.parent = parent;
    this.rvPickupList = rvPickupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_p_pickup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPPickupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date;
      // This lookup uses R.id.date directly, which equals the id assigned just above, so the
      // lookup and the error message refer to the same view.
      CollapseCalendarView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself serves as parent. If the
      // root is not a LinearLayout, this cast throws ClassCastException before rv_pickup_list is
      // ever checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.rv_pickup_list;
      RecyclerView rvPickupList = rootView.findViewById(R.id.rv_pickup_list);
      if (rvPickupList == null) {
        break missingId;
      }

      return new ActivityPPickupBinding((LinearLayout) rootView, date, nav, parent, rvPickupList);
    }
    // parent never assigns id, so a failure reported here always names date, nav or
    // rv_pickup_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
