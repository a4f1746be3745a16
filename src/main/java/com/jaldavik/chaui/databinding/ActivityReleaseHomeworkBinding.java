/*
 * Binds the activity_release_homework layout's views to final fields, among them a Guideline, an
 * EditText, an ImageView, two TextViews and a RecyclerView. inflate creates the layout and passes
 * its root to bind, which looks up nine views by id in field order and throws a
 * NullPointerException naming the first that is missing. The private constructor runs only after
 * all nine are found, so a returned binding has no null field.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityReleaseHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * A Guideline is bound and checked like any other view, so dropping it from the layout makes
   * bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText homeworkContent;

  @NonNull
  public final ImageView ivAddHmwkImg;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView selectSubject;

  @NonNull
  public final TextView tvCmtCount;

  @NonNull
  public final RecyclerView vrHmwkList;

  /**
   * Reached only from bind, after all lookups succeeded.
   */
  private ActivityReleaseHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSure, @NonNull Guideline guideline, @NonNull EditText homeworkContent,
      @NonNull ImageView ivAddHmwkImg, @NonNull NavigationView nav,
      @NonNull LinearLayout noticeLayout, @NonNull TextView selectSubject,
      @NonNull TextView tvCmtCount, @NonNull RecyclerView vrHmwkList) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.guideline = guideline;
    this.homeworkContent = homeworkContent;
    this.ivAddHmwkImg = ivAddHmwkImg;
    this.nav = nav;
    this.noticeLayout = noticeLayout;
    this.selectSubject = selectSubject;
    this.tvCmtCount = tvCmtCount;
    this.vrHmwkList = vrHmwkList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, so bind
    // receives the right view; the parent still lends layout params.
    View root = inflater.inflate(R.layout.activity_release_homework, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block jumps straight to the throw; a full pass returns from inside
    // it.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = rootView.findViewById(R.id.bt_sure);
      if (btSure == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if bt_sure is found but guideline is not, id holds
      // R.id.guideline when the block exits and the message names it.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.homeworkContent;
      EditText homeworkContent = rootView.findViewById(R.id.homeworkContent);
      if (homeworkContent == null) {
        break missingId;
      }

      id = R.id.iv_add_hmwk_img;
      ImageView ivAddHmwkImg = rootView.findViewById(R.id.iv_add_hmwk_img);
      if (ivAddHmwkImg == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = rootView.findViewById(R.id.noticeLayout);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.selectSubject;
      TextView selectSubject = rootView.findViewById(R.id.selectSubject);
      if (selectSubject == null) {
        break missingId;
      }

      id = R.id.tv_cmt_count;
      TextView tvCmtCount = rootView.findViewById(R.id.tv_cmt_count);
      if (tvCmtCount == null) {
        break missingId;
      }

      id = R.id.vr_hmwk_list;
      RecyclerView vrHmwkList = rootView.findViewById(R.id.vr_hmwk_list);
      if (vrHmwkList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups have all passed.
      return new ActivityReleaseHomeworkBinding((ConstraintLayout) rootView, btSure, guideline,
          homeworkContent, ivAddHmwkImg, nav, noticeLayout, selectSubject, tvCmtCount, vrHmwkList);
    }
    // Converts the last recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
