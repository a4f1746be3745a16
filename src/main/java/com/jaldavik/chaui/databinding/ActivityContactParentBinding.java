/*
 * Binds the activity_contact_parent layout: a HorizontalListView, a NavigationView and an
 * XRecyclerView found by id are stored with the ConstraintLayout root in one instance. The inflate
 * methods build the tree and always finish in bind. bind either returns a fully bound object or
 * throws naming the first id it could not find, so the layout and this class must keep the same
 * ids and root type.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityContactParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalListView myHorizontalCp;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final XRecyclerView sxry;

  private ActivityContactParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalListView myHorizontalCp, @NonNull NavigationView nav,
      @NonNull XRecyclerView sxry) {
    this.rootView = rootView;
    this.myHorizontalCp = myHorizontalCp;
    this.nav = nav;
    this.sxry = sxry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, addView
    // attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_contact_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactParentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.my_horizontal_cp;
      HorizontalListView myHorizontalCp = rootView.findViewById(id);
      if (myHorizontalCp == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.sxry;
      XRecyclerView sxry = rootView.findViewById(id);
      if (sxry == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityContactParentBinding((ConstraintLayout) rootView, myHorizontalCp, nav,
          sxry);
    }
    // id is the first missing view in the order my_horizontal_cp, nav, sxry. If nav and sxry are
    // both absent, the message reports nav, as package:id/nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
