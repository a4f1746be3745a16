/*
 * Binds activity_parent under a ConstraintLayout root: a CircleImageView, a NavigationView and
 * five text views. inflate creates the tree from the layout and hands it to bind. bind tries each
 * id in turn and leaves the labelled block at the first one missing. The code after the block
 * turns that id into a resource name and throws a NullPointerException, so a caller either gets
 * all seven views or an exception.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.CircleImageView;
import com.jaldavik.chaui.util.NavigationView;

/**
 * Holds the seven views of activity_parent. All are required and non-null once bind returns.
 */
public final class ActivityParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivFace;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final TextView push;

  @NonNull
  public final TextView tvChangeParent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLockStatus;

  @NonNull
  public final TextView userPhoneTxt;

  private ActivityParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivFace, @NonNull NavigationView nav, @NonNull TextView push,
      @NonNull TextView tvChangeParent, @NonNull TextView tvHint, @NonNull TextView tvLockStatus,
      @NonNull TextView userPhoneTxt) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.nav = nav;
    this.push = push;
    this.tvChangeParent = tvChangeParent;
    this.tvHint = tvHint;
    this.tvLockStatus = tvLockStatus;
    this.userPhoneTxt = userPhoneTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional attach is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so the failure path after the block knows which view was
    // absent.
    missingId: {
      id = R.id.iv_face;
      // Each lookup passes the R.id constant directly. It always equals the id assigned on the
      // line before, so a failure names the view that was actually searched for.
      CircleImageView ivFace = rootView.findViewById(R.id.iv_face);
      if (ivFace == null) {
        break missingId;
      }
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }
      id = R.id.push;
      TextView push = rootView.findViewById(R.id.push);
      if (push == null) {
        break missingId;
      }
      id = R.id.tv_change_parent;
      TextView tvChangeParent = rootView.findViewById(R.id.tv_change_parent);
      if (tvChangeParent == null) {
        break missingId;
      }
      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }
      id = R.id.tv_lock_status;
      TextView tvLockStatus = rootView.findViewById(R.id.tv_lock_status);
      if (tvLockStatus == null) {
        break missingId;
      }
      id = R.id.userPhoneTxt;
      TextView userPhoneTxt = rootView.findViewById(R.id.userPhoneTxt);
      if (userPhoneTxt == null) {
        break missingId;
      }
      // All seven views were found here; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new ActivityParentBinding((ConstraintLayout) rootView, ivFace, nav, push,
          tvChangeParent, tvHint, tvLockStatus, userPhoneTxt);
    }
    // For example, if tv_hint is absent, id holds R.id.tv_hint here and the message ends with its
    // resource name, id/tv_hint, after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
