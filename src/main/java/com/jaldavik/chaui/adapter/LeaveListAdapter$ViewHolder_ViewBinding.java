/*
 * Binds each view field of a LeaveListAdapter.ViewHolder to its view in the inflated leave row,
 * and clears those fields again on unbind. The constructor looks up every field by resource id
 * through ButterKnife's Utils, which throws if a view is missing or has the wrong type. unbind
 * nulls the same seven fields and may run only once.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class LeaveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here marks the bindings as already
   * cleared.
   */
  private LeaveListAdapter.ViewHolder target;

  public LeaveListAdapter$ViewHolder_ViewBinding(LeaveListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.descA = Utils.findRequiredViewAsType(source, R.id.descA, "field 'descA'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // The parent field is bound to the zx_list_adapter id, not to an id named parent.
    target.parent = Utils.findRequiredViewAsType(source, R.id.zx_list_adapter, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call fails the check above.
    this.target = null;

    target.tv_name = null;
    target.tv_info = null;
    target.tv_start = null;
    target.tv_end = null;
    target.descA = null;
    target.tv_state = null;
    target.parent = null;
  }
}
