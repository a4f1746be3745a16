/*
 * Binds the activity_cpostings_details layout. Nine child views (a RelativeLayout, a
 * NavigationView, an XRecyclerView, two Buttons, an EditText, a LinearLayout and two TextViews)
 * are looked up by id and stored with the ConstraintLayout root as final fields. inflate creates
 * the tree and delegates to bind, which checks each id in turn. bind constructs the object only
 * when all are present, otherwise it throws naming the first absent id.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityCpostingsDetailsBinding implements ViewBinding {
  /**
   * The layout's root. It is private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final XRecyclerView pdry;

  @NonNull
  public final Button postRepay;

  @NonNull
  public final Button relay;

  @NonNull
  public final EditText replyContent;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCmtCount;

  private ActivityCpostingsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headLayout, @NonNull NavigationView nav, @NonNull XRecyclerView pdry,
      @NonNull Button postRepay, @NonNull Button relay, @NonNull EditText replyContent,
      @NonNull LinearLayout replyLayout, @NonNull TextView title, @NonNull TextView tvCmtCount) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.nav = nav;
    this.pdry = pdry;
    this.postRepay = postRepay;
    this.relay = relay;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.title = title;
    this.tvCmtCount = tvCmtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpostingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpostingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that attaching happens only through the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cpostings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpostingsDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.headLayout;
      // findViewById covers rootView and all its descendants. A view of this id but another type
      // fails the implicit cast instead of returning null.
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.pdry;
      XRecyclerView pdry = rootView.findViewById(id);
      if (pdry == null) {
        break missingId;
      }

      // Each id is assigned before its lookup, so a break leaves id naming exactly the view that
      // was missing.
      id = R.id.postRepay;
      Button postRepay = rootView.findViewById(id);
      if (postRepay == null) {
        break missingId;
      }

      id = R.id.relay;
      Button relay = rootView.findViewById(id);
      if (relay == null) {
        break missingId;
      }

      id = R.id.replyContent;
      EditText replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cmt_count;
      TextView tvCmtCount = rootView.findViewById(id);
      if (tvCmtCount == null) {
        break missingId;
      }

      // All nine lookups have passed. The cast of rootView throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityCpostingsDetailsBinding((ConstraintLayout) rootView, headLayout, nav, pdry,
          postRepay, relay, replyContent, replyLayout, title, tvCmtCount);
    }
    // Only a break reaches here. For example, if replyLayout and title are both missing, the
    // checks stop at replyLayout and the message names it, as package:id/replyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
