/*
 * Binds the activity_class_notice layout, a ConstraintLayout root with nav and an XRecyclerView,
 * txry, to typed fields. bind does the lookups, and the inflate overloads feed it a freshly
 * inflated root; an instance exists only when both views are found.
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

public final class ActivityClassNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final XRecyclerView txry;

  private ActivityClassNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView nav, @NonNull XRecyclerView txry) {
    this.rootView = rootView;
    this.nav = nav;
    this.txry = txry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, which is the inflated layout itself and never the parent
    // passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityClassNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout's own root; attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_class_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nav absent, the break leaves id at R.id.nav and txry is never looked up; with only txry
    // absent, id is R.id.txry.
    missingId: {
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }
      id = R.id.txry;
      XRecyclerView txry = rootView.findViewById(R.id.txry);
      if (txry == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityClassNoticeBinding((ConstraintLayout) rootView, nav, txry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
