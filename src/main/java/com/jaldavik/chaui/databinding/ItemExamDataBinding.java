/*
 * Wraps the inflated item_exam_data layout, a RelativeLayout root holding a TextView and a Button.
 * Both inflate overloads delegate to bind. bind looks up the two children in order, fails on the
 * first missing one, and otherwise builds the binding. The zxListAdapter field is the root view,
 * so it and getRoot() return the same object.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemExamDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView examName;

  @NonNull
  public final Button viewResults;

  /**
   * Same object as rootView. bind takes it from the root rather than by ID.
   */
  @NonNull
  public final RelativeLayout zxListAdapter;

  private ItemExamDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView examName,
      @NonNull Button viewResults, @NonNull RelativeLayout zxListAdapter) {
    this.rootView = rootView;
    this.examName = examName;
    this.viewResults = viewResults;
    this.zxListAdapter = zxListAdapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root because attachToRoot is false. The explicit addView does any
    // attaching.
    View root = inflater.inflate(R.layout.item_exam_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamDataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // examName is checked before viewResults, so a layout missing both reports examName.
    missingId: {
      id = R.id.examName;
      TextView examName = rootView.findViewById(id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.viewResults;
      Button viewResults = rootView.findViewById(id);
      if (viewResults == null) {
        break missingId;
      }

      // No null check is needed because the root is the tree being bound. The cast throws
      // ClassCastException for a non-RelativeLayout root.
      RelativeLayout zxListAdapter = (RelativeLayout) rootView;

      return new ItemExamDataBinding((RelativeLayout) rootView, examName, viewResults,
          zxListAdapter);
    }
    // Reached only via a break, with id holding the failed lookup. Its resource name goes into the
    // message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
