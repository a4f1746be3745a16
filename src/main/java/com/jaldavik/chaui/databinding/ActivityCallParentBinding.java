/*
 * Gives typed access to the four views of the activity_call_parent layout. Either inflate overload
 * inflates the layout and sends its root to bind. bind looks up callxry, classLayout, className
 * and nav in that order, and builds the instance around the ConstraintLayout root only when all
 * four are found. A lookup that fails stops the chain and ends in one NullPointerException.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityCallParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView callxry;

  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final TextView className;

  @NonNull
  public final NavigationView nav;

  private ActivityCallParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView callxry, @NonNull LinearLayout classLayout,
      @NonNull TextView className, @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.callxry = callxry;
    this.classLayout = classLayout;
    this.className = className;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout parameters, and
    // whether to add the root is decided next; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first view that was not found. For
    // example, if callxry is found but class_layout is not, the message names class_layout and the
    // later ids are never checked.
    missingId: {
      id = R.id.callxry;
      XRecyclerView callxry = rootView.findViewById(R.id.callxry);
      if (callxry == null) {
        break missingId;
      }
      id = R.id.class_layout;
      LinearLayout classLayout = rootView.findViewById(R.id.class_layout);
      if (classLayout == null) {
        break missingId;
      }
      id = R.id.class_name;
      TextView className = rootView.findViewById(R.id.class_name);
      if (className == null) {
        break missingId;
      }
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }
      return new ActivityCallParentBinding((ConstraintLayout) rootView, callxry, classLayout,
          className, nav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
