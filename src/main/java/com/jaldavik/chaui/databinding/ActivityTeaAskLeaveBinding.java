/*
 * Binds the activity_tea_ask_leave layout to sixteen typed view fields, among them a commit
 * Button, an EditText, a Spinner, three RelativeLayout rows, a NavigationView and several
 * TextViews. A caller either inflates the layout through one of the inflate overloads or passes an
 * existing tree to bind. bind looks up each id in a fixed sequence and builds the instance only
 * when every lookup succeeds. Otherwise it throws a NullPointerException that names the first id
 * it could not find.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityTeaAskLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commit;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentTime;

  /**
   * Text-entry field, typed as EditText so callers can read its contents without casting.
   */
  @NonNull
  public final EditText inputDes;

  @NonNull
  public final RelativeLayout leaveSchool;

  @NonNull
  public final TextView leaveSchoolData;

  @NonNull
  public final RelativeLayout leaveWhy;

  @NonNull
  public final TextView leaveWhyData;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final TextView selectStu;

  @NonNull
  public final RelativeLayout selectTime;

  /**
   * Typed as Spinner, so its selection and adapter are reachable without a cast.
   */
  @NonNull
  public final Spinner studentName;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStart;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ActivityTeaAskLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull Button commit,
      @NonNull TextView currentDate, @NonNull TextView currentTime, @NonNull EditText inputDes,
      @NonNull RelativeLayout leaveSchool, @NonNull TextView leaveSchoolData,
      @NonNull RelativeLayout leaveWhy, @NonNull TextView leaveWhyData,
      @NonNull NavigationView nav, @NonNull TextView selectStu, @NonNull RelativeLayout selectTime,
      @NonNull Spinner studentName, @NonNull TextView tv, @NonNull TextView tvEnd,
      @NonNull TextView tvHint, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.commit = commit;
    this.currentDate = currentDate;
    this.currentTime = currentTime;
    this.inputDes = inputDes;
    this.leaveSchool = leaveSchool;
    this.leaveSchoolData = leaveSchoolData;
    this.leaveWhy = leaveWhy;
    this.leaveWhyData = leaveWhyData;
    this.nav = nav;
    this.selectStu = selectStu;
    this.selectTime = selectTime;
    this.studentName = studentName;
    this.tv = tv;
    this.tvEnd = tvEnd;
    this.tvHint = tvHint;
    this.tvStart = tvStart;
  }

  /**
   * The return type is narrowed to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeaAskLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeaAskLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true; the parent only supplies
    // layout params here and receives the root through addView below. A null parent combined with
    // true fails at that addView.
    View root = inflater.inflate(R.layout.activity_tea_ask_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeaAskLeaveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id still set to the id just tried, skipping
    // the remaining lookups and the constructor.
    missingId: {
      // The lookups run in this fixed sequence, and only the first missing id is reported. For
      // example, if both leave_why and tv_hint are absent, the message names leave_why, because
      // tv_hint is never reached.
      id = R.id.commit;
      Button commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate = rootView.findViewById(id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.input_des;
      EditText inputDes = rootView.findViewById(id);
      if (inputDes == null) {
        break missingId;
      }

      id = R.id.leave_school;
      RelativeLayout leaveSchool = rootView.findViewById(id);
      if (leaveSchool == null) {
        break missingId;
      }

      id = R.id.leave_school_data;
      TextView leaveSchoolData = rootView.findViewById(id);
      if (leaveSchoolData == null) {
        break missingId;
      }

      id = R.id.leave_why;
      RelativeLayout leaveWhy = rootView.findViewById(id);
      if (leaveWhy == null) {
        break missingId;
      }

      id = R.id.leave_why_data;
      TextView leaveWhyData = rootView.findViewById(id);
      if (leaveWhyData == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.select_stu;
      TextView selectStu = rootView.findViewById(id);
      if (selectStu == null) {
        break missingId;
      }

      id = R.id.selectTime;
      RelativeLayout selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.student_name;
      Spinner studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A layout whose root is not a
      // ConstraintLayout still fails here with a ClassCastException rather than the missing-id
      // error.
      return new ActivityTeaAskLeaveBinding((ConstraintLayout) rootView, commit, currentDate,
          currentTime, inputDes, leaveSchool, leaveSchoolData, leaveWhy, leaveWhyData, nav,
          selectStu, selectTime, studentName, tv, tvEnd, tvHint, tvStart);
    }
    // Converts the remembered integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view surfaces as a NullPointerException with this prefix, so the failure shows up
    // when binding happens rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
