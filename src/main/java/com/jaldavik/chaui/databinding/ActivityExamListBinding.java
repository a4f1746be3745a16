/*
 * Binds the activity_exam_list layout: an XRecyclerView and a NavigationView are found by id and
 * kept with the ConstraintLayout root. The inflate methods create the tree and pass it to bind.
 * bind either returns both views bound or throws naming the first id it could not find.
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
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityExamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView examRy;

  @NonNull
  public final NavigationView nav;

  private ActivityExamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView examRy, @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.examRy = examRy;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false. attachToParent is handled by the explicit addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.exam_ry;
      XRecyclerView examRy = rootView.findViewById(id);
      if (examRy == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      // Both lookups have passed. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ActivityExamListBinding((ConstraintLayout) rootView, examRy, nav);
    }
    // If exam_ry and nav are both missing, the lookup stops at exam_ry, so the message names it,
    // as package:id/exam_ry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
