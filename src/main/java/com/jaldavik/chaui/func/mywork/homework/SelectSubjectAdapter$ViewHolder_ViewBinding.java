/*
 * Fills a SelectSubjectAdapter row holder's checkbox, name text and image from the row view by the
 * IDs cb_select_dpt, tv_dpt_name and iv_down, failing if any is missing or has another type.
 * unbind clears the three fields and the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class SelectSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSubjectAdapter.ViewHolder target;

  public SelectSubjectAdapter$ViewHolder_ViewBinding(SelectSubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select_dpt, "field 'cb_select'", CheckBox.class);
    target.tv_subname = Utils.findRequiredViewAsType(source, R.id.tv_dpt_name, "field 'tv_subname'", TextView.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_select = null;
    target.tv_subname = null;
    target.iv_down = null;
  }
}
