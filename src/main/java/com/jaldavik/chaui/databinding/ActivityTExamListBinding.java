/*
 * Wraps the activity_t_exam_list layout, holding its HorizontalListView, NavigationView and
 * XRecyclerView in final fields next to the ConstraintLayout root. inflate creates the views and
 * always delegates to bind. bind finds each view by id and either returns a fully populated
 * binding or throws for the first absent one.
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

public final class ActivityTExamListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.my_horizontal3, so the layout must use that exact id.
   */
  public final HorizontalListView myHorizontal3;

  public final NavigationView nav;

  public final XRecyclerView tExamRy;

  private ActivityTExamListBinding(ConstraintLayout rootView,
      HorizontalListView myHorizontal3, NavigationView nav,
      XRecyclerView tExamRy) {
    this.rootView = rootView;
    this.myHorizontal3 = myHorizontal3;
    this.nav = nav;
    this.tExamRy = tExamRy;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTExamListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTExamListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root stays the layout root that
    // bind casts. Attachment happens only through addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTExamListBinding bind(View rootView) {
    int id;
    // Lookups run in field order, and id always holds the id being checked. If t_exam_ry is
    // missing, id stays R.id.t_exam_ry when control leaves the block.
    missingId: {
      id = R.id.my_horizontal3;
      HorizontalListView myHorizontal3 = rootView.findViewById(id);
      if (myHorizontal3 == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.t_exam_ry;
      XRecyclerView tExamRy = rootView.findViewById(id);
      if (tExamRy == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the bound tree's root is not a
      // ConstraintLayout.
      return new ActivityTExamListBinding((ConstraintLayout) rootView, myHorizontal3, nav,
          tExamRy);
    }
    // Converts the numeric id into its resource name, so the error names the view, for example
    // text ending in id/t_exam_ry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
