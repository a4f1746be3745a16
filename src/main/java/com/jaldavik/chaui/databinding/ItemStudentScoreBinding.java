/*
 * Binds the item_student_score layout, a RelativeLayout root with iv_img, iv_result and tv_text
 * children, and keeps typed references to them. inflate builds the tree and, if asked, adds it to
 * the given parent before handing the root to bind. bind checks each id in turn and throws with
 * the resource name of the first missing id.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemStudentScoreBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivImg;

  /**
   * The view with id iv_result must be a TextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  public final TextView ivResult;

  public final RelativeLayout parent;

  public final TextView tvText;

  private ItemStudentScoreBinding(RelativeLayout rootView, ImageView ivImg,
      TextView ivResult, RelativeLayout parent, TextView tvText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivResult = ivResult;
    this.parent = parent;
    this.tvText = tvText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemStudentScoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStudentScoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStudentScoreBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_result;
      TextView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      // parent is the root itself, cast rather than looked up. The cast runs after iv_img and
      // iv_result are found but before tv_text is checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemStudentScoreBinding((RelativeLayout) rootView, ivImg, ivResult, parent, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
