/*
 * Binds the two views of activity_t_leave_msg_list, a NavigationView and an XRecyclerView, to
 * final fields under a ConstraintLayout root. inflate builds the tree and always delegates to
 * bind. bind returns a complete binding or throws for the first id not found.
 */
package com.jaldavik.chaui.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityTLeaveMsgListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NavigationView nav;

  public final XRecyclerView txry;

  private ActivityTLeaveMsgListBinding(ConstraintLayout rootView,
      NavigationView nav, XRecyclerView txry) {
    this.rootView = rootView;
    this.nav = nav;
    this.txry = txry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTLeaveMsgListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTLeaveMsgListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the return value. Attaching happens only through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_t_leave_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTLeaveMsgListBinding bind(View rootView) {
    int id;
    // nav is checked first, so if both views are missing the error reports id/nav.
    missingId: {
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.txry;
      XRecyclerView txry = rootView.findViewById(id);
      if (txry == null) {
        break missingId;
      }

      // ClassCastException follows if rootView is not a ConstraintLayout.
      return new ActivityTLeaveMsgListBinding((ConstraintLayout) rootView, nav, txry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
