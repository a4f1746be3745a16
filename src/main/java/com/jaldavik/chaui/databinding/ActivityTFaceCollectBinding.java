/*
 * Exposes the eight views of activity_t_face_collect as public final fields: a CircleImageView, a
 * NavigationView, two RelativeLayouts and four TextViews under a ConstraintLayout root. The
 * inflate overloads create the tree without attaching it, attach it on request, and then call
 * bind. bind finds every view by id in a fixed order. A binding is built only when all eight are
 * present; otherwise a NullPointerException names the first id not found.
 */
package com.jaldavik.chaui.databinding;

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

public final class ActivityTFaceCollectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CircleImageView, so the view with id iv_stuFace must be that class or a
   * subclass. The generic findViewById would otherwise fail with a ClassCastException.
   */
  public final CircleImageView ivStuFace;

  public final NavigationView nav;

  public final RelativeLayout rlStuHead;

  public final RelativeLayout rlStuName;

  public final TextView stuSubmit;

  public final TextView tvLockStatus;

  public final TextView tvStuHint;

  public final TextView tvStuName;

  /**
   * Private and called only from bind. Four parameters are TextViews, so their order must match
   * bind's call exactly or fields would point at the wrong views without a compile error.
   */
  private ActivityTFaceCollectBinding(ConstraintLayout rootView,
      CircleImageView ivStuFace, NavigationView nav,
      RelativeLayout rlStuHead, RelativeLayout rlStuName,
      TextView stuSubmit, TextView tvLockStatus, TextView tvStuHint,
      TextView tvStuName) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTFaceCollectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  public static ActivityTFaceCollectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root, not parent, which keeps the
    // cast in bind valid.
    View root = inflater.inflate(R.layout.activity_t_face_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTFaceCollectBinding bind(View rootView) {
    int id;
    // The ids mix naming styles (iv_stuFace, stuSubmit, tv_lock_status), and each must match the
    // layout exactly. If tv_lock_status is missing, the first five lookups pass, id becomes
    // R.id.tv_lock_status, and tv_stuHint and tv_stuName are not searched.
    missingId: {
      id = R.id.iv_stuFace;
      CircleImageView ivStuFace = rootView.findViewById(id);
      if (ivStuFace == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.rl_stuHead;
      RelativeLayout rlStuHead = rootView.findViewById(id);
      if (rlStuHead == null) {
        break missingId;
      }

      id = R.id.rl_stuName;
      RelativeLayout rlStuName = rootView.findViewById(id);
      if (rlStuName == null) {
        break missingId;
      }

      id = R.id.stuSubmit;
      TextView stuSubmit = rootView.findViewById(id);
      if (stuSubmit == null) {
        break missingId;
      }

      id = R.id.tv_lock_status;
      TextView tvLockStatus = rootView.findViewById(id);
      if (tvLockStatus == null) {
        break missingId;
      }

      id = R.id.tv_stuHint;
      TextView tvStuHint = rootView.findViewById(id);
      if (tvStuHint == null) {
        break missingId;
      }

      id = R.id.tv_stuName;
      TextView tvStuName = rootView.findViewById(id);
      if (tvStuName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a ConstraintLayout.
      return new ActivityTFaceCollectBinding((ConstraintLayout) rootView, ivStuFace, nav, rlStuHead,
          rlStuName, stuSubmit, tvLockStatus, tvStuHint, tvStuName);
    }
    // The message uses the resource name, for the case above ending in id/tv_lock_status. Binding
    // failure surfaces as an exception, never as null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
