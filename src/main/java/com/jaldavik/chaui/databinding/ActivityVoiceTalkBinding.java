/*
 * Inflates the activity_voice_talk layout, or wraps a copy that is already inflated, and keeps
 * direct references to eight of its views. These are three Buttons, a TextView, a ProgressBar, a
 * SurfaceView and two layout containers. Both inflate overloads end in bind, which looks each view
 * up by id once. It either returns a fully populated holder or throws, so the holder is never left
 * partly filled. All fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class ActivityVoiceTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button answerBtn;

  @NonNull
  public final TextView deviceStatusTv;

  @NonNull
  public final Button hangupBtn;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final ProgressBar videotalkIdPb;

  @NonNull
  public final SurfaceView videotalkIdSurfaceV;

  @NonNull
  public final RelativeLayout videotalkPlayerArea;

  @NonNull
  public final LinearLayout videotalkPlayerFunc;

  /**
   * Private so that instances come only from bind, which passes each argument only after it was
   * found non-null.
   */
  private ActivityVoiceTalkBinding(@NonNull LinearLayout rootView, @NonNull Button answerBtn,
      @NonNull TextView deviceStatusTv, @NonNull Button hangupBtn, @NonNull Button rejectBtn,
      @NonNull ProgressBar videotalkIdPb, @NonNull SurfaceView videotalkIdSurfaceV,
      @NonNull RelativeLayout videotalkPlayerArea, @NonNull LinearLayout videotalkPlayerFunc) {
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.deviceStatusTv = deviceStatusTv;
    this.hangupBtn = hangupBtn;
    this.rejectBtn = rejectBtn;
    this.videotalkIdPb = videotalkIdPb;
    this.videotalkIdSurfaceV = videotalkIdSurfaceV;
    this.videotalkPlayerArea = videotalkPlayerArea;
    this.videotalkPlayerFunc = videotalkPlayerFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated layout, and bind needs the
    // layout's own root. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_voice_talk, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTalkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block with id still holding that view's id, which
    // skips the return. The lookups run in this order, so if several views are missing only the
    // first one checked is reported.
    missingId: {
      id = R.id.answer_btn;
      Button answerBtn = (Button) rootView.findViewById(id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.device_status_tv;
      TextView deviceStatusTv = (TextView) rootView.findViewById(id);
      if (deviceStatusTv == null) {
        break missingId;
      }

      id = R.id.hangup_btn;
      Button hangupBtn = (Button) rootView.findViewById(id);
      if (hangupBtn == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      Button rejectBtn = (Button) rootView.findViewById(id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.videotalk_id_pb;
      ProgressBar videotalkIdPb = (ProgressBar) rootView.findViewById(id);
      if (videotalkIdPb == null) {
        break missingId;
      }

      id = R.id.videotalk_id_surface_v;
      SurfaceView videotalkIdSurfaceV = (SurfaceView) rootView.findViewById(id);
      if (videotalkIdSurfaceV == null) {
        break missingId;
      }

      id = R.id.videotalk_player_area;
      RelativeLayout videotalkPlayerArea = (RelativeLayout) rootView.findViewById(id);
      if (videotalkPlayerArea == null) {
        break missingId;
      }

      id = R.id.videotalk_player_func;
      LinearLayout videotalkPlayerFunc = (LinearLayout) rootView.findViewById(id);
      if (videotalkPlayerFunc == null) {
        break missingId;
      }

      return new ActivityVoiceTalkBinding((LinearLayout) rootView, answerBtn, deviceStatusTv,
          hangupBtn, rejectBtn, videotalkIdPb, videotalkIdSurfaceV, videotalkPlayerArea,
          videotalkPlayerFunc);
    }
    // Example: if answer_btn is found but device_status_tv is not, id holds the device_status_tv
    // id. getResourceName turns it into the package:id/device_status_tv form, and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
