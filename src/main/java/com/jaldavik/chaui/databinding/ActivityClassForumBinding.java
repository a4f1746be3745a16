/*
 * Binds the activity_class_forum layout, whose ConstraintLayout root holds nav and an
 * XRecyclerView, pcpry. The inflate overloads inflate it and pass the root to bind, which requires
 * both children and otherwise throws a NullPointerException naming the missing one.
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

public final class ActivityClassForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final XRecyclerView pcpry;

  private ActivityClassForumBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView nav, @NonNull XRecyclerView pcpry) {
    this.rootView = rootView;
    this.nav = nav;
    this.pcpry = pcpry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_class_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassForumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // nav is checked first, so when both views are missing the message names nav; id moves to
    // pcpry only after nav is found.
    missingId: {
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }
      id = R.id.pcpry;
      XRecyclerView pcpry = rootView.findViewById(R.id.pcpry);
      if (pcpry == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityClassForumBinding((ConstraintLayout) rootView, nav, pcpry);
    }
    // Only a break reaches here, with id on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
