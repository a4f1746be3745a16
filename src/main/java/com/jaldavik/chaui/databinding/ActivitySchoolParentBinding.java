/*
 * Binds the activity_school_parent layout: a ConstraintLayout root with a NavigationView, a
 * no-permission panel, a picker row, an XRecyclerView and two TextViews. inflate creates the tree
 * and defers to bind. bind checks the six ids in declaration order and returns a holder only when
 * all are found. Otherwise it throws with the name of the first missing id.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivitySchoolParentBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final RelativeLayout noPermission;

  @NonNull
  public final RelativeLayout rlPick;

  @NonNull
  public final XRecyclerView spxry;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelectGrade;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private ActivitySchoolParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView nav, @NonNull RelativeLayout noPermission,
      @NonNull RelativeLayout rlPick, @NonNull XRecyclerView spxry, @NonNull TextView tvHint,
      @NonNull TextView tvSelectGrade) {
    this.rootView = rootView;
    this.nav = nav;
    this.noPermission = noPermission;
    this.rlPick = rlPick;
    this.spxry = spxry;
    this.tvHint = tvHint;
    this.tvSelectGrade = tvSelectGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below via addView, which fails
    // with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_school_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolParentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and breaks on a null view, so the lookup order decides which
    // missing view is reported when several are absent.
    missingId: {
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.no_permission;
      RelativeLayout noPermission = rootView.findViewById(id);
      if (noPermission == null) {
        break missingId;
      }

      id = R.id.rl_pick;
      RelativeLayout rlPick = rootView.findViewById(id);
      if (rlPick == null) {
        break missingId;
      }

      id = R.id.spxry;
      XRecyclerView spxry = rootView.findViewById(id);
      if (spxry == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_select_grade;
      TextView tvSelectGrade = rootView.findViewById(id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ActivitySchoolParentBinding((ConstraintLayout) rootView, nav, noPermission, rlPick,
          spxry, tvHint, tvSelectGrade);
    }
    // Example: if rl_pick is absent, nav and no_permission were found, id equals R.id.rl_pick, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
