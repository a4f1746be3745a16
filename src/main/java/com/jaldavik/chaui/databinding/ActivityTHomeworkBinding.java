/*
 * Holds typed references to the three views of activity_t_homework: a HorizontalListView, a
 * NavigationView and an XRecyclerView, under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind resolves the ids one by one and builds the binding only when every lookup
 * succeeds.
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

public final class ActivityTHomeworkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.my_horizontal1, so renaming that id in the layout breaks bind.
   */
  public final HorizontalListView myHorizontal1;

  public final NavigationView nav;

  public final XRecyclerView thwry;

  private ActivityTHomeworkBinding(ConstraintLayout rootView,
      HorizontalListView myHorizontal1, NavigationView nav,
      XRecyclerView thwry) {
    this.rootView = rootView;
    this.myHorizontal1 = myHorizontal1;
    this.nav = nav;
    this.thwry = thwry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTHomeworkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTHomeworkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the result as the layout root that bind casts. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTHomeworkBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so on a break it names the missing view. If my_horizontal1 is
    // absent, the block exits at once and neither nav nor thwry is checked.
    missingId: {
      id = R.id.my_horizontal1;
      HorizontalListView myHorizontal1 = rootView.findViewById(id);
      if (myHorizontal1 == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.thwry;
      XRecyclerView thwry = rootView.findViewById(id);
      if (thwry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityTHomeworkBinding((ConstraintLayout) rootView, myHorizontal1, nav, thwry);
    }
    // The exception carries the full resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
