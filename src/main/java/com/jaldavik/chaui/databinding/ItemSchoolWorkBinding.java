/*
 * Holds typed references to the views of the item_school_work layout, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree and hand its root to bind.
 * bind finds each required child by id, stops at the first id it cannot find, and otherwise wraps
 * the root and children in one instance whose fields never change.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemSchoolWorkBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivImg;

  /**
   * Same object as rootView, not a separate child: bind casts the root rather than looking it up.
   */
  public final RelativeLayout parent;

  public final ImageView tvNumber;

  public final TextView tvText;

  private ItemSchoolWorkBinding(RelativeLayout rootView, ImageView ivImg,
      RelativeLayout parent, ImageView tvNumber, TextView tvText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.parent = parent;
    this.tvNumber = tvNumber;
    this.tvText = tvText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSchoolWorkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSchoolWorkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToParent is false, so the root takes layout params
    // from the parent and the call returns the root rather than the parent. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_school_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSchoolWorkBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, but only after
      // iv_img was found.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_number;
      ImageView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemSchoolWorkBinding((RelativeLayout) rootView, ivImg, parent, tvNumber, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
