/*
 * Connects each view field of a HomeWorkAdapter.ViewHolder to the view with the matching id inside
 * an inflated row, and clears those fields again on unbind. The constructor looks up every id in
 * source and casts it to the field's type. findRequiredViewAsType fails with the given field
 * description if a view is missing or has another type, so the row layout must contain all of
 * these ids. unbind may run only once: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.jaldavik.chaui.func.mychild.homework;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class HomeWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeWorkAdapter.ViewHolder target;

  public HomeWorkAdapter$ViewHolder_ViewBinding(HomeWorkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.satffName = Utils.findRequiredViewAsType(source, R.id.satffName, "field 'satffName'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The row root with id zx_list_adapter is stored in the field named parent. The adapter
    // resizes that view and uses it as the row's click target.
    target.parent = Utils.findRequiredViewAsType(source, R.id.zx_list_adapter, "field 'parent'", LinearLayout.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.deleteLayout, "field 'deleteLayout'", RelativeLayout.class);
    target.noDeleteLayout = Utils.findRequiredViewAsType(source, R.id.noDeleteLayout, "field 'noDeleteLayout'", RelativeLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button.class);
    target.noDeleteButton = Utils.findRequiredViewAsType(source, R.id.noDeleteButton, "field 'noDeleteButton'", Button.class);
  }

  @Override
  public void unbind() {
    HomeWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the null check above and
    // throws instead of running again.
    this.target = null;

    target.dateTime = null;
    target.subjectName = null;
    target.satffName = null;
    target.className = null;
    target.content = null;
    target.parent = null;
    target.imgLayout = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.deleteLayout = null;
    target.noDeleteLayout = null;
    target.deleteButton = null;
    target.noDeleteButton = null;
  }
}
