/*
 * Binds the activity_exam_query layout to typed references: inflate builds the view tree, bind
 * searches it for fifteen ids, and the private constructor stores each found view in a public
 * final field. An instance exists only after every lookup succeeded, so no field is ever null. A
 * missing id throws instead of yielding a partial binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ActivityExamQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aveScoreView;

  @NonNull
  public final TextView examName;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView maxScoreView;

  @NonNull
  public final TextView minScoreView;

  @NonNull
  public final LinearLayout noticeLayout1;

  @NonNull
  public final RelativeLayout noticeLayout2;

  @NonNull
  public final LinearLayout noticeLayout3;

  @NonNull
  public final TextView score;

  /**
   * Filled from R.id.score_nav_back, as scoreRy is filled from R.id.score_ry, so renaming either
   * id in the layout means changing its lookup in bind as well.
   */
  @NonNull
  public final ImageView scoreNavBack;

  @NonNull
  public final RecyclerView scoreRy;

  @NonNull
  public final TextView studentName;

  /**
   * Private, so bind is the only caller, and it passes views only after all fifteen were found.
   * Arguments match by position and many share a type, so swapping maxScoreView and minScoreView
   * in that call would still compile but bind each field to the other's view.
   */
  private ActivityExamQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aveScoreView, @NonNull TextView examName, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LinearLayout linearLayout9, @NonNull TextView maxScoreView,
      @NonNull TextView minScoreView, @NonNull LinearLayout noticeLayout1,
      @NonNull RelativeLayout noticeLayout2, @NonNull LinearLayout noticeLayout3,
      @NonNull TextView score, @NonNull ImageView scoreNavBack, @NonNull RecyclerView scoreRy,
      @NonNull TextView studentName) {
    this.rootView = rootView;
    this.aveScoreView = aveScoreView;
    this.examName = examName;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.linearLayout9 = linearLayout9;
    this.maxScoreView = maxScoreView;
    this.minScoreView = minScoreView;
    this.noticeLayout1 = noticeLayout1;
    this.noticeLayout2 = noticeLayout2;
    this.noticeLayout3 = noticeLayout3;
    this.score = score;
    this.scoreNavBack = scoreNavBack;
    this.scoreRy = scoreRy;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-supplied layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater returns the parent rather than
    // the inflated root that bind needs. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_exam_query, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamQueryBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    // Every success path returns inside this block, so control reaches the lines after it only
    // through a break, with id holding the absent id. If guideline2 and score were both absent,
    // the search stops at guideline2 and only that id is named.
    missingId: {
      id = R.id.aveScoreView;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type here. A view with this id but another class therefore throws ClassCastException
      // rather than counting as missing.
      TextView aveScoreView = rootView.findViewById(id);
      if (aveScoreView == null) {
        break missingId;
      }

      id = R.id.examName;
      TextView examName = rootView.findViewById(id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.maxScoreView;
      TextView maxScoreView = rootView.findViewById(id);
      if (maxScoreView == null) {
        break missingId;
      }

      id = R.id.minScoreView;
      TextView minScoreView = rootView.findViewById(id);
      if (minScoreView == null) {
        break missingId;
      }

      id = R.id.noticeLayout1;
      LinearLayout noticeLayout1 = rootView.findViewById(id);
      if (noticeLayout1 == null) {
        break missingId;
      }

      id = R.id.noticeLayout2;
      RelativeLayout noticeLayout2 = rootView.findViewById(id);
      if (noticeLayout2 == null) {
        break missingId;
      }

      id = R.id.noticeLayout3;
      LinearLayout noticeLayout3 = rootView.findViewById(id);
      if (noticeLayout3 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_nav_back;
      ImageView scoreNavBack = rootView.findViewById(id);
      if (scoreNavBack == null) {
        break missingId;
      }

      id = R.id.score_ry;
      RecyclerView scoreRy = rootView.findViewById(id);
      if (scoreRy == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so another root type throws ClassCastException
      // even after all lookups passed.
      return new ActivityExamQueryBinding((ConstraintLayout) rootView, aveScoreView, examName,
          guideline1, guideline2, guideline3, linearLayout9, maxScoreView, minScoreView,
          noticeLayout1, noticeLayout2, noticeLayout3, score, scoreNavBack, scoreRy, studentName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
