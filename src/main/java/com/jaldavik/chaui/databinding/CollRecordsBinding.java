/*
 * Inflates or wraps the coll_records layout and keeps three TextViews and an ImageView found under
 * a RelativeLayout root. Both inflate overloads go through bind, so both fail the same way when
 * the layout lacks one of the four ids.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class CollRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dailDevName;

  @NonNull
  public final TextView dailTime;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView tvParentname;

  private CollRecordsBinding(@NonNull RelativeLayout rootView, @NonNull TextView dailDevName,
      @NonNull TextView dailTime, @NonNull ImageView statusImageView,
      @NonNull TextView tvParentname) {
    this.rootView = rootView;
    this.dailDevName = dailDevName;
    this.dailTime = dailTime;
    this.statusImageView = statusImageView;
    this.tvParentname = tvParentname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coll_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollRecordsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order dailDevName, dailTime, statusImageView, tv_parentname. If several
    // ids are absent, the message names only the first of these that is missing.
    missingId: {
      id = R.id.dailDevName;
      TextView dailDevName = (TextView) rootView.findViewById(id);
      if (dailDevName == null) {
        break missingId;
      }

      id = R.id.dailTime;
      TextView dailTime = (TextView) rootView.findViewById(id);
      if (dailTime == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = (ImageView) rootView.findViewById(id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.tv_parentname;
      TextView tvParentname = (TextView) rootView.findViewById(id);
      if (tvParentname == null) {
        break missingId;
      }

      // All four locals are non-null here, which is what the @NonNull fields rely on. The root
      // cast throws ClassCastException if the top element is not a RelativeLayout.
      return new CollRecordsBinding((RelativeLayout) rootView, dailDevName, dailTime,
          statusImageView, tvParentname);
    }
    // getResourceName turns the int id into its package:type/entry form, for example ending in
    // id/dailTime, so the error is readable without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
