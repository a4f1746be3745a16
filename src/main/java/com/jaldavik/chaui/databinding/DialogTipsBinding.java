/*
 * Wraps the dialog_tips layout, a LinearLayout root holding a title, a message text, three buttons
 * and two divider views, all exposed as final public fields. inflate creates the tree from the
 * layout and delegates to bind, while bind can also be called on a tree inflated elsewhere. bind
 * resolves each child by id in a fixed order, stops at the first one not found and reports it by
 * resource name. The root itself is exposed twice, through getRoot and through dialogTipsLayout.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

/**
 * Binding class for layout {@link R.layout#dialog_tips}
 */
public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTipsContentMsg;

  /**
   * Typed as plain View, so only View methods are available on the dividers without a cast.
   */
  @NonNull
  public final View dialogTipsDividerLeftLine;

  @NonNull
  public final View dialogTipsDividerRightLine;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout dialogTipsLayout;

  @NonNull
  public final Button dialogTipsMiddleBtn;

  @NonNull
  public final Button dialogTipsNegativeBtn;

  @NonNull
  public final Button dialogTipsPositiveBtn;

  @NonNull
  public final TextView dialogTipsTitle;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private DialogTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTipsContentMsg, @NonNull View dialogTipsDividerLeftLine,
      @NonNull View dialogTipsDividerRightLine, @NonNull LinearLayout dialogTipsLayout,
      @NonNull Button dialogTipsMiddleBtn, @NonNull Button dialogTipsNegativeBtn,
      @NonNull Button dialogTipsPositiveBtn, @NonNull TextView dialogTipsTitle) {
    this.rootView = rootView;
    this.dialogTipsContentMsg = dialogTipsContentMsg;
    this.dialogTipsDividerLeftLine = dialogTipsDividerLeftLine;
    this.dialogTipsDividerRightLine = dialogTipsDividerRightLine;
    this.dialogTipsLayout = dialogTipsLayout;
    this.dialogTipsMiddleBtn = dialogTipsMiddleBtn;
    this.dialogTipsNegativeBtn = dialogTipsNegativeBtn;
    this.dialogTipsPositiveBtn = dialogTipsPositiveBtn;
    this.dialogTipsTitle = dialogTipsTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false here and handled by addView below, so the returned view is
    // always the inflated root, not the parent.
    View view = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup searches rootView and all its descendants; the views are fetched in this
      // order, and the first null ends the block.
      id = R.id.dialog_tips_content_msg;
      TextView dialogTipsContentMsg = rootView.findViewById(id);
      if (dialogTipsContentMsg == null) {
        break missingId;
      }

      id = R.id.dialog_tips_divider_left_line;
      View dialogTipsDividerLeftLine = rootView.findViewById(id);
      if (dialogTipsDividerLeftLine == null) {
        break missingId;
      }

      id = R.id.dialog_tips_divider_right_line;
      View dialogTipsDividerRightLine = rootView.findViewById(id);
      if (dialogTipsDividerRightLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a view that is not a LinearLayout,
      // before any of the button lookups run.
      LinearLayout dialogTipsLayout = (LinearLayout) rootView;

      id = R.id.dialog_tips_middle_btn;
      Button dialogTipsMiddleBtn = rootView.findViewById(id);
      if (dialogTipsMiddleBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_negative_btn;
      Button dialogTipsNegativeBtn = rootView.findViewById(id);
      if (dialogTipsNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_positive_btn;
      Button dialogTipsPositiveBtn = rootView.findViewById(id);
      if (dialogTipsPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_title;
      TextView dialogTipsTitle = rootView.findViewById(id);
      if (dialogTipsTitle == null) {
        break missingId;
      }

      return new DialogTipsBinding((LinearLayout) rootView, dialogTipsContentMsg,
          dialogTipsDividerLeftLine, dialogTipsDividerRightLine, dialogTipsLayout, dialogTipsMiddleBtn,
          dialogTipsNegativeBtn, dialogTipsPositiveBtn, dialogTipsTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name form for the message;
    // for example, a missing positive button is reported with a name ending in
    // id/dialog_tips_positive_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
