/*
 * Binds the activity_class_postings layout to typed fields. The inflate methods build the view
 * tree and pass its root to bind. bind looks up an XRecyclerView, a HorizontalListView and a
 * NavigationView by id and wraps them, with the root, in one immutable instance. Every lookup must
 * succeed before the constructor runs, and the root must be a ConstraintLayout, so the layout file
 * and this class have to agree on both ids and root type.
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

public final class ActivityClassPostingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView cpry;

  @NonNull
  public final HorizontalListView myHorizontal;

  @NonNull
  public final NavigationView nav;

  private ActivityClassPostingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView cpry, @NonNull HorizontalListView myHorizontal,
      @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.cpry = cpry;
    this.myHorizontal = myHorizontal;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassPostingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassPostingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Any attaching is done by the explicit addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_class_postings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassPostingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cpry;
      XRecyclerView cpry = rootView.findViewById(id);
      if (cpry == null) {
        break missingId;
      }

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

      // The root is cast only after all three lookups have passed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityClassPostingsBinding((ConstraintLayout) rootView, cpry, myHorizontal,
          nav);
    }
    // Reached only through a break, so id holds the first missing view in lookup order. If cpry
    // and nav are both absent, the message names cpry, in the form package:id/cpry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
