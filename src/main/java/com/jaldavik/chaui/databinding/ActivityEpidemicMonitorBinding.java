/*
 * Binds the activity_epidemic_monitor layout. A CollapseCalendarView, a RecyclerView, a
 * NavigationView, a RelativeLayout and a plain View are found by id. The root ConstraintLayout is
 * stored twice: privately as rootView and publicly as parent. inflate builds the tree and
 * delegates to bind. bind returns a fully bound object or throws, so the layout must keep these
 * ids and a ConstraintLayout root.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.android.calendarlibrary.CollapseCalendarView;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityEpidemicMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapseCalendarView date;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final RelativeLayout noPermission;

  /**
   * The same object that getRoot returns. bind fills it from the root itself, not from a
   * findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Only View methods are available on this field, because it is bound with the base View type.
   */
  @NonNull
  public final View v1;

  private ActivityEpidemicMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapseCalendarView date, @NonNull RecyclerView lv, @NonNull NavigationView nav,
      @NonNull RelativeLayout noPermission, @NonNull ConstraintLayout parent, @NonNull View v1) {
    this.rootView = rootView;
    this.date = date;
    this.lv = lv;
    this.nav = nav;
    this.noPermission = noPermission;
    this.parent = parent;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpidemicMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpidemicMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView attaches the root, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_epidemic_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpidemicMonitorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.date;
      CollapseCalendarView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lv;
      RecyclerView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.no_permission;
      RelativeLayout noPermission = rootView.findViewById(id);
      if (noPermission == null) {
        break missingId;
      }

      // This cast runs before the v1 lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here, even when v1 is also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // parent and the cast rootView are the same object, so getRoot() and parent return one view.
      return new ActivityEpidemicMonitorBinding((ConstraintLayout) rootView, date, lv, nav,
          noPermission, parent, v1);
    }
    // id is the first missing lookup. For example, if lv and v1 are both absent, the message names
    // lv, as package:id/lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
