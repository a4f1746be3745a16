/*
 * Connects SelectSubjectActivity's four view fields to the views with the matching IDs and
 * releases them again. The one-argument constructor searches the window's decor view; the
 * two-argument one searches the given root. findRequiredViewAsType fails if a view is missing or
 * has another type. unbind nulls all four fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class SelectSubjectActivity_ViewBinding implements Unbinder {
  private SelectSubjectActivity target;

  public SelectSubjectActivity_ViewBinding(SelectSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSubjectActivity_ViewBinding(SelectSubjectActivity target, View source) {
    this.target = target;

    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    // The RecyclerView field is filled from the view with ID rv_office_list.
    target.rv_teacher_list = Utils.findRequiredViewAsType(source, R.id.rv_office_list, "field 'rv_teacher_list'", RecyclerView.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    SelectSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_select = null;
    target.rv_teacher_list = null;
    target.tv_select_count = null;
    target.btn_ok = null;
  }
}
