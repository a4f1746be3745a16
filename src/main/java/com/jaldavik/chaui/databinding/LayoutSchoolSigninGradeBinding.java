/*
 * Holds direct references to the root and ten views of the layout_school_signin_grade layout, so
 * callers look each view up only once. Both inflate overloads read that layout and pass the tree
 * to bind. bind finds each ID in turn and hands the views to the private constructor. bind can
 * also wrap a tree that was inflated elsewhere. Every field is final, so a binding keeps pointing
 * at the views it found when it was built.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class LayoutSchoolSigninGradeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root to RelativeLayout, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlAttendInfo;

  /**
   * Declared as LinearLayout even though its name starts with rl. The type must match the layout
   * element, or the assignment from findViewById in bind throws ClassCastException.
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
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private LayoutSchoolSigninGradeBinding(@NonNull RelativeLayout rootView, @NonNull View line,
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
  public static LayoutSchoolSigninGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchoolSigninGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching happens
    // separately below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_school_signin_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchoolSigninGradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first null. So when control leaves by break, id
    // holds the ID of the first missing view, even if later ones are missing too.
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

      // Reached only when all ten lookups succeed. Returning here skips the error path after the
      // block.
      return new LayoutSchoolSigninGradeBinding((RelativeLayout) rootView, line, rlAttendInfo,
          rlPick, rlTitle, tvGradeLeave, tvGradeNoSignIn, tvGradeSignIn, tvHint, tvLeave,
          tvSelectGrade);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the resource instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
