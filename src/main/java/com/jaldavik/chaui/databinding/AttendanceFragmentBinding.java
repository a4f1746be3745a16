/*
 * Inflates or wraps the attendance_fragment layout and keeps references to a CollapseCalendarView,
 * a RecyclerView, a plain View and the root LinearLayout. inflate delegates to bind, which returns
 * a holder only after every id lookup succeeds.
 */
package com.jaldavik.chaui.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.calendarlibrary.CollapseCalendarView;
import com.jaldavik.chaui.R;

public final class AttendanceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapseCalendarView date;

  @NonNull
  public final RecyclerView lv;

  /**
   * parent is the same object as the private rootView, exposed publicly; bind takes it from the
   * root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final View v1;

  private AttendanceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CollapseCalendarView date, @NonNull RecyclerView lv, @NonNull LinearLayout parent,
      @NonNull View v1) {
    this.rootView = rootView;
    this.date = date;
    this.lv = lv;
    this.parent = parent;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date;
      CollapseCalendarView date = (CollapseCalendarView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lv;
      RecyclerView lv = (RecyclerView) rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // There is no id assignment or null check because rootView was passed in non-null. id still
      // holds the lv id at this point, but the next step overwrites it before it could be
      // reported.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.v1;
      // v1 is fetched as a plain View with no cast, so any view type under this id is accepted;
      // only its absence aborts the bind.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new AttendanceFragmentBinding((LinearLayout) rootView, date, lv, parent, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
