/*
 * Binds the activity_school_sign_in layout: a RelativeLayout root with a list, title and count
 * rows, four TextViews including the attendance count, a no-permission panel and an included grade
 * section. The included section is wrapped in a LayoutSchoolSigninGradeBinding. inflate creates
 * the tree and calls bind, which looks up thirteen ids in order. bind either builds a holder with
 * every final field set or throws naming the first id it could not find.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivitySchoolSignInBinding implements ViewBinding {
  /**
   * Private; returned typed as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView alist;

  /**
   * Holds the nested binding for the included grade layout, not a raw view; its child views are
   * reached through it.
   */
  @NonNull
  public final LayoutSchoolSigninGradeBinding icGrade;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout noPermission;

  @NonNull
  public final RelativeLayout rlAttendanceClass;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Present here but not in the attendance binding, so this layout is checked for one more view.
   */
  @NonNull
  public final TextView tvAttendCount;

  @NonNull
  public final TextView tvSchoolLeave;

  @NonNull
  public final TextView tvSchoolNoSignIn;

  @NonNull
  public final TextView tvSchoolSignIn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after every lookup and the nested bind have completed.
   */
  private ActivitySchoolSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView alist, @NonNull LayoutSchoolSigninGradeBinding icGrade,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCount, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout noPermission, @NonNull RelativeLayout rlAttendanceClass,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAttendCount,
      @NonNull TextView tvSchoolLeave, @NonNull TextView tvSchoolNoSignIn,
      @NonNull TextView tvSchoolSignIn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alist = alist;
    this.icGrade = icGrade;
    this.ivBack = ivBack;
    this.llCount = llCount;
    this.llTitle = llTitle;
    this.noPermission = noPermission;
    this.rlAttendanceClass = rlAttendanceClass;
    this.rlTitle = rlTitle;
    this.tvAttendCount = tvAttendCount;
    this.tvSchoolLeave = tvSchoolLeave;
    this.tvSchoolNoSignIn = tvSchoolNoSignIn;
    this.tvSchoolSignIn = tvSchoolSignIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; when attachToParent is set,
    // the addView below attaches it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_school_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolSignInBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break and names the missing view.
    int id;
    missingId: {
      id = R.id.alist;
      XRecyclerView alist = rootView.findViewById(id);
      if (alist == null) {
        break missingId;
      }

      id = R.id.ic_grade;
      // Fetched as a plain View since only its existence is checked here; the nested bind resolves
      // its typed children.
      View icGrade = rootView.findViewById(id);
      if (icGrade == null) {
        break missingId;
      }
      // Runs before the later lookups, so a failure inside the nested bind propagates from this
      // call and the remaining ids are never checked.
      LayoutSchoolSigninGradeBinding binding_icGrade = LayoutSchoolSigninGradeBinding.bind(icGrade);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.no_permission;
      RelativeLayout noPermission = rootView.findViewById(id);
      if (noPermission == null) {
        break missingId;
      }

      id = R.id.rl_attendance_class;
      RelativeLayout rlAttendanceClass = rootView.findViewById(id);
      if (rlAttendanceClass == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_attend_count;
      // A view with this id but not a TextView would throw ClassCastException on assignment
      // instead of the missing-view error.
      TextView tvAttendCount = rootView.findViewById(id);
      if (tvAttendCount == null) {
        break missingId;
      }

      id = R.id.tv_school_leave;
      TextView tvSchoolLeave = rootView.findViewById(id);
      if (tvSchoolLeave == null) {
        break missingId;
      }

      id = R.id.tv_school_no_signIn;
      TextView tvSchoolNoSignIn = rootView.findViewById(id);
      if (tvSchoolNoSignIn == null) {
        break missingId;
      }

      id = R.id.tv_school_signIn;
      TextView tvSchoolSignIn = rootView.findViewById(id);
      if (tvSchoolSignIn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the nested binding takes the place of the
      // include's raw view.
      return new ActivitySchoolSignInBinding((RelativeLayout) rootView, alist, binding_icGrade,
          ivBack, llCount, llTitle, noPermission, rlAttendanceClass, rlTitle, tvAttendCount,
          tvSchoolLeave, tvSchoolNoSignIn, tvSchoolSignIn, tvTitle);
    }
    // For example, if tv_attend_count is missing, id equals R.id.tv_attend_count, and its
    // "package:type/entry" name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
