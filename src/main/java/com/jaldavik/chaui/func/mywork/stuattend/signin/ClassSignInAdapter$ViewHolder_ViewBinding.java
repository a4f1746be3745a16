/*
 * Connects a list row's ViewHolder fields to the views in its layout. The constructor looks up
 * each id in the source view and casts it to the field's type. A missing view or one of the wrong
 * type fails with a message naming the field. unbind sets every field to null and clears the
 * target, so it can run only once; a second call throws IllegalStateException.
 */
package com.jaldavik.chaui.func.mywork.stuattend.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class ClassSignInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassSignInAdapter.ViewHolder target;

  public ClassSignInAdapter$ViewHolder_ViewBinding(ClassSignInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.studentHeader = Utils.findRequiredViewAsType(source, R.id.student_header, "field 'studentHeader'", ImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    target.temperView = Utils.findRequiredViewAsType(source, R.id.temper_view, "field 'temperView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.time_view = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'time_view'", TextView.class);
    target.dialParent = Utils.findRequiredViewAsType(source, R.id.dial_parent, "field 'dialParent'", Button.class);
    target.msgParent = Utils.findRequiredViewAsType(source, R.id.msg_parent, "field 'msgParent'", Button.class);
  }

  @Override
  public void unbind() {
    ClassSignInAdapter.ViewHolder target = this.target;
    // Clearing target first is what makes a repeat unbind throw instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentHeader = null;
    target.studentName = null;
    target.temperView = null;
    target.addressView = null;
    target.time_view = null;
    target.dialParent = null;
    target.msgParent = null;
  }
}
