/*
 * Binds the activity_pick_up layout's views to final fields: two calendar views, the
 * NavigationView, a RecyclerView, two plain Views and the root itself. inflate builds the layout
 * and passes its root to bind, which looks up six views by id in field order and stops at the
 * first miss with a NullPointerException naming it. The parent field is never looked up; it is the
 * cast root, so parent and getRoot return the same LinearLayout.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import com.android.calendarlibrary.CollapseCalendarView;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityPickUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView3;

  @NonNull
  public final CollapseCalendarView date;

  @NonNull
  public final NavigationView nav;

  /**
   * Same object as rootView, assigned in bind from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView rvPickupList;

  @NonNull
  public final View v1;

  @NonNull
  public final View vLine;

  private ActivityPickUpBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView3, @NonNull CollapseCalendarView date,
      @NonNull NavigationView nav, @NonNull LinearLayout parent,
      @NonNull RecyclerView rvPickupList, @NonNull View v1, @NonNull View vLine) {
    this.rootView = rootView;
    this.calendarView3 = calendarView3;
    this.date = date;
    this.nav = nav;
    this.parent = parent;
    this.rvPickupList = rvPickupList;
    this.v1 = v1;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so inflate returns the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendarView3;
      CalendarView calendarView3 = rootView.findViewById(R.id.calendarView3);
      if (calendarView3 == null) {
        break missingId;
      }

      id = R.id.date;
      CollapseCalendarView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }

      // No id is recorded for this step since nothing is looked up, but the cast throws
      // ClassCastException if the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.rv_pickup_list;
      RecyclerView rvPickupList = rootView.findViewById(R.id.rv_pickup_list);
      if (rvPickupList == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parent.
      return new ActivityPickUpBinding((LinearLayout) rootView, calendarView3, date, nav, parent,
          rvPickupList, v1, vLine);
    }
    // id holds the lookup that failed, e.g. R.id.date if calendarView3 was found and date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
