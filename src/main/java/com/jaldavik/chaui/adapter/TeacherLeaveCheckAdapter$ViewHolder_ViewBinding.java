/*
 * Ties TeacherLeaveCheckAdapter.ViewHolder to its row. The constructor finds the eight text views
 * of a leave request by id, from the student name to the two action views, and stores them in the
 * holder. unbind sets each one back to null so the holder no longer refers to the row.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class TeacherLeaveCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherLeaveCheckAdapter.ViewHolder target;

  public TeacherLeaveCheckAdapter$ViewHolder_ViewBinding(TeacherLeaveCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup asks for a TextView, including comfir and pass, and throws if the id is missing
    // or the view is of another class.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_leave_time_total = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_total, "field 'tv_leave_time_total'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.descA = Utils.findRequiredViewAsType(source, R.id.descA, "field 'descA'", TextView.class);
    target.comfir = Utils.findRequiredViewAsType(source, R.id.comfir, "field 'comfir'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherLeaveCheckAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_info = null;
    target.tv_leave_time_total = null;
    target.tv_start = null;
    target.tv_end = null;
    target.descA = null;
    target.comfir = null;
    target.pass = null;
  }
}
