/*
 * Wraps the layout_school_attend_grade layout, holding its RelativeLayout root and ten child views
 * in typed final fields. Both inflate overloads lead to bind, which resolves the ten ids in a
 * fixed order and throws on the first one missing; otherwise it builds the binding with the
 * private constructor. Views are cast to their declared types during lookup, so a child whose
 * class does not fit its field surfaces as a ClassCastException in bind.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class LayoutSchoolAttendGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any widget class with the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlAttendInfo;

  /**
   * Declared as LinearLayout, so the view with id rl_pick must be a LinearLayout or a subclass, or
   * the assignment in bind throws.
   */
  @NonNull
  public final LinearLayout rlPick;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGradeLeave;

  @NonNull
  public final TextView tvGradeNoSignIn;

  @NonNull
  public final TextView tvGradeSignIn;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvSelectGrade;

  /**
   * Argument order must match the call at the end of bind, because several TextView parameters sit
   * side by side and a swap would still compile.
   */
  private LayoutSchoolAttendGradeBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlAttendInfo, @NonNull LinearLayout rlPick,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvGradeLeave,
      @NonNull TextView tvGradeNoSignIn, @NonNull TextView tvGradeSignIn, @NonNull TextView tvHint,
      @NonNull TextView tvLeave, @NonNull TextView tvSelectGrade) {
    this.rootView = rootView;
    this.line = line;
    this.rlAttendInfo = rlAttendInfo;
    this.rlPick = rlPick;
    this.rlTitle = rlTitle;
    this.tvGradeLeave = tvGradeLeave;
    this.tvGradeNoSignIn = tvGradeNoSignIn;
    this.tvGradeSignIn = tvGradeSignIn;
    this.tvHint = tvHint;
    this.tvLeave = tvLeave;
    this.tvSelectGrade = tvSelectGrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchoolAttendGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchoolAttendGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_school_attend_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchoolAttendGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup jumps out with id holding that view's id; the return inside runs only when all
    // ten were found.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_attendInfo;
      RelativeLayout rlAttendInfo = rootView.findViewById(id);
      if (rlAttendInfo == null) {
        break missingId;
      }

      id = R.id.rl_pick;
      LinearLayout rlPick = rootView.findViewById(id);
      if (rlPick == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_grade_leave;
      TextView tvGradeLeave = rootView.findViewById(id);
      if (tvGradeLeave == null) {
        break missingId;
      }

      id = R.id.tv_grade_no_signIn;
      TextView tvGradeNoSignIn = rootView.findViewById(id);
      if (tvGradeNoSignIn == null) {
        break missingId;
      }

      id = R.id.tv_grade_signIn;
      TextView tvGradeSignIn = rootView.findViewById(id);
      if (tvGradeSignIn == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_select_grade;
      TextView tvSelectGrade = rootView.findViewById(id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      return new LayoutSchoolAttendGradeBinding((RelativeLayout) rootView, line, rlAttendInfo,
          rlPick, rlTitle, tvGradeLeave, tvGradeNoSignIn, tvGradeSignIn, tvHint, tvLeave,
          tvSelectGrade);
    }
    // For example, if tv_grade_signIn is absent, the six lookups before it succeed and id stays
    // R.id.tv_grade_signIn, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
