/*
 * Binds the item_select_grade layout: a RelativeLayout root holding cb_select_dpt, iv_down,
 * rl_head, rv_teacher_list, tv_down and tv_dpt_name, each exposed as a final field. inflate
 * creates the view tree, adds it to a parent if asked, and calls bind, which resolves the six ids
 * in declaration order. The first id that finds no view is turned into its resource name and
 * reported in a NullPointerException, so bind never returns a partly filled binding.
 */
package com.jaldavik.chaui.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemSelectGradeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CheckBox cbSelectDpt;

  public final ImageView ivDown;

  public final RelativeLayout rlHead;

  /**
   * Typed as the support library RecyclerView, so the view with rv_teacher_list must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final RecyclerView rvTeacherList;

  public final TextView tvDown;

  public final TextView tvDptName;

  private ItemSelectGradeBinding(RelativeLayout rootView, CheckBox cbSelectDpt,
      ImageView ivDown, RelativeLayout rlHead,
      RecyclerView rvTeacherList, TextView tvDown, TextView tvDptName) {
    this.rootView = rootView;
    this.cbSelectDpt = cbSelectDpt;
    this.ivDown = ivDown;
    this.rlHead = rlHead;
    this.rvTeacherList = rvTeacherList;
    this.tvDown = tvDown;
    this.tvDptName = tvDptName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSelectGradeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectGradeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent build layout params from the
    // root's layout attributes without attaching it; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectGradeBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.cb_select_dpt;
      CheckBox cbSelectDpt = rootView.findViewById(id);
      if (cbSelectDpt == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_teacher_list;
      RecyclerView rvTeacherList = rootView.findViewById(id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_dpt_name;
      TextView tvDptName = rootView.findViewById(id);
      if (tvDptName == null) {
        break missingId;
      }

      return new ItemSelectGradeBinding((RelativeLayout) rootView, cbSelectDpt, ivDown, rlHead,
          rvTeacherList, tvDown, tvDptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
