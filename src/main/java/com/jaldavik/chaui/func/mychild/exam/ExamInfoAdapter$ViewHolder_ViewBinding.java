/*
 * Binds an exam row holder's name text and results button to the views in a given row view, and
 * clears both fields on unbind.
 */
package com.jaldavik.chaui.func.mychild.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class ExamInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamInfoAdapter.ViewHolder target;

  public ExamInfoAdapter$ViewHolder_ViewBinding(ExamInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.examName = Utils.findRequiredViewAsType(source, R.id.examName, "field 'examName'", TextView.class);
    target.viewResults = Utils.findRequiredViewAsType(source, R.id.viewResults, "field 'viewResults'", Button.class);
  }

  @Override
  public void unbind() {
    ExamInfoAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws and each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examName = null;
    target.viewResults = null;
  }
}
