/*
 * Inflates or wraps the call_waiting_layout layout, whose top element must be a RelativeLayout. It
 * keeps references to three ImageViews, one TextView and the root itself. bind checks the four
 * child ids in a fixed order and builds the holder only when all of them are present.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class CallWaitingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView, exposed publicly; bind assigns it by casting the root,
   * not by an id lookup.
   */
  @NonNull
  public final RelativeLayout callWaitingLayout;

  @NonNull
  public final ImageView studentImageView;

  @NonNull
  public final TextView studentNameTextView;

  @NonNull
  public final ImageView videoTalkExitBtn;

  @NonNull
  public final ImageView videoTalkJoinBtn;

  private CallWaitingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout callWaitingLayout, @NonNull ImageView studentImageView,
      @NonNull TextView studentNameTextView, @NonNull ImageView videoTalkExitBtn,
      @NonNull ImageView videoTalkJoinBtn) {
    this.rootView = rootView;
    this.callWaitingLayout = callWaitingLayout;
    this.studentImageView = studentImageView;
    this.studentNameTextView = studentNameTextView;
    this.videoTalkExitBtn = videoTalkExitBtn;
    this.videoTalkJoinBtn = videoTalkJoinBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching is done separately so that the value
    // returned here is the inflated RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.call_waiting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallWaitingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This happens before any id is set. The cast can throw ClassCastException for a
      // non-RelativeLayout root but can never take the missing-view branch, so id is always
      // assigned before any break.
      RelativeLayout callWaitingLayout = (RelativeLayout) rootView;

      id = R.id.student_imageView;
      ImageView studentImageView = (ImageView) rootView.findViewById(id);
      if (studentImageView == null) {
        break missingId;
      }

      id = R.id.student_name_textView;
      TextView studentNameTextView = (TextView) rootView.findViewById(id);
      if (studentNameTextView == null) {
        break missingId;
      }

      id = R.id.video_talk_exit_btn;
      ImageView videoTalkExitBtn = (ImageView) rootView.findViewById(id);
      if (videoTalkExitBtn == null) {
        break missingId;
      }

      id = R.id.video_talk_join_btn;
      ImageView videoTalkJoinBtn = (ImageView) rootView.findViewById(id);
      if (videoTalkJoinBtn == null) {
        break missingId;
      }

      return new CallWaitingLayoutBinding((RelativeLayout) rootView, callWaitingLayout,
          studentImageView, studentNameTextView, videoTalkExitBtn, videoTalkJoinBtn);
    }
    // Reached only through a break, so id names exactly the view that was null. For example, it
    // holds the video_talk_join_btn id when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
