/*
 * Inflates or wraps the dialog_privacy layout and keeps six views: two TextViews, two Buttons, a
 * plain View, and the root LinearLayout under a second name. bind looks up five ids in order and
 * takes the root directly for dialogTipsLayout. It returns a holder only if all five lookups
 * succeed.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTipsContentMsg;

  @NonNull
  public final View dialogTipsDividerLeftLine;

  /**
   * Always the same object as rootView: bind sets it from the root instead of finding it by id.
   */
  @NonNull
  public final LinearLayout dialogTipsLayout;

  @NonNull
  public final Button dialogTipsMiddleBtn;

  @NonNull
  public final Button dialogTipsNegativeBtn;

  @NonNull
  public final TextView dialogTipsTitle;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTipsContentMsg, @NonNull View dialogTipsDividerLeftLine,
      @NonNull LinearLayout dialogTipsLayout, @NonNull Button dialogTipsMiddleBtn,
      @NonNull Button dialogTipsNegativeBtn, @NonNull TextView dialogTipsTitle) {
    this.rootView = rootView;
    this.dialogTipsContentMsg = dialogTipsContentMsg;
    this.dialogTipsDividerLeftLine = dialogTipsDividerLeftLine;
    this.dialogTipsLayout = dialogTipsLayout;
    this.dialogTipsMiddleBtn = dialogTipsMiddleBtn;
    this.dialogTipsNegativeBtn = dialogTipsNegativeBtn;
    this.dialogTipsTitle = dialogTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_tips_content_msg;
      TextView dialogTipsContentMsg = (TextView) rootView.findViewById(id);
      if (dialogTipsContentMsg == null) {
        break missingId;
      }

      id = R.id.dialog_tips_divider_left_line;
      // Fetched as a plain View with no cast, so any view type under this id is accepted.
      View dialogTipsDividerLeftLine = rootView.findViewById(id);
      if (dialogTipsDividerLeftLine == null) {
        break missingId;
      }

      // There is no lookup or null check because rootView is the non-null root passed in. id still
      // holds the divider's id until the next line resets it, so it is never reported for this
      // field.
      LinearLayout dialogTipsLayout = (LinearLayout) rootView;

      id = R.id.dialog_tips_middle_btn;
      Button dialogTipsMiddleBtn = (Button) rootView.findViewById(id);
      if (dialogTipsMiddleBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_negative_btn;
      Button dialogTipsNegativeBtn = (Button) rootView.findViewById(id);
      if (dialogTipsNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_title;
      TextView dialogTipsTitle = (TextView) rootView.findViewById(id);
      if (dialogTipsTitle == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, dialogTipsContentMsg,
          dialogTipsDividerLeftLine, dialogTipsLayout, dialogTipsMiddleBtn, dialogTipsNegativeBtn,
          dialogTipsTitle);
    }
    // Example: with dialog_tips_title missing and the other four present, control leaves the block
    // after the last check, and the message ends in id/dialog_tips_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
