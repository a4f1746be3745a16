/*
 * Wraps the layout_attendance_total_head layout, holding its RelativeLayout root and twelve child
 * views in typed final fields. Both inflate overloads end in bind, which looks up the twelve ids
 * one after another and throws on the first missing one; otherwise it builds the binding through
 * the private constructor. Most children are TextViews, but line is held as a plain View, so any
 * widget class with that id is accepted.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class LayoutAttendanceTotalHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView late;

  @NonNull
  public final TextView leave;

  /**
   * Typed as View, so bind accepts whatever widget carries this id, while the other fields need
   * their exact class or a subclass.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout ryTotal;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeHint;

  /**
   * Argument order must match the call at the end of bind, since several parameters share the
   * TextView type and a swap would still compile.
   */
  private LayoutAttendanceTotalHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView late,
      @NonNull TextView leave, @NonNull View line, @NonNull RelativeLayout ryTotal,
      @NonNull TextView school, @NonNull TextView tv, @NonNull TextView tvEndTime,
      @NonNull TextView tvLate, @NonNull TextView tvLeave, @NonNull TextView tvSchool,
      @NonNull TextView tvStartTime, @NonNull TextView tvTimeHint) {
    this.rootView = rootView;
    this.late = late;
    this.leave = leave;
    this.line = line;
    this.ryTotal = ryTotal;
    this.school = school;
    this.tv = tv;
    this.tvEndTime = tvEndTime;
    this.tvLate = tvLate;
    this.tvLeave = tvLeave;
    this.tvSchool = tvSchool;
    this.tvStartTime = tvStartTime;
    this.tvTimeHint = tvTimeHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceTotalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceTotalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater and addView below does the attaching,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_attendance_total_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceTotalHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out with id on that view's id; the return inside is reached only when
    // all twelve lookups succeeded.
    missingId: {
      id = R.id.late;
      TextView late = rootView.findViewById(id);
      if (late == null) {
        break missingId;
      }

      id = R.id.leave;
      TextView leave = rootView.findViewById(id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ry_total;
      RelativeLayout ryTotal = rootView.findViewById(id);
      if (ryTotal == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = rootView.findViewById(id);
      if (school == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_late;
      TextView tvLate = rootView.findViewById(id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = rootView.findViewById(id);
      if (tvTimeHint == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root passed to bind is not a
      // RelativeLayout.
      return new LayoutAttendanceTotalHeadBinding((RelativeLayout) rootView, late, leave, line,
          ryTotal, school, tv, tvEndTime, tvLate, tvLeave, tvSchool, tvStartTime, tvTimeHint);
    }
    // For example, if tv_end_time is absent, the six lookups before it succeed and id stays
    // R.id.tv_end_time, so its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
