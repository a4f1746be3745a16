/*
 * Fills a SelectClassAdapter row holder's checkbox and class-name text from the row view; unbind
 * nulls them and works once, a second call throws IllegalStateException.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class SelectClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectClassAdapter.ViewHolder target;

  public SelectClassAdapter$ViewHolder_ViewBinding(SelectClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views must exist in the row with these types, or the lookup fails.
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.tv_teaname = Utils.findRequiredViewAsType(source, R.id.tv_teaname, "field 'tv_teaname'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_select = null;
    target.tv_teaname = null;
  }
}
