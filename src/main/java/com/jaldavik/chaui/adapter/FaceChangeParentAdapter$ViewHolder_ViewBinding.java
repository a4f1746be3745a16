/*
 * Connects the parent-choice row's label and tappable container to its holder's fields by resource
 * id, and unbind nulls them again. unbind succeeds only once.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class FaceChangeParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaceChangeParentAdapter.ViewHolder target;

  public FaceChangeParentAdapter$ViewHolder_ViewBinding(FaceChangeParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the row view with these types, or findRequiredViewAsType throws.
    target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.selsctParents = Utils.findRequiredViewAsType(source, R.id.selsctParents, "field 'selsctParents'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FaceChangeParentAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classname = null;
    target.selsctParents = null;
  }
}
