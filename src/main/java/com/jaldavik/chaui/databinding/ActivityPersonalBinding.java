/*
 * Binds the activity_personal layout's ImageView and NavigationView to final fields. inflate
 * builds the layout and hands its root to bind, which looks both views up by id in turn and throws
 * a NullPointerException naming the first one not found, so the constructor runs only with both
 * present.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final NavigationView nav;

  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; when attachToParent is
    // true the root is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even after both lookups succeed.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, imageView5, nav);
    }
    // Reached only by a break; id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
