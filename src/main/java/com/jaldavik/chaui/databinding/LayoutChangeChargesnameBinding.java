/*
 * Wraps the layout_change_chargesname layout, giving typed access to its RelativeLayout root, a
 * RecyclerView and a title TextView. Both inflate overloads end in bind, which finds the two
 * children by id and throws a NullPointerException naming the first one absent.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class LayoutChangeChargesnameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvChargesnameInfos;

  @NonNull
  public final TextView tvTitle;

  private LayoutChangeChargesnameBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvChargesnameInfos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvChargesnameInfos = rvChargesnameInfos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeChargesnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeChargesnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and addView below attaches, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_change_chargesname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeChargesnameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out leaves id on the missing view; if rv_chargesname_infos is absent, tv_title is
    // never looked up and only the first id is reported.
    missingId: {
      id = R.id.rv_chargesname_infos;
      RecyclerView rvChargesnameInfos = rootView.findViewById(id);
      if (rvChargesnameInfos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new LayoutChangeChargesnameBinding((RelativeLayout) rootView, rvChargesnameInfos,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
