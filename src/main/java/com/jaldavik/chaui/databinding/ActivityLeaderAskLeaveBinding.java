/*
 * Binds the activity_leader_ask_leave layout's twenty-three child views to public final fields
 * beside its ConstraintLayout root: three RelativeLayouts, an EditText, a Button, a NavigationView
 * and seventeen TextViews. inflate produces the tree without attaching it, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the ids one at a time in a fixed order and
 * jumps out at the first absent one to throw with its resource name. A binding is built through
 * the private constructor only when every view was found.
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

public final class ActivityLeaderAskLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields come from snake_case ids, such as className from class_name, gradeName from
   * grade_name and inputDes from input_des. currentDate, currentTime and selectTime keep their id
   * spelling, and each lookup in bind names its id explicitly.
   */
  @NonNull
  public final TextView className;

  @NonNull
  public final Button commit;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView gradeName;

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
  public final TextView selectClass;

  @NonNull
  public final TextView selectGrade;

  @NonNull
  public final TextView selectStu;

  @NonNull
  public final RelativeLayout selectTime;

  @NonNull
  public final TextView studentName;

  /**
   * Filled from R.id.tv_; the field name drops the id's trailing underscore.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvSelectGrade;

  @NonNull
  public final TextView tvSelectStudent;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, called only by bind once all twenty-three views exist. Arguments are matched by
   * position and seventeen of them are TextViews, so swapping two, such as tvStart and tvEnd,
   * would compile and quietly bind each field to the other's view.
   */
  private ActivityLeaderAskLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView className, @NonNull Button commit, @NonNull TextView currentDate,
      @NonNull TextView currentTime, @NonNull TextView gradeName, @NonNull EditText inputDes,
      @NonNull RelativeLayout leaveSchool, @NonNull TextView leaveSchoolData,
      @NonNull RelativeLayout leaveWhy, @NonNull TextView leaveWhyData,
      @NonNull NavigationView nav, @NonNull TextView selectClass, @NonNull TextView selectGrade,
      @NonNull TextView selectStu, @NonNull RelativeLayout selectTime,
      @NonNull TextView studentName, @NonNull TextView tv, @NonNull TextView tvEnd,
      @NonNull TextView tvHint, @NonNull TextView tvSelectClass, @NonNull TextView tvSelectGrade,
      @NonNull TextView tvSelectStudent, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.className = className;
    this.commit = commit;
    this.currentDate = currentDate;
    this.currentTime = currentTime;
    this.gradeName = gradeName;
    this.inputDes = inputDes;
    this.leaveSchool = leaveSchool;
    this.leaveSchoolData = leaveSchoolData;
    this.leaveWhy = leaveWhy;
    this.leaveWhyData = leaveWhyData;
    this.nav = nav;
    this.selectClass = selectClass;
    this.selectGrade = selectGrade;
    this.selectStu = selectStu;
    this.selectTime = selectTime;
    this.studentName = studentName;
    this.tv = tv;
    this.tvEnd = tvEnd;
    this.tvHint = tvHint;
    this.tvSelectClass = tvSelectClass;
    this.tvSelectGrade = tvSelectGrade;
    this.tvSelectStudent = tvSelectStudent;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderAskLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderAskLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind. The
    // attach step below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leader_ask_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderAskLeaveBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.class_name;
      // The generic findViewById result is cast at this assignment, so a view found under
      // class_name that is not a TextView throws ClassCastException rather than being reported
      // missing.
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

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

      id = R.id.grade_name;
      TextView gradeName = rootView.findViewById(id);
      if (gradeName == null) {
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
      // R.id.nav is also looked up by ActivityFeedbackBinding, ActivityHomeWorkBinding and
      // ActivityHomewrokDetailsBinding. Each searches only below its own root, so the shared id
      // resolves to the view in this layout.
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.select_class;
      TextView selectClass = rootView.findViewById(id);
      if (selectClass == null) {
        break missingId;
      }

      id = R.id.select_grade;
      TextView selectGrade = rootView.findViewById(id);
      if (selectGrade == null) {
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
      TextView studentName = rootView.findViewById(id);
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

      id = R.id.tv_select_class;
      TextView tvSelectClass = rootView.findViewById(id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.tv_select_grade;
      TextView tvSelectGrade = rootView.findViewById(id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      id = R.id.tv_select_student;
      TextView tvSelectStudent = rootView.findViewById(id);
      if (tvSelectStudent == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // after all lookups passed.
      return new ActivityLeaderAskLeaveBinding((ConstraintLayout) rootView, className, commit,
          currentDate, currentTime, gradeName, inputDes, leaveSchool, leaveSchoolData, leaveWhy,
          leaveWhyData, nav, selectClass, selectGrade, selectStu, selectTime, studentName, tv,
          tvEnd, tvHint, tvSelectClass, tvSelectGrade, tvSelectStudent, tvStart);
    }
    // Reached only through a break, with id set by the last lookup tried. If tv_hint and tv_start
    // were both absent, the search stops at tv_hint and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
