/*
 * Wraps the inflated item_file_receive layout, a LinearLayout root containing a CircleImageView,
 * an ImageView, several TextViews and a nested LinearLayout. Both inflate overloads inflate the
 * layout and pass it to bind. bind resolves each child by ID in order and builds the binding only
 * when all are found. The llTextReceive field is the root view itself, so it and getRoot() return
 * the same object.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.widget.CircleImageView;

public final class ItemFileReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatItemHeader;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Same object as rootView. bind takes it from the root, not by ID lookup.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final TextView msgTvFileName;

  @NonNull
  public final TextView msgTvFileSize;

  /**
   * A separate LinearLayout found by ID inside the tree, distinct from the root.
   */
  @NonNull
  public final LinearLayout rcMessage;

  @NonNull
  public final TextView rcMsgCanceled;

  @NonNull
  public final ImageView rcMsgIvFileTypeImage;

  private ItemFileReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chatItemHeader, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextReceive, @NonNull TextView msgTvFileName,
      @NonNull TextView msgTvFileSize, @NonNull LinearLayout rcMessage,
      @NonNull TextView rcMsgCanceled, @NonNull ImageView rcMsgIvFileTypeImage) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
    this.msgTvFileName = msgTvFileName;
    this.msgTvFileSize = msgTvFileSize;
    this.rcMessage = rcMessage;
    this.rcMsgCanceled = rcMsgCanceled;
    this.rcMsgIvFileTypeImage = rcMsgIvFileTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the item root, not the parent. When attachToParent is
    // true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileReceiveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Six ID lookups run in order, and the first null result breaks out with id set to it. For
    // example, a tree lacking both item_tv_time and rc_message reports item_tv_time.
    missingId: {
      id = R.id.chat_item_header;
      // The assignment casts findViewById's result, so a view of another type under this ID throws
      // ClassCastException.
      CircleImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // Sits between the ID lookups but cannot fail by null: it reuses the root. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.msg_tv_file_name;
      TextView msgTvFileName = rootView.findViewById(id);
      if (msgTvFileName == null) {
        break missingId;
      }

      id = R.id.msg_tv_file_size;
      TextView msgTvFileSize = rootView.findViewById(id);
      if (msgTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_message;
      LinearLayout rcMessage = rootView.findViewById(id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_msg_canceled;
      TextView rcMsgCanceled = rootView.findViewById(id);
      if (rcMsgCanceled == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_file_type_image;
      ImageView rcMsgIvFileTypeImage = rootView.findViewById(id);
      if (rcMsgIvFileTypeImage == null) {
        break missingId;
      }

      return new ItemFileReceiveBinding((LinearLayout) rootView, chatItemHeader, itemTvTime,
          llTextReceive, msgTvFileName, msgTvFileSize, rcMessage, rcMsgCanceled,
          rcMsgIvFileTypeImage);
    }
    // Only a break reaches here. The ID is turned into its resource name for the message, and the
    // exception means no binding with null fields is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
