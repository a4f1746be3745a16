/*
 * Wraps the item_select_class layout, whose root must be a RelativeLayout, and exposes its
 * cb_select check box and tv_teaname text view as final fields. Either inflate overload builds the
 * tree and passes its root to bind. bind looks both views up in that order and throws at the first
 * one that is absent.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemSelectClassBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CheckBox cbSelect;

  public final TextView tvTeaname;

  private ItemSelectClassBinding(RelativeLayout rootView, CheckBox cbSelect,
      TextView tvTeaname) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvTeaname = tvTeaname;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSelectClassBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // until a container adds the view.
    return inflate(inflater, null, false);
  }

  public static ItemSelectClassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectClassBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_teaname;
      TextView tvTeaname = rootView.findViewById(id);
      if (tvTeaname == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ItemSelectClassBinding((RelativeLayout) rootView, cbSelect, tvTeaname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
