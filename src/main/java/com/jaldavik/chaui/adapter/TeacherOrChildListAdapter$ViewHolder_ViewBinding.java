/*
 * Ties TeacherOrChildListAdapter.ViewHolder to its row. The constructor finds the row's container,
 * round photo, three text views, class-master image and selection checkbox by id and stores them
 * in the holder, and unbind sets all seven fields back to null.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.CircleImageView;

public class TeacherOrChildListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherOrChildListAdapter.ViewHolder target;

  public TeacherOrChildListAdapter$ViewHolder_ViewBinding(
      TeacherOrChildListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_parnet = Utils.findRequiredViewAsType(source, R.id.rl_parnet, "field 'rl_parnet'", RelativeLayout.class);
    // The photo must be a CircleImageView and the container a RelativeLayout; a missing id or a
    // different view class makes the lookup throw.
    target.riv_header_pic = Utils.findRequiredViewAsType(source, R.id.riv_header_pic, "field 'riv_header_pic'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.iv_class_master = Utils.findRequiredViewAsType(source, R.id.iv_class_master, "field 'iv_class_master'", ImageView.class);
    target.cb_select_info = Utils.findRequiredViewAsType(source, R.id.cb_select_info, "field 'cb_select_info'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TeacherOrChildListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_parnet = null;
    target.riv_header_pic = null;
    target.tv_teacher_name = null;
    target.tv_school_name = null;
    target.tv_classname = null;
    target.iv_class_master = null;
    target.cb_select_info = null;
  }
}
