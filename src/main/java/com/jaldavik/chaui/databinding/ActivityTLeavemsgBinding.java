/*
 * Binds the activity_t_leavemsg layout, whose root is a LinearLayout, to eleven fields. Nine hold
 * single views found by id. Two, llAdd and rlEmotion, hold the bindings of included layouts,
 * created by passing the found view to that layout's own binding class. The inflate overloads
 * build the tree and call bind. bind checks every id in order and builds an instance only when all
 * are found, throwing otherwise with the name of the first missing id.
 */
package com.jaldavik.chaui.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jaldavik.chaui.widget.RecordButton;
import com.jaldavik.chaui.widget.StateButton;

public final class ActivityTLeavemsgBinding implements ViewBinding {
  /**
   * Unlike the other bindings shown, the root here is a LinearLayout, and getRoot returns that
   * type.
   */
  private final LinearLayout rootView;

  public final RelativeLayout bottomLayout;

  public final RecordButton btnAudio;

  public final StateButton btnSend;

  public final EditText etContent;

  public final ImageView ivAudio;

  /**
   * A nested binding, not a View: the included layout's views are reached through it, and its own
   * root is the view with id llAdd.
   */
  public final IncludeAddLayoutBinding llAdd;

  public final LinearLayout llContent;

  public final NavigationView nav;

  public final IncludeEmojiLayoutBinding rlEmotion;

  public final RecyclerView rvChatList;

  public final SwipeRefreshLayout swipeChat;

  /**
   * Private, so bind is the only creator. The argument order must match the call in bind, which
   * passes the nested bindings, not raw views, for llAdd and rlEmotion.
   */
  private ActivityTLeavemsgBinding(LinearLayout rootView,
      RelativeLayout bottomLayout, RecordButton btnAudio,
      StateButton btnSend, EditText etContent, ImageView ivAudio,
      IncludeAddLayoutBinding llAdd, LinearLayout llContent,
      NavigationView nav, IncludeEmojiLayoutBinding rlEmotion,
      RecyclerView rvChatList, SwipeRefreshLayout swipeChat) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivAudio = ivAudio;
    this.llAdd = llAdd;
    this.llContent = llContent;
    this.nav = nav;
    this.rlEmotion = rlEmotion;
    this.rvChatList = rvChatList;
    this.swipeChat = swipeChat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTLeavemsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  public static ActivityTLeavemsgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's LinearLayout root rather than parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_t_leavemsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTLeavemsgBinding bind(View rootView) {
    int id;
    // Worked case: if swipe_chat is missing, every earlier lookup and both nested binds run, id
    // ends as R.id.swipe_chat, and the break leads to the error below.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordButton btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_send;
      StateButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.llAdd;
      // Found as a plain View because only its presence is checked here. Its contents are bound by
      // the included layout's binding class on the next step.
      View llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }
      // Runs before llContent is looked up, so any exception from the nested bind propagates from
      // here before later ids are checked.
      IncludeAddLayoutBinding binding_llAdd = IncludeAddLayoutBinding.bind(llAdd);

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.rlEmotion;
      View rlEmotion = rootView.findViewById(id);
      if (rlEmotion == null) {
        break missingId;
      }
      // Binds the included layout under rlEmotion the same way, so its views are reached through
      // this nested binding rather than through fields of this class.
      IncludeEmojiLayoutBinding binding_rlEmotion = IncludeEmojiLayoutBinding.bind(rlEmotion);

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.swipe_chat;
      SwipeRefreshLayout swipeChat = rootView.findViewById(id);
      if (swipeChat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the tree's root is
      // another type.
      return new ActivityTLeavemsgBinding((LinearLayout) rootView, bottomLayout, btnAudio, btnSend,
          etContent, ivAudio, binding_llAdd, llContent, nav, binding_rlEmotion, rvChatList,
          swipeChat);
    }
    // Reports the first missing id by its full resource name, for the case above ending in
    // id/swipe_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
