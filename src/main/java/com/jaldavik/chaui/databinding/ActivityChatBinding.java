/*
 * Binds the activity_chat layout, whose root is a LinearLayout, to typed fields for its EditText,
 * RecordButton, StateButton, RecyclerView, SwipeRefreshLayout, nav and other children. Two
 * children are included layouts: bind finds each one's root view by id and passes it to
 * IncludeAddLayoutBinding.bind or IncludeEmojiLayoutBinding.bind. The resulting nested binding
 * objects, not plain views, are stored in llAdd and rlEmotion. The inflate overloads end in bind,
 * which builds the instance only after all eleven lookups succeed.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Holds the nested binding made from the view found under R.id.llAdd, not that view itself.
   */
  @NonNull
  public final IncludeAddLayoutBinding llAdd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final IncludeEmojiLayoutBinding rlEmotion;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeChat;

  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RecordButton btnAudio,
      @NonNull StateButton btnSend, @NonNull EditText etContent, @NonNull ImageView ivAudio,
      @NonNull IncludeAddLayoutBinding llAdd, @NonNull LinearLayout llContent,
      @NonNull NavigationView nav, @NonNull IncludeEmojiLayoutBinding rlEmotion,
      @NonNull RecyclerView rvChatList, @NonNull SwipeRefreshLayout swipeChat) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated ahead of each lookup, so a break leaves it naming the first missing view. For
    // example, if bottom_layout, btnAudio and btn_send exist but et_content does not, the
    // exception names et_content.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.btnAudio;
      RecordButton btnAudio = rootView.findViewById(R.id.btnAudio);
      if (btnAudio == null) {
        break missingId;
      }
      id = R.id.btn_send;
      StateButton btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        break missingId;
      }
      id = R.id.ivAudio;
      ImageView ivAudio = rootView.findViewById(R.id.ivAudio);
      if (ivAudio == null) {
        break missingId;
      }
      id = R.id.llAdd;
      // Looked up as a plain View, since the field stores the binding built from it below rather
      // than the view.
      View llAdd = rootView.findViewById(R.id.llAdd);
      if (llAdd == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; any exception it throws leaves this
      // method directly, without passing through the missing-id message.
      IncludeAddLayoutBinding binding_llAdd = IncludeAddLayoutBinding.bind(llAdd);
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }
      id = R.id.rlEmotion;
      View rlEmotion = rootView.findViewById(R.id.rlEmotion);
      if (rlEmotion == null) {
        break missingId;
      }
      // Same pattern as llAdd: the rlEmotion view is wrapped at once, so a failure inside the
      // nested bind surfaces before rv_chat_list and swipe_chat are checked.
      IncludeEmojiLayoutBinding binding_rlEmotion = IncludeEmojiLayoutBinding.bind(rlEmotion);
      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(R.id.rv_chat_list);
      if (rvChatList == null) {
        break missingId;
      }
      id = R.id.swipe_chat;
      SwipeRefreshLayout swipeChat = rootView.findViewById(R.id.swipe_chat);
      if (swipeChat == null) {
        break missingId;
      }
      // Here the root must be a LinearLayout, unlike the ConstraintLayout roots of the other
      // layouts; another root type throws ClassCastException.
      return new ActivityChatBinding((LinearLayout) rootView, bottomLayout, btnAudio, btnSend,
          etContent, ivAudio, binding_llAdd, llContent, nav, binding_rlEmotion, rvChatList,
          swipeChat);
    }
    // Only a break reaches this point; the message carries the resource name of the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
