/*
 * Binds the activity_teacher_attend layout to a CollapseCalendarView, a RecyclerView, a
 * NavigationView, a plain View and the root ConstraintLayout itself. inflate builds the tree and
 * calls bind. bind looks up the children by id and exposes the root a second time through the
 * parent field. The first id that cannot be found stops binding with a NullPointerException naming
 * it.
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

import com.android.calendarlibrary.CollapseCalendarView;
import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityTeacherAttendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapseCalendarView date;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final NavigationView nav;

  /**
   * Refers to the same object as rootView; it is taken from the root itself rather than found by
   * id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View v1;

  /**
   * rootView and parent are passed separately but receive the same instance from bind.
   */
  private ActivityTeacherAttendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapseCalendarView date, @NonNull RecyclerView lv, @NonNull NavigationView nav,
      @NonNull ConstraintLayout parent, @NonNull View v1) {
    this.rootView = rootView;
    this.date = date;
    this.lv = lv;
    this.nav = nav;
    this.parent = parent;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; a true attachToParent then adds the root via
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherAttendBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id still set lets the code after the block name the lookup that failed.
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

      // No lookup happens here, so this step cannot trigger the missing-id error. A root of
      // another type throws ClassCastException here, before v1 is checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // v1 is fetched as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new ActivityTeacherAttendBinding((ConstraintLayout) rootView, date, lv, nav, parent,
          v1);
    }
    // Converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
