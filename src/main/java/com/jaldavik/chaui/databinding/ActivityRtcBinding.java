/*
 * Binds the activity_rtc layout, whose RelativeLayout root holds two TXCloudVideoView surfaces,
 * two FrameLayouts, an exit ImageView and a container. inflate creates the tree and defers to
 * bind. bind checks the six ids in a fixed order and either returns a holder with every field
 * non-null or throws naming the first absent view.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaldavik.chaui.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityRtcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout talkVideoContainer;

  @NonNull
  public final TXCloudVideoView trtcTcCloudView1;

  @NonNull
  public final TXCloudVideoView trtcTcCloudViewMain;

  @NonNull
  public final FrameLayout videoTalkCameraFl;

  @NonNull
  public final ImageView videoTalkExitRoomBtn;

  @NonNull
  public final FrameLayout videoTalkPlayerFl;

  /**
   * Reachable only from bind, after each lookup has succeeded.
   */
  private ActivityRtcBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout talkVideoContainer, @NonNull TXCloudVideoView trtcTcCloudView1,
      @NonNull TXCloudVideoView trtcTcCloudViewMain, @NonNull FrameLayout videoTalkCameraFl,
      @NonNull ImageView videoTalkExitRoomBtn, @NonNull FrameLayout videoTalkPlayerFl) {
    this.rootView = rootView;
    this.talkVideoContainer = talkVideoContainer;
    this.trtcTcCloudView1 = trtcTcCloudView1;
    this.trtcTcCloudViewMain = trtcTcCloudViewMain;
    this.videoTalkCameraFl = videoTalkCameraFl;
    this.videoTalkExitRoomBtn = videoTalkExitRoomBtn;
    this.videoTalkPlayerFl = videoTalkPlayerFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root; when attachToParent
    // is set, the addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcBinding bind(@NonNull View rootView) {
    // Outlives the block so the error path knows which lookup broke out.
    int id;
    missingId: {
      id = R.id.talk_video_container;
      // findViewById infers its type from the assignment, so a view with this id but a different
      // class fails with ClassCastException rather than the missing-view error.
      RelativeLayout talkVideoContainer = rootView.findViewById(id);
      if (talkVideoContainer == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view_1;
      TXCloudVideoView trtcTcCloudView1 = rootView.findViewById(id);
      if (trtcTcCloudView1 == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view_main;
      TXCloudVideoView trtcTcCloudViewMain = rootView.findViewById(id);
      if (trtcTcCloudViewMain == null) {
        break missingId;
      }

      id = R.id.video_talk_camera_fl;
      FrameLayout videoTalkCameraFl = rootView.findViewById(id);
      if (videoTalkCameraFl == null) {
        break missingId;
      }

      id = R.id.video_talk_exit_room_btn;
      ImageView videoTalkExitRoomBtn = rootView.findViewById(id);
      if (videoTalkExitRoomBtn == null) {
        break missingId;
      }

      id = R.id.video_talk_player_fl;
      FrameLayout videoTalkPlayerFl = rootView.findViewById(id);
      if (videoTalkPlayerFl == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout.
      return new ActivityRtcBinding((RelativeLayout) rootView, talkVideoContainer, trtcTcCloudView1,
          trtcTcCloudViewMain, videoTalkCameraFl, videoTalkExitRoomBtn, videoTalkPlayerFl);
    }
    // Reached only through a break, with id set to the first id in lookup order whose view was
    // null; the resource name makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
