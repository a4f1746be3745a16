/*
 * Binds the item_text_receive layout, a LinearLayout root holding chat_item_content_text,
 * chat_item_header, chat_item_layout_content and item_tv_time. inflate builds the tree and
 * optionally attaches it to a parent. bind then finds the four children in order and throws a
 * NullPointerException with the resource name of the first missing id. Otherwise it returns a
 * binding whose llTextReceive field is the root itself.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.widget.CircleImageView;

public final class ItemTextReceiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView chatItemContentText;

  /**
   * Typed as the app's CircleImageView, so the view with chat_item_header must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  public final CircleImageView chatItemHeader;

  public final LinearLayout chatItemLayoutContent;

  public final TextView itemTvTime;

  public final LinearLayout llTextReceive;

  private ItemTextReceiveBinding(LinearLayout rootView,
      TextView chatItemContentText, CircleImageView chatItemHeader,
      LinearLayout chatItemLayoutContent, TextView itemTvTime,
      LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTextReceiveBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static ItemTextReceiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextReceiveBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = rootView.findViewById(id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      CircleImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = rootView.findViewById(id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // No lookup for this field; it is the root cast to LinearLayout, the same object getRoot
      // returns.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemTextReceiveBinding((LinearLayout) rootView, chatItemContentText, chatItemHeader,
          chatItemLayoutContent, itemTvTime, llTextReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
