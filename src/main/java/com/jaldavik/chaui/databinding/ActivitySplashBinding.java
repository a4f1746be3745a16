/*
 * Binds the activity_splash layout, whose root is a RelativeLayout, to typed fields for a
 * Guideline, a TextView and the root itself. inflate creates the tree and passes it to bind, which
 * looks up the two child ids in order. If either one is absent, bind throws a NullPointerException
 * naming it.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView processTextView;

  @NonNull
  public final RelativeLayout splashLl;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline9,
      @NonNull TextView processTextView, @NonNull RelativeLayout splashLl) {
    this.rootView = rootView;
    this.guideline9 = guideline9;
    this.processTextView = processTextView;
    this.splashLl = splashLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // missing resource IDs will throw a NullPointerException.
    int id;
    missingId: {
      id = R.id.guideline9;
      Guideline guideline9;
      guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.processTextView;
      TextView processTextView;
      processTextView = rootView.findViewById(id);
      if (processTextView == null) {
        break missingId;
      }

      // No lookup is made for splashLl: it is the root view itself, so splashLl and the value
      // returned by getRoot are the same object, and no null check is needed.
      RelativeLayout splashLl = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, guideline9, processTextView,
          splashLl);
    }
    // Reached only after a failed lookup, so id is either R.id.guideline9 or R.id.processTextView,
    // whichever was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
