/*
 * Binds the activity_video_talk layout, whose root is a RelativeLayout, to seven child views.
 * These are a container RelativeLayout, two FrameLayouts, an EvcLocalWindowView from the ezviz
 * videotalk SDK, a TextureView, and join and exit ImageViews. inflate creates the tree and
 * delegates to bind. bind looks up each child by id in declaration order and builds the instance
 * only if all are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ezviz.sdk.videotalk.EvcLocalWindowView;
import com.jaldavik.chaui.R;

public final class ActivityVideoTalkBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a RelativeLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout talkVideoContainer;

  @NonNull
  public final FrameLayout videoTalkCameraFl;

  /**
   * Typed as the SDK's EvcLocalWindowView, so the layout must declare that exact class (or a
   * subclass) under this id.
   */
  @NonNull
  public final EvcLocalWindowView videoTalkCameraWindow;

  @NonNull
  public final FrameLayout videoTalkPlayerFl;

  /**
   * Held as a TextureView, so callers can reach its texture surface directly.
   */
  @NonNull
  public final TextureView videoTalkPlayerTexture;

  @NonNull
  public final ImageView videoTalkRoomExitBtn;

  @NonNull
  public final ImageView videoTalkRoomJoinBtn;

  /**
   * Private so that the only way to construct an instance is through bind, after every view has
   * been found.
   */
  private ActivityVideoTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout talkVideoContainer, @NonNull FrameLayout videoTalkCameraFl,
      @NonNull EvcLocalWindowView videoTalkCameraWindow, @NonNull FrameLayout videoTalkPlayerFl,
      @NonNull TextureView videoTalkPlayerTexture, @NonNull ImageView videoTalkRoomExitBtn,
      @NonNull ImageView videoTalkRoomJoinBtn) {
    this.rootView = rootView;
    this.talkVideoContainer = talkVideoContainer;
    this.videoTalkCameraFl = videoTalkCameraFl;
    this.videoTalkCameraWindow = videoTalkCameraWindow;
    this.videoTalkPlayerFl = videoTalkPlayerFl;
    this.videoTalkPlayerTexture = videoTalkPlayerTexture;
    this.videoTalkRoomExitBtn = videoTalkRoomExitBtn;
    this.videoTalkRoomJoinBtn = videoTalkRoomJoinBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent relies on a non-null parent
    // for the addView that follows.
    View root = inflater.inflate(R.layout.activity_video_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTalkBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block keeps the failing id in id for the error message.
    missingId: {
      // Checks run from talk_video_container through video_talk_room_join_btn. If both the camera
      // window and the exit button are missing, only the camera window is named.
      id = R.id.talk_video_container;
      RelativeLayout talkVideoContainer = rootView.findViewById(id);
      if (talkVideoContainer == null) {
        break missingId;
      }

      id = R.id.video_talk_camera_fl;
      FrameLayout videoTalkCameraFl = rootView.findViewById(id);
      if (videoTalkCameraFl == null) {
        break missingId;
      }

      id = R.id.video_talk_camera_window;
      EvcLocalWindowView videoTalkCameraWindow = rootView.findViewById(id);
      if (videoTalkCameraWindow == null) {
        break missingId;
      }

      id = R.id.video_talk_player_fl;
      FrameLayout videoTalkPlayerFl = rootView.findViewById(id);
      if (videoTalkPlayerFl == null) {
        break missingId;
      }

      id = R.id.video_talk_player_texture;
      TextureView videoTalkPlayerTexture = rootView.findViewById(id);
      if (videoTalkPlayerTexture == null) {
        break missingId;
      }

      id = R.id.video_talk_room_exit_btn;
      ImageView videoTalkRoomExitBtn = rootView.findViewById(id);
      if (videoTalkRoomExitBtn == null) {
        break missingId;
      }

      id = R.id.video_talk_room_join_btn;
      ImageView videoTalkRoomJoinBtn = rootView.findViewById(id);
      if (videoTalkRoomJoinBtn == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a layout rooted in another type throws
      // ClassCastException after all seven lookups succeed.
      return new ActivityVideoTalkBinding((RelativeLayout) rootView, talkVideoContainer,
          videoTalkCameraFl, videoTalkCameraWindow, videoTalkPlayerFl, videoTalkPlayerTexture,
          videoTalkRoomExitBtn, videoTalkRoomJoinBtn);
    }
    // Turns the integer id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
