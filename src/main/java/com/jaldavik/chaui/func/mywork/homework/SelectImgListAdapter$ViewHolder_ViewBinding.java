/*
 * Fills a SelectImgListAdapter row holder: the frame, and imgList as a list whose first element is
 * the delete icon and second the picture. listFilteringNull drops null entries, but both lookups
 * here are required and fail instead of returning null. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.jaldavik.chaui.func.mywork.homework;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class SelectImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectImgListAdapter.ViewHolder target;

  public SelectImgListAdapter$ViewHolder_ViewBinding(SelectImgListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fl_rngwk_img = Utils.findRequiredViewAsType(source, R.id.fl_rngwk_img, "field 'fl_rngwk_img'", FrameLayout.class);
    // This order is what the adapter's get(0) and get(1) rely on.
    target.imgList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_del_img, "field 'imgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_rngwk_img, "field 'imgList'", ImageView.class));
  }

  @Override
  public void unbind() {
    SelectImgListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_rngwk_img = null;
    target.imgList = null;
  }
}
