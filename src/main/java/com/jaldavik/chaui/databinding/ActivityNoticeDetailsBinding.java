/*
 * Collects the views of the notice details layout into final fields under a LinearLayout root: a
 * button, a NavigationView from the util package, and four text views. inflate creates the tree
 * from activity_notice_details and passes it to bind. bind looks up the six ids in a fixed order
 * and either builds the object or throws a NullPointerException naming the first id it could not
 * find.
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
import com.jaldavik.chaui.util.NavigationView;

/**
 * Binding for activity_notice_details. bind guarantees that all six views exist, so these fields
 * are never null.
 */
public final class ActivityNoticeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView releaseName;

  @NonNull
  public final TextView releaseTime;

  @NonNull
  public final TextView textView4;

  private ActivityNoticeDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull NavigationView nav,
      @NonNull TextView noticeTitle, @NonNull TextView releaseName, @NonNull TextView releaseTime,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.nav = nav;
    this.noticeTitle = noticeTitle;
    this.releaseName = releaseName;
    this.releaseTime = releaseTime;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater; a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.nav;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-view path.
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.releaseName;
      TextView releaseName = rootView.findViewById(id);
      if (releaseName == null) {
        break missingId;
      }

      id = R.id.releaseTime;
      TextView releaseTime = rootView.findViewById(id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityNoticeDetailsBinding((LinearLayout) rootView, btSure, nav, noticeTitle,
          releaseName, releaseTime, textView4);
    }
    // id was last set to the lookup that returned null, so the exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
