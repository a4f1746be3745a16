/*
 * Wires the four view fields of ParentPickupListAdapter.ViewHolder to views in the pickup row by
 * resource id and releases them on unbind. The lookups throw if a view is missing or has the wrong
 * type, and unbind may run only once per binding.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.CircleImageView;

public class ParentPickupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParentPickupListAdapter.ViewHolder target;

  public ParentPickupListAdapter$ViewHolder_ViewBinding(ParentPickupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // The tle field is bound to the tv_title id.
    target.tle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tle'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentPickupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind fails the check above.
    this.target = null;

    target.parent = null;
    target.tle = null;
    target.iv_pic = null;
    target.tv_time = null;
  }
}
