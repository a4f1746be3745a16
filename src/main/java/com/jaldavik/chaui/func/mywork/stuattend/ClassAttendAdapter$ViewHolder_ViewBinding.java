/*
 * Attaches the views of one inflated row to a ClassAttendAdapter.ViewHolder. The constructor looks
 * up six views by resource id, the student's photo and name plus two time and address pairs, and
 * stores them in the holder. unbind sets those fields back to null.
 */
package com.jaldavik.chaui.func.mywork.stuattend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class ClassAttendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassAttendAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a row layout lacking any of these ids fails here instead of
   * leaving a null field.
   */
  public ClassAttendAdapter$ViewHolder_ViewBinding(ClassAttendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.studentHeader = Utils.findRequiredViewAsType(source, R.id.student_header, "field 'studentHeader'", ImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    target.iAddressView = Utils.findRequiredViewAsType(source, R.id.i_address_view, "field 'iAddressView'", TextView.class);
    target.i_time_view = Utils.findRequiredViewAsType(source, R.id.i_time_view, "field 'i_time_view'", TextView.class);
    target.oAddressView = Utils.findRequiredViewAsType(source, R.id.o_address_view, "field 'oAddressView'", TextView.class);
    target.o_time_view = Utils.findRequiredViewAsType(source, R.id.o_time_view, "field 'o_time_view'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassAttendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind call hit the exception above.
    this.target = null;

    target.studentHeader = null;
    target.studentName = null;
    target.iAddressView = null;
    target.i_time_view = null;
    target.oAddressView = null;
    target.o_time_view = null;
  }
}
