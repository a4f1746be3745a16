/*
 * Binds the signin_fragment layout by holding its RelativeLayout root together with four
 * RelativeLayout rows and six TextViews. Either inflate overload inflates that layout and passes
 * the tree to bind. bind resolves each ID in a fixed order, then builds the binding through the
 * private constructor. If any of the ten views is absent, no binding is created and the first
 * missing ID is named in a NullPointerException.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class SigninFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the inflated root to RelativeLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ryHead;

  @NonNull
  public final RelativeLayout ryLate;

  @NonNull
  public final RelativeLayout ryLeave;

  @NonNull
  public final RelativeLayout ryLeaveearly;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLeaveearly;

  /**
   * Declared as TextView even though its name ends in line. The type must match the layout
   * element, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvLeaveearlyline;

  @NonNull
  public final TextView tvLeaveline;

  @NonNull
  public final TextView tvLine;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SigninFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ryHead, @NonNull RelativeLayout ryLate,
      @NonNull RelativeLayout ryLeave, @NonNull RelativeLayout ryLeaveearly,
      @NonNull TextView tvLate, @NonNull TextView tvLeave, @NonNull TextView tvLeaveearly,
      @NonNull TextView tvLeaveearlyline, @NonNull TextView tvLeaveline, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.ryHead = ryHead;
    this.ryLate = ryLate;
    this.ryLeave = ryLeave;
    this.ryLeaveearly = ryLeaveearly;
    this.tvLate = tvLate;
    this.tvLeave = tvLeave;
    this.tvLeaveearly = tvLeaveearly;
    this.tvLeaveearlyline = tvLeaveearlyline;
    this.tvLeaveline = tvLeaveline;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout parameters without attaching it. When
    // attachToParent is true, addView does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.signin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The ten lookups run top to bottom. The first one that returns null breaks out, with id still
    // holding that view's ID for the message below.
    missingId: {
      id = R.id.ry_head;
      RelativeLayout ryHead = rootView.findViewById(id);
      if (ryHead == null) {
        break missingId;
      }

      id = R.id.ry_late;
      RelativeLayout ryLate = rootView.findViewById(id);
      if (ryLate == null) {
        break missingId;
      }

      id = R.id.ry_leave;
      RelativeLayout ryLeave = rootView.findViewById(id);
      if (ryLeave == null) {
        break missingId;
      }

      id = R.id.ry_leaveearly;
      RelativeLayout ryLeaveearly = rootView.findViewById(id);
      if (ryLeaveearly == null) {
        break missingId;
      }

      id = R.id.tv_late;
      TextView tvLate = rootView.findViewById(id);
      if (tvLate == null) {
        break missingId;
      }

      // The same ID, R.id.tv_leave, is also looked up by LayoutSchoolSigninGradeBinding. Each
      // lookup searches only its own rootView, so each binding gets its own layout's view.
      id = R.id.tv_leave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_leaveearly;
      TextView tvLeaveearly = rootView.findViewById(id);
      if (tvLeaveearly == null) {
        break missingId;
      }

      id = R.id.tv_leaveearlyline;
      TextView tvLeaveearlyline = rootView.findViewById(id);
      if (tvLeaveearlyline == null) {
        break missingId;
      }

      id = R.id.tv_leaveline;
      TextView tvLeaveline = rootView.findViewById(id);
      if (tvLeaveline == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The return skips the error path that follows
      // the block.
      return new SigninFragmentBinding((RelativeLayout) rootView, ryHead, ryLate, ryLeave,
          ryLeaveearly, tvLate, tvLeave, tvLeaveearly, tvLeaveearlyline, tvLeaveline, tvLine);
    }
    // Converts the integer ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
