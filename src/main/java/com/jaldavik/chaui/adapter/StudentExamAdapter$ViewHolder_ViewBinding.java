/*
 * Links the four view fields of StudentExamAdapter.ViewHolder to views in the score row by
 * resource id and nulls them on unbind. Each lookup throws if the view is absent or not of the
 * expected type, and unbind may be called only once.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class StudentExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentExamAdapter.ViewHolder target;

  public StudentExamAdapter$ViewHolder_ViewBinding(StudentExamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // iv_result is bound as a TextView despite its prefix.
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentExamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so repeated unbinds fail the check above.
    this.target = null;

    target.parent = null;
    target.iv_result = null;
    target.tv_text = null;
    target.iv_img = null;
  }
}
