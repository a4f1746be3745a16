/*
 * Binds the activity_student_leave layout, whose root is a ConstraintLayout, to fifteen required
 * child views. These include a Button, an EditText, four RelativeLayout rows and several TextView
 * fields, along with the nav view. inflate builds the tree and passes its root to bind, which
 * looks up each id in a fixed order. bind returns a binding only when every lookup succeeds.
 * Otherwise it throws NullPointerException naming the first id that was not found, so each public
 * field is non-null whenever a binding exists.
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
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityStudentLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commit;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentTime;

  /**
   * inputDes is the only EditText in this binding; every other text field here is a TextView.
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
  public final RelativeLayout selectDate;

  @NonNull
  public final RelativeLayout selectTime;

  /**
   * This field is filled from R.id.tv_ in bind, so a lookup failure for it reports tv_, not tv.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStart;

  private ActivityStudentLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull Button commit,
      @NonNull TextView currentDate, @NonNull TextView currentTime, @NonNull EditText inputDes,
      @NonNull RelativeLayout leaveSchool, @NonNull TextView leaveSchoolData,
      @NonNull RelativeLayout leaveWhy, @NonNull TextView leaveWhyData, @NonNull NavigationView nav,
      @NonNull RelativeLayout selectDate, @NonNull RelativeLayout selectTime, @NonNull TextView tv,
      @NonNull TextView tvEnd, @NonNull TextView tvHint, @NonNull TextView tvStart) {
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
    this.selectDate = selectDate;
    this.selectTime = selectTime;
    this.tv = tv;
    this.tvEnd = tvEnd;
    this.tvHint = tvHint;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent only supplies
    // layout params. Attaching is done by hand so that bind still receives the root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_student_leave, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent as true must give a non-null parent, since addView is
      // called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentLeaveBinding bind(@NonNull View rootView) {
    // missing resource IDs will throw a NullPointerException.
    int id;
    // Before each lookup, id is set to that view's resource id, so a break leaves id naming the
    // first missing view in this order. For example, if commit, currentDate and currentTime are
    // found but input_des is absent, the break happens at the fourth step, id equals
    // R.id.input_des, and the later eleven ids are not searched.
    missingId: {
      id = R.id.commit;
      Button commit;
      commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate;
      currentDate = rootView.findViewById(id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime;
      currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.input_des;
      EditText inputDes;
      inputDes = rootView.findViewById(id);
      if (inputDes == null) {
        break missingId;
      }

      id = R.id.leave_school;
      RelativeLayout leaveSchool;
      leaveSchool = rootView.findViewById(id);
      if (leaveSchool == null) {
        break missingId;
      }

      id = R.id.leave_school_data;
      TextView leaveSchoolData;
      leaveSchoolData = rootView.findViewById(id);
      if (leaveSchoolData == null) {
        break missingId;
      }

      id = R.id.leave_why;
      RelativeLayout leaveWhy;
      leaveWhy = rootView.findViewById(id);
      if (leaveWhy == null) {
        break missingId;
      }

      id = R.id.leave_why_data;
      TextView leaveWhyData;
      leaveWhyData = rootView.findViewById(id);
      if (leaveWhyData == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav;
      nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.selectDate;
      RelativeLayout selectDate;
      selectDate = rootView.findViewById(id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.selectTime;
      RelativeLayout selectTime;
      selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      // The field tv takes its view from R.id.tv_; if this view is missing, the exception message
      // names tv_.
      id = R.id.tv_;
      TextView tv;
      tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd;
      tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint;
      tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart;
      tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStudentLeaveBinding((ConstraintLayout) rootView, commit, currentDate,
          currentTime, inputDes, leaveSchool, leaveSchoolData, leaveWhy, leaveWhyData, nav,
          selectDate, selectTime, tv, tvEnd, tvHint, tvStart);
    }
    // Only a break reaches this line, so id holds the first missing view's id. getResourceName
    // gives its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
