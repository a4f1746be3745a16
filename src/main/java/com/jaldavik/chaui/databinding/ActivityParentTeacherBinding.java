/*
 * Binds the views of the activity_parent_teacher layout to typed final fields. Either inflate
 * overload builds the layout and passes its root to bind. bind finds each required view by id,
 * wraps the two included sub-layouts in their own binding objects, and only then calls the private
 * constructor. A failed lookup aborts the whole bind with a NullPointerException naming the
 * missing id, so any binding that is returned has every field set.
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

public final class ActivityParentTeacherBinding implements ViewBinding {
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
   * Holds a binding object for an included layout rather than a raw view; bind builds it from the
   * view found under R.id.llAdd.
   */
  @NonNull
  public final IncludeAddLayoutBinding llAdd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NavigationView nav;

  /**
   * Like llAdd, a nested binding, built from the view found under R.id.rlEmotion.
   */
  @NonNull
  public final IncludeEmojiLayoutBinding rlEmotion;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeChat;

  private ActivityParentTeacherBinding(@NonNull LinearLayout rootView,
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
  public static ActivityParentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than the parent and bind runs on the right view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_parent_teacher, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block to the throw below, and full success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      // Checks stop at the first miss: if bottom_layout is found but btnAudio is not, id still
      // holds R.id.btnAudio at the break, and the message names that entry.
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
      View llAdd = rootView.findViewById(R.id.llAdd);
      if (llAdd == null) {
        break missingId;
      }
      // The included view is passed to IncludeAddLayoutBinding.bind, and that result, not the raw
      // view, goes to the constructor.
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

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // even though every lookup passed.
      return new ActivityParentTeacherBinding((LinearLayout) rootView, bottomLayout, btnAudio,
          btnSend, etContent, ivAudio, binding_llAdd, llContent, nav, binding_rlEmotion, rvChatList,
          swipeChat);
    }
    // Converts the numeric id recorded last into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
