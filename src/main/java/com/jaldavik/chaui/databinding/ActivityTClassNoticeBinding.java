/*
 * Gives typed access to the three views of the activity_t_class_notice layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each id in turn and builds an instance through the private constructor only when every
 * view is found. bind can also wrap a tree that was inflated elsewhere.
 */
package com.jaldavik.chaui.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.third.horizontal.HorizontalListView;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityTClassNoticeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HorizontalListView myHorizontal;

  public final NavigationView nav;

  public final XRecyclerView txry;

  private ActivityTClassNoticeBinding(ConstraintLayout rootView,
      HorizontalListView myHorizontal, NavigationView nav,
      XRecyclerView txry) {
    this.rootView = rootView;
    this.myHorizontal = myHorizontal;
    this.nav = nav;
    this.txry = txry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTClassNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTClassNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand on the next lines,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t_class_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTClassNoticeBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the first view not
    // found. For example, if my_horizontal is present and nav is missing, id ends as R.id.nav and
    // txry is never searched.
    missingId: {
      id = R.id.my_horizontal;
      HorizontalListView myHorizontal = rootView.findViewById(id);
      if (myHorizontal == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityTClassNoticeBinding((ConstraintLayout) rootView, myHorizontal, nav, txry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
