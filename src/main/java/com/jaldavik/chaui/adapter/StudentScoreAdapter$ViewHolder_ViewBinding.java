/*
 * Ties StudentScoreAdapter.ViewHolder to its row by finding the exam name, result and view-results
 * views by id and storing them in the holder; unbind sets the same three fields back to null.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class StudentScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentScoreAdapter.ViewHolder target;

  public StudentScoreAdapter$ViewHolder_ViewBinding(StudentScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw.
    target.examName = Utils.findRequiredViewAsType(source, R.id.examName, "field 'examName'", TextView.class);
    target.examResult = Utils.findRequiredViewAsType(source, R.id.examResult, "field 'examResult'", TextView.class);
    target.viewResults = Utils.findRequiredViewAsType(source, R.id.viewResults, "field 'viewResults'", Button.class);
  }

  @Override
  public void unbind() {
    StudentScoreAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examName = null;
    target.examResult = null;
    target.viewResults = null;
  }
}
