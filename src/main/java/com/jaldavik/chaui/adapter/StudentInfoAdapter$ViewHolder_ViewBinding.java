/*
 * Ties StudentInfoAdapter.ViewHolder to its row. The constructor finds the photo, name, dial and
 * message views by id and stores them in the holder, and unbind sets those fields back to null.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class StudentInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentInfoAdapter.ViewHolder target;

  public StudentInfoAdapter$ViewHolder_ViewBinding(StudentInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class, and the
    // message names the field.
    target.studentHeader = Utils.findRequiredViewAsType(source, R.id.student_header, "field 'studentHeader'", ImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    target.dialParent = Utils.findRequiredViewAsType(source, R.id.dial_parent, "field 'dialParent'", Button.class);
    target.msgParent = Utils.findRequiredViewAsType(source, R.id.msg_parent, "field 'msgParent'", Button.class);
  }

  @Override
  public void unbind() {
    StudentInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentHeader = null;
    target.studentName = null;
    target.dialParent = null;
    target.msgParent = null;
  }
}
