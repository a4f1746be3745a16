/*
 * Binds the twelve named views of activity_t_cpostings_release to public final fields, among them
 * two EditTexts, a Button, a Guideline and a RecyclerView. The inflate overloads create the tree
 * and hand its root to bind. bind resolves every id in a fixed order and creates an instance only
 * when all twelve are found. Otherwise it throws, naming the resource of the first missing view.
 */
package com.jaldavik.chaui.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityTCpostingsReleaseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btSure;

  public final EditText content;

  /**
   * Even this Guideline, which only positions other views, is required: bind fails if the layout
   * has no view with this id.
   */
  public final Guideline guideline;

  public final ImageView ivAddHmwkImg;

  public final NavigationView nav;

  public final LinearLayout noticeLayout;

  public final TextView selectSubject;

  public final RelativeLayout sendClass;

  public final LinearLayout textNumber;

  public final EditText title;

  public final TextView tvCmtCount;

  public final RecyclerView vrHmwkList;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share a type (two
   * EditText, two LinearLayout, two TextView), so a swapped argument in bind would still compile
   * but would put the wrong view in a field.
   */
  private ActivityTCpostingsReleaseBinding(ConstraintLayout rootView,
      Button btSure, EditText content, Guideline guideline,
      ImageView ivAddHmwkImg, NavigationView nav,
      LinearLayout noticeLayout, TextView selectSubject,
      RelativeLayout sendClass, LinearLayout textNumber,
      EditText title, TextView tvCmtCount, RecyclerView vrHmwkList) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.content = content;
    this.guideline = guideline;
    this.ivAddHmwkImg = ivAddHmwkImg;
    this.nav = nav;
    this.noticeLayout = noticeLayout;
    this.selectSubject = selectSubject;
    this.sendClass = sendClass;
    this.textNumber = textNumber;
    this.title = title;
    this.tvCmtCount = tvCmtCount;
    this.vrHmwkList = vrHmwkList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with attachToParent false, so the root is inflated without a parent to
   * build its layout params and is never added to one.
   */
  public static ActivityTCpostingsReleaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTCpostingsReleaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the result as the layout's own root, which bind needs for its cast. With true
    // the inflater would return parent instead. Adding the view by hand below gives the same
    // attachment.
    View root = inflater.inflate(R.layout.activity_t_cpostings_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTCpostingsReleaseBinding bind(View rootView) {
    int id;
    // Worked case: if tv_cmt_count is absent, the first ten lookups succeed, id is left as
    // R.id.tv_cmt_count, and the break skips the vr_hmwk_list lookup entirely.
    missingId: {
      id = R.id.bt_sure;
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

      id = R.id.selectSubject;
      TextView selectSubject = rootView.findViewById(id);
      if (selectSubject == null) {
        break missingId;
      }

      id = R.id.sendClass;
      RelativeLayout sendClass = rootView.findViewById(id);
      if (sendClass == null) {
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

      // Arguments follow the constructor's order exactly, and the root cast throws
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityTCpostingsReleaseBinding((ConstraintLayout) rootView, btSure, content,
          guideline, ivAddHmwkImg, nav, noticeLayout, selectSubject, sendClass, textNumber, title,
          tvCmtCount, vrHmwkList);
    }
    // getResourceName returns the full package:type/entry form, so for the case above the message
    // ends in id/tv_cmt_count. A missing view raises NullPointerException here rather than
    // producing a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
