/*
 * Connects MyChildAdapter.ViewHolder's four view fields to views in one tile layout. The
 * constructor looks up each view by id as the required type; the quoted field name goes into the
 * ButterKnife error raised when a view is missing. unbind sets all four fields back to null, and a
 * second call throws IllegalStateException because target was already cleared.
 */
package com.jaldavik.chaui.func.mychild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class MyChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyChildAdapter.ViewHolder target;

  @UiThread
  public MyChildAdapter$ViewHolder_ViewBinding(MyChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // The view with id tv_number is taken as an ImageView, as the ViewHolder field declares.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.iv_img = null;
    target.tv_text = null;
    target.tv_number = null;
  }
}
