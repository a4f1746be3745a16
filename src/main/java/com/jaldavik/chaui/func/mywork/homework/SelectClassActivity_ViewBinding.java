/*
 * Binds the four annotated views of SelectClassActivity by id and clears them again. The
 * one-argument constructor searches under the window's decor view; the other takes any root view.
 * Each lookup fails if the view is absent or of another type, and unbind works once: a second call
 * throws IllegalStateException.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity target;

  public SelectClassActivity_ViewBinding(SelectClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectClassActivity_ViewBinding(SelectClassActivity target, View source) {
    this.target = target;

    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.ll_sendobj_list = Utils.findRequiredViewAsType(source, R.id.ll_sendobj_list, "field 'll_sendobj_list'", LinearLayout.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    SelectClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so a repeat call hits the check above.
    this.target = null;

    target.cb_select = null;
    target.ll_sendobj_list = null;
    target.tv_select_count = null;
    target.btn_ok = null;
  }
}
