/*
 * Binds the activity_stu_askleave layout, whose root is a ConstraintLayout, to fourteen required
 * child views: the nav view, a tab row of three RelativeLayout entries, each with a TextView and a
 * plain View, a center LinearLayout, a line View and an XRecyclerView list. inflate builds the
 * tree and hands its root to bind. bind looks up every id in a fixed order and builds the binding
 * only once all fourteen are found. Otherwise it throws NullPointerException naming the first
 * absent one, so callers never see a null field.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityStuAskleaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyCenter;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final RelativeLayout ryLeaveCheck;

  @NonNull
  public final RelativeLayout ryLeavePass;

  @NonNull
  public final RelativeLayout ryLeaveSelect;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvLeaveCheck;

  @NonNull
  public final TextView tvLeavePass;

  @NonNull
  public final TextView tvLeaveSelect;

  /**
   * vLeaveCheck, vLeavePass, vLeaveSelect and vLine1 are typed only as View, so callers can use
   * only View methods on them unless they cast.
   */
  @NonNull
  public final View vLeaveCheck;

  @NonNull
  public final View vLeavePass;

  @NonNull
  public final View vLeaveSelect;

  @NonNull
  public final View vLine1;

  /**
   * Typed as XRecyclerView from the com.jcodecraeer.xrecyclerview library, so callers get that
   * class's methods without a cast.
   */
  @NonNull
  public final XRecyclerView xry;

  private ActivityStuAskleaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyCenter, @NonNull NavigationView nav,
      @NonNull RelativeLayout ryLeaveCheck, @NonNull RelativeLayout ryLeavePass,
      @NonNull RelativeLayout ryLeaveSelect, @NonNull LinearLayout tabLayout,
      @NonNull TextView tvLeaveCheck, @NonNull TextView tvLeavePass,
      @NonNull TextView tvLeaveSelect, @NonNull View vLeaveCheck, @NonNull View vLeavePass,
      @NonNull View vLeaveSelect, @NonNull View vLine1, @NonNull XRecyclerView xry) {
    this.rootView = rootView;
    this.lyCenter = lyCenter;
    this.nav = nav;
    this.ryLeaveCheck = ryLeaveCheck;
    this.ryLeavePass = ryLeavePass;
    this.ryLeaveSelect = ryLeaveSelect;
    this.tabLayout = tabLayout;
    this.tvLeaveCheck = tvLeaveCheck;
    this.tvLeavePass = tvLeavePass;
    this.tvLeaveSelect = tvLeaveSelect;
    this.vLeaveCheck = vLeaveCheck;
    this.vLeavePass = vLeavePass;
    this.vLeaveSelect = vLeaveSelect;
    this.vLine1 = vLine1;
    this.xry = xry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuAskleaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuAskleaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, with layout params taken
    // from parent. Attaching is done separately below, because an attached inflate would return
    // parent and break bind.
    View root = inflater.inflate(R.layout.activity_stu_askleave, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers must pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuAskleaveBinding bind(@NonNull View rootView) {
    // missing resource IDs will throw a NullPointerException.
    int id;
    // Every step assigns id before its lookup and breaks on null, so after a break, id holds the
    // first missing view in this order. For example, if ly_center, nav and ry_leave_check are
    // found but ry_leave_pass is absent, the break occurs at the fourth step, id is
    // R.id.ry_leave_pass, and the remaining ten ids are never searched.
    missingId: {
      id = R.id.ly_center;
      LinearLayout lyCenter;
      lyCenter = rootView.findViewById(id);
      if (lyCenter == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav;
      nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.ry_leave_check;
      RelativeLayout ryLeaveCheck;
      ryLeaveCheck = rootView.findViewById(id);
      if (ryLeaveCheck == null) {
        break missingId;
      }

      id = R.id.ry_leave_pass;
      RelativeLayout ryLeavePass;
      ryLeavePass = rootView.findViewById(id);
      if (ryLeavePass == null) {
        break missingId;
      }

      id = R.id.ry_leave_select;
      RelativeLayout ryLeaveSelect;
      ryLeaveSelect = rootView.findViewById(id);
      if (ryLeaveSelect == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout;
      tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_leave_check;
      TextView tvLeaveCheck;
      tvLeaveCheck = rootView.findViewById(id);
      if (tvLeaveCheck == null) {
        break missingId;
      }

      id = R.id.tv_leave_pass;
      TextView tvLeavePass;
      tvLeavePass = rootView.findViewById(id);
      if (tvLeavePass == null) {
        break missingId;
      }

      id = R.id.tv_leave_select;
      TextView tvLeaveSelect;
      tvLeaveSelect = rootView.findViewById(id);
      if (tvLeaveSelect == null) {
        break missingId;
      }

      id = R.id.v_leave_check;
      View vLeaveCheck;
      vLeaveCheck = rootView.findViewById(id);
      if (vLeaveCheck == null) {
        break missingId;
      }

      id = R.id.v_leave_pass;
      View vLeavePass;
      vLeavePass = rootView.findViewById(id);
      if (vLeavePass == null) {
        break missingId;
      }

      id = R.id.v_leave_select;
      View vLeaveSelect;
      vLeaveSelect = rootView.findViewById(id);
      if (vLeaveSelect == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1;
      vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // This is the last lookup. If the code gets here, all thirteen earlier views were found, so
      // an absent xry is the only view the error can then name.
      id = R.id.xry;
      XRecyclerView xry;
      xry = rootView.findViewById(id);
      if (xry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of returning a binding.
      return new ActivityStuAskleaveBinding((ConstraintLayout) rootView, lyCenter, nav,
          ryLeaveCheck, ryLeavePass, ryLeaveSelect, tabLayout, tvLeaveCheck, tvLeavePass,
          tvLeaveSelect, vLeaveCheck, vLeavePass, vLeaveSelect, vLine1, xry);
    }
    // getResourceName expands id into its package:type/entry name, so the message names the
    // missing view readably instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
