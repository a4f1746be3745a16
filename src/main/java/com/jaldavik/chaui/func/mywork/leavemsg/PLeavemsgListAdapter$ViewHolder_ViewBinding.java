/*
 * Fills the six view fields of a PLeavemsgListAdapter.ViewHolder by looking up each id in the row
 * view, and sets them back to null on unbind.
 */
package com.jaldavik.chaui.func.mywork.leavemsg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class PLeavemsgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PLeavemsgListAdapter.ViewHolder target;

  public PLeavemsgListAdapter$ViewHolder_ViewBinding(PLeavemsgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row view with the given type; the quoted field
    // name labels the error if it does not.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.titleA = Utils.findRequiredViewAsType(source, R.id.titleA, "field 'titleA'", TextView.class);
    target.descA = Utils.findRequiredViewAsType(source, R.id.descA, "field 'descA'", TextView.class);
    // The row's root layout, id zx_list_adapter, goes into the field named parent, which the
    // adapter uses as the tap target.
    target.parent = Utils.findRequiredViewAsType(source, R.id.zx_list_adapter, "field 'parent'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button.class);
  }

  @Override
  public void unbind() {
    PLeavemsgListAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.titleA = null;
    target.descA = null;
    target.parent = null;
    target.iv = null;
    target.deleteButton = null;
  }
}
