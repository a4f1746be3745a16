/*
 * Binds the activity_child layout, a ConstraintLayout holding a CircleImageView, two
 * RelativeLayouts, four TextViews and nav, to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks the eight children in a fixed order and builds the
 * instance only when all are present; otherwise it throws one NullPointerException naming the
 * first missing id.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.CircleImageView;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivStuFace;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final RelativeLayout rlStuHead;

  @NonNull
  public final RelativeLayout rlStuName;

  @NonNull
  public final TextView stuSubmit;

  @NonNull
  public final TextView tvLockStatus;

  @NonNull
  public final TextView tvStuHint;

  @NonNull
  public final TextView tvStuName;

  /**
   * Private: instances come only from bind, so each field is non-null by the time a caller sees
   * it.
   */
  private ActivityChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivStuFace, @NonNull NavigationView nav,
      @NonNull RelativeLayout rlStuHead, @NonNull RelativeLayout rlStuName,
      @NonNull TextView stuSubmit, @NonNull TextView tvLockStatus, @NonNull TextView tvStuHint,
      @NonNull TextView tvStuName) {
    this.rootView = rootView;
    this.ivStuFace = ivStuFace;
    this.nav = nav;
    this.rlStuHead = rlStuHead;
    this.rlStuName = rlStuName;
    this.stuSubmit = stuSubmit;
    this.tvLockStatus = tvLockStatus;
    this.tvStuHint = tvStuHint;
    this.tvStuName = tvStuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching: the root is returned detached, for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, and the explicit addView below does the
    // attaching. This way bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, with iv_stuFace, nav and rl_stuHead present
    // but rl_stuName absent, the break leaves id at R.id.rl_stuName and skips the four later
    // checks.
    missingId: {
      id = R.id.iv_stuFace;
      CircleImageView ivStuFace = rootView.findViewById(R.id.iv_stuFace);
      if (ivStuFace == null) {
        break missingId;
      }
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }
      id = R.id.rl_stuHead;
      RelativeLayout rlStuHead = rootView.findViewById(R.id.rl_stuHead);
      if (rlStuHead == null) {
        break missingId;
      }
      id = R.id.rl_stuName;
      RelativeLayout rlStuName = rootView.findViewById(R.id.rl_stuName);
      if (rlStuName == null) {
        break missingId;
      }
      id = R.id.stuSubmit;
      TextView stuSubmit = rootView.findViewById(R.id.stuSubmit);
      if (stuSubmit == null) {
        break missingId;
      }
      id = R.id.tv_lock_status;
      TextView tvLockStatus = rootView.findViewById(R.id.tv_lock_status);
      if (tvLockStatus == null) {
        break missingId;
      }
      id = R.id.tv_stuHint;
      TextView tvStuHint = rootView.findViewById(R.id.tv_stuHint);
      if (tvStuHint == null) {
        break missingId;
      }
      id = R.id.tv_stuName;
      TextView tvStuName = rootView.findViewById(R.id.tv_stuName);
      if (tvStuName == null) {
        break missingId;
      }
      // Requires the layout's root to be a ConstraintLayout; the cast throws otherwise.
      return new ActivityChildBinding((ConstraintLayout) rootView, ivStuFace, nav, rlStuHead,
          rlStuName, stuSubmit, tvLockStatus, tvStuHint, tvStuName);
    }
    // Reached only via break, so id is always one of the eight looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
