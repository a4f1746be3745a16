/*
 * Binds the four view fields of RecordsAdapter.BaseViewHolder to views in the call-record row and
 * nulls them on unbind. A missing or mistyped view makes the constructor throw, and a second
 * unbind call throws IllegalStateException.
 */
package com.jaldavik.chaui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class RecordsAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private RecordsAdapter.BaseViewHolder target;

  public RecordsAdapter$BaseViewHolder_ViewBinding(RecordsAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from ids: Name maps to tv_parentname, tv_date to dailTime and fruitImage
    // to statusImageView.
    target.Name = Utils.findRequiredViewAsType(source, R.id.tv_parentname, "field 'Name'", TextView.class);
    target.devName = Utils.findRequiredViewAsType(source, R.id.dailDevName, "field 'devName'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.dailTime, "field 'tv_date'", TextView.class);
    target.fruitImage = Utils.findRequiredViewAsType(source, R.id.statusImageView, "field 'fruitImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecordsAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the null check above rejects repeated unbinds.
    this.target = null;

    target.Name = null;
    target.devName = null;
    target.tv_date = null;
    target.fruitImage = null;
  }
}
