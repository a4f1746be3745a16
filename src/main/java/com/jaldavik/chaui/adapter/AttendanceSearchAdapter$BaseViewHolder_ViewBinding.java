/*
 * Connects one attendance row's views to its holder's fields by finding each by resource id in the
 * row view. unbind later sets those fields back to null so the holder no longer references the
 * views. The constructor must run before unbind, and unbind can succeed only once.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.CircleImageView;

public class AttendanceSearchAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private AttendanceSearchAdapter.BaseViewHolder target;

  public AttendanceSearchAdapter$BaseViewHolder_ViewBinding(AttendanceSearchAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the view tree or the view is not of
    // the stated class, so the row layout must supply all five ids with matching types.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tle'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.v_center = Utils.findRequiredViewAsType(source, R.id.v_center, "field 'v_center'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttendanceSearchAdapter.BaseViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tle = null;
    target.iv_pic = null;
    target.tv_time = null;
    target.v_center = null;
  }
}
