/*
 * Wraps the activity_attendance layout so callers reach its views through fields. The inflate
 * overloads build the view tree and pass its root to bind, which looks up the one required child,
 * nav, and stores it with the root.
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

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView nav;

  private ActivityAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    NavigationView nav = rootView.findViewById(R.id.nav);
    if (nav == null) {
      // Reached only when no element with this id was found, so a layout without nav is reported
      // by name instead of leaving the field null.
      String missingId = rootView.getResources().getResourceName(R.id.nav);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root element must be a ConstraintLayout; any other root makes this cast throw
    // ClassCastException.
    return new ActivityAttendanceBinding((ConstraintLayout) rootView, nav);
  }
}
