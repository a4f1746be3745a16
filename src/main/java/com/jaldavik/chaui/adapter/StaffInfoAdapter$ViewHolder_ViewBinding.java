/*
 * Connects the four view fields of StaffInfoAdapter.ViewHolder to views in the staff row by
 * resource id and clears them on unbind. Lookups throw when a view is missing or of the wrong
 * type, and unbind works only once.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class StaffInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffInfoAdapter.ViewHolder target;

  public StaffInfoAdapter$ViewHolder_ViewBinding(StaffInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field names follow student-oriented ids even though the row shows staff.
    target.studentHeader = Utils.findRequiredViewAsType(source, R.id.student_header, "field 'studentHeader'", ImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    // dialParent and msgParent are bound as Button views.
    target.dialParent = Utils.findRequiredViewAsType(source, R.id.dial_parent, "field 'dialParent'", Button.class);
    target.msgParent = Utils.findRequiredViewAsType(source, R.id.msg_parent, "field 'msgParent'", Button.class);
  }

  @Override
  public void unbind() {
    StaffInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second unbind hits the check above.
    this.target = null;

    target.studentHeader = null;
    target.studentName = null;
    target.dialParent = null;
    target.msgParent = null;
  }
}
