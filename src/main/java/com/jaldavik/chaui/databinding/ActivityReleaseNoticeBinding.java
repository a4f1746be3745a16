/*
 * Holds typed references to the ten views of the activity_release_notice layout, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind finds
 * each required view by id, stops at the first one that is absent, and otherwise builds the
 * immutable holder through the private constructor. Every public field is final and set once, so
 * no holder exists with a missing view.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityReleaseNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final TextView noticeClassName;

  @NonNull
  public final EditText noticeContent;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final EditText noticeTitle;

  @NonNull
  public final RelativeLayout sendClass;

  @NonNull
  public final RelativeLayout textNumber;

  @NonNull
  public final TextView tvCmtCount;

  /**
   * Private, so the only way to get an instance is bind, and it runs only after every lookup
   * returned a non-null view.
   */
  private ActivityReleaseNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSure,
      @NonNull Guideline guideline, @NonNull NavigationView nav,
      @NonNull TextView noticeClassName, @NonNull EditText noticeContent,
      @NonNull RelativeLayout noticeLayout, @NonNull EditText noticeTitle,
      @NonNull RelativeLayout sendClass, @NonNull RelativeLayout textNumber,
      @NonNull TextView tvCmtCount) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.guideline = guideline;
    this.nav = nav;
    this.noticeClassName = noticeClassName;
    this.noticeContent = noticeContent;
    this.noticeLayout = noticeLayout;
    this.noticeTitle = noticeTitle;
    this.sendClass = sendClass;
    this.textNumber = textNumber;
    this.tvCmtCount = tvCmtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attachToRoot is
    // always false. That keeps the returned view the layout root itself rather than the parent,
    // and leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.activity_release_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseNoticeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup writes id before calling findViewById. A null result breaks out past the return
    // to the error path, so views after the first missing one are never looked up.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.noticeClassName;
      TextView noticeClassName = rootView.findViewById(id);
      if (noticeClassName == null) {
        break missingId;
      }

      id = R.id.noticeContent;
      EditText noticeContent = rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      RelativeLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      EditText noticeTitle = rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.sendClass;
      RelativeLayout sendClass = rootView.findViewById(id);
      if (sendClass == null) {
        break missingId;
      }

      id = R.id.textNumber;
      RelativeLayout textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.tv_cmt_count;
      TextView tvCmtCount = rootView.findViewById(id);
      if (tvCmtCount == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all ten lookups have passed.
      return new ActivityReleaseNoticeBinding((ConstraintLayout) rootView, btSure, guideline, nav,
          noticeClassName, noticeContent, noticeLayout, noticeTitle, sendClass, textNumber,
          tvCmtCount);
    }
    // Turns the failing id into its "package:type/entry" resource name. For example, if
    // noticeTitle is absent, id equals R.id.noticeTitle and the message ends in the name for that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
