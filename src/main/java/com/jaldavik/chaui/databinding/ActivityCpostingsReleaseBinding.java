/*
 * Binds the activity_cpostings_release layout. Ten child views are found by id and stored with the
 * ConstraintLayout root in one immutable instance: a Button, two EditTexts, a Guideline, an
 * ImageView, a NavigationView, two LinearLayouts, a TextView and a support RecyclerView. The
 * inflate methods build the tree and pass its root to bind. bind checks every id in a fixed order
 * and returns a fully bound object or throws, so the layout must keep all ten ids and a
 * ConstraintLayout root.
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

public final class ActivityCpostingsReleaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText content;

  /**
   * Guideline is a View, so it is required and bound like any other child. A layout without it
   * fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAddHmwkImg;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout textNumber;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView tvCmtCount;

  /**
   * A plain support RecyclerView, unlike the XRecyclerView type used in the other bindings of this
   * package.
   */
  @NonNull
  public final RecyclerView vrHmwkList;

  private ActivityCpostingsReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSure, @NonNull EditText content, @NonNull Guideline guideline,
      @NonNull ImageView ivAddHmwkImg, @NonNull NavigationView nav,
      @NonNull LinearLayout noticeLayout, @NonNull LinearLayout textNumber,
      @NonNull EditText title, @NonNull TextView tvCmtCount, @NonNull RecyclerView vrHmwkList) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.content = content;
    this.guideline = guideline;
    this.ivAddHmwkImg = ivAddHmwkImg;
    this.nav = nav;
    this.noticeLayout = noticeLayout;
    this.textNumber = textNumber;
    this.title = title;
    this.tvCmtCount = tvCmtCount;
    this.vrHmwkList = vrHmwkList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpostingsReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpostingsReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does the attaching,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cpostings_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpostingsReleaseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_sure;
      // findViewById searches rootView and its descendants. A matching id with a different view
      // type fails the implicit cast rather than giving null.
      Button btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_add_hmwk_img;
      ImageView ivAddHmwkImg = rootView.findViewById(id);
      if (ivAddHmwkImg == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.textNumber;
      LinearLayout textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cmt_count;
      TextView tvCmtCount = rootView.findViewById(id);
      if (tvCmtCount == null) {
        break missingId;
      }

      id = R.id.vr_hmwk_list;
      RecyclerView vrHmwkList = rootView.findViewById(id);
      if (vrHmwkList == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityCpostingsReleaseBinding((ConstraintLayout) rootView, btSure, content,
          guideline, ivAddHmwkImg, nav, noticeLayout, textNumber, title, tvCmtCount, vrHmwkList);
    }
    // id is the first missing view in lookup order. If only vr_hmwk_list is absent, all nine
    // earlier checks pass and the message names it, as package:id/vr_hmwk_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
