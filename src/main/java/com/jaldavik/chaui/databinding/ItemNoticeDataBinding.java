/*
 * Binds the notice list item, holding its date, delete button, description, image and title views
 * plus the RelativeLayout root. inflate creates the tree and bind resolves five child IDs in
 * order. It throws a NullPointerException naming the first ID not found. The root is exposed both
 * through getRoot and as zxListAdapter.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class ItemNoticeDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView descA;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView titleA;

  @NonNull
  public final RelativeLayout zxListAdapter;

  private ItemNoticeDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull Button deleteButton, @NonNull TextView descA, @NonNull ImageView iv,
      @NonNull TextView titleA, @NonNull RelativeLayout zxListAdapter) {
    this.rootView = rootView;
    this.date = date;
    this.deleteButton = deleteButton;
    this.descA = descA;
    this.iv = iv;
    this.titleA = titleA;
    this.zxListAdapter = zxListAdapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is added below only if
    // requested.
    View root = inflater.inflate(R.layout.item_notice_data, parent, false);
    // A true flag paired with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeDataBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure branch reports the exact ID that was missing.
    int id;
    // A null lookup leaves this block, skipping construction and reaching the throw after it.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descA;
      TextView descA = rootView.findViewById(id);
      if (descA == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.titleA;
      TextView titleA = rootView.findViewById(id);
      if (titleA == null) {
        break missingId;
      }

      // The root doubles as zxListAdapter; the cast raises ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout zxListAdapter = (RelativeLayout) rootView;

      return new ItemNoticeDataBinding((RelativeLayout) rootView, date, deleteButton, descA, iv,
          titleA, zxListAdapter);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message, for
    // example one ending in id/titleA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
