/*
 * Binds the activity_home_work layout to two fields, hpry of type XRecyclerView and nav of type
 * NavigationView, beside the private ConstraintLayout root. inflate builds the tree and passes its
 * root to bind. bind returns a binding only when both ids resolve and otherwise throws with the
 * missing id's name.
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

public final class ActivityHomeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView hpry;

  @NonNull
  public final NavigationView nav;

  private ActivityHomeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView hpry, @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.hpry = hpry;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, is returned.
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.hpry;
      // The view under R.id.hpry must be an XRecyclerView; any other class throws
      // ClassCastException here instead of being reported missing.
      XRecyclerView hpry = rootView.findViewById(id);
      if (hpry == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      return new ActivityHomeWorkBinding((ConstraintLayout) rootView, hpry, nav);
    }
    // Reached only through a break, so id is hpry's or nav's, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
