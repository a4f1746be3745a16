/*
 * Binds the item_t_exam_data layout, whose root is a LinearLayout holding the examName and
 * examResult text views and the viewResults button. inflate builds the tree, adds it to the parent
 * only when asked, and calls bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one that has no view.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemTExamDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView examName;

  public final TextView examResult;

  public final Button viewResults;

  /**
   * Refers to the same LinearLayout as rootView; it is the cast root, not a child found by id.
   */
  public final LinearLayout zxListAdapter;

  private ItemTExamDataBinding(LinearLayout rootView, TextView examName,
      TextView examResult, Button viewResults,
      LinearLayout zxListAdapter) {
    this.rootView = rootView;
    this.examName = examName;
    this.examResult = examResult;
    this.viewResults = viewResults;
    this.zxListAdapter = zxListAdapter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTExamDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTExamDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_t_exam_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTExamDataBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.examName;
      TextView examName = rootView.findViewById(id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.examResult;
      TextView examResult = rootView.findViewById(id);
      if (examResult == null) {
        break missingId;
      }

      id = R.id.viewResults;
      Button viewResults = rootView.findViewById(id);
      if (viewResults == null) {
        break missingId;
      }

      LinearLayout zxListAdapter = (LinearLayout) rootView;

      return new ItemTExamDataBinding((LinearLayout) rootView, examName, examResult, viewResults,
          zxListAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
