/*
 * Binds the nine child views of the activity_class_sign_in layout (three Buttons, three TextViews,
 * a LinearLayout, an XRecyclerView and a NavigationView) to final fields of one object whose root
 * is the layout's ConstraintLayout. The inflate methods create the view tree and hand its root to
 * bind, and bind can also be called directly on a tree built elsewhere. bind checks the ids one at
 * a time in a fixed order. It either returns an instance with every field filled or throws, so
 * callers never see a null field.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityClassSignInBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allStudent;

  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final TextView className;

  @NonNull
  public final XRecyclerView csxry;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final TextView signInTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final Button zhuStudent;

  @NonNull
  public final Button zouStudent;

  private ActivityClassSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allStudent, @NonNull LinearLayout classLayout, @NonNull TextView className,
      @NonNull XRecyclerView csxry, @NonNull NavigationView nav,
      @NonNull TextView signInTextView, @NonNull TextView totalTextView,
      @NonNull Button zhuStudent, @NonNull Button zouStudent) {
    this.rootView = rootView;
    this.allStudent = allStudent;
    this.classLayout = classLayout;
    this.className = className;
    this.csxry = csxry;
    this.nav = nav;
    this.signInTextView = signInTextView;
    this.totalTextView = totalTextView;
    this.zhuStudent = zhuStudent;
    this.zouStudent = zouStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that creates a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the actual attach to the addView call below.
    View root = inflater.inflate(R.layout.activity_class_sign_in, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSignInBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.all_student;
      // findViewById searches rootView and its descendants. A view with this id but a different
      // type fails the implicit cast to Button rather than yielding null.
      Button allStudent = rootView.findViewById(id);
      if (allStudent == null) {
        break missingId;
      }

      id = R.id.class_layout;
      LinearLayout classLayout = rootView.findViewById(id);
      if (classLayout == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.csxry;
      XRecyclerView csxry = rootView.findViewById(id);
      if (csxry == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      TextView signInTextView = rootView.findViewById(id);
      if (signInTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.zhu_student;
      Button zhuStudent = rootView.findViewById(id);
      if (zhuStudent == null) {
        break missingId;
      }

      id = R.id.zou_student;
      Button zouStudent = rootView.findViewById(id);
      if (zouStudent == null) {
        break missingId;
      }

      // All nine lookups have passed at this point. The cast still requires the layout's root to
      // be a ConstraintLayout.
      return new ActivityClassSignInBinding((ConstraintLayout) rootView, allStudent, classLayout,
          className, csxry, nav, signInTextView, totalTextView, zhuStudent, zouStudent);
    }
    // id holds the first absent view in the order above. For example, if only zou_student is
    // missing, the eight earlier checks pass and the message names zou_student, as
    // package:id/zou_student.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
