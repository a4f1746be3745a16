/*
 * Wraps the inflated item_cpostings_details layout: a LinearLayout root with text views, a
 * CircleImageView, a button inside a RelativeLayout, and a LinearLayout holding four image views.
 * Each inflate overload inflates the layout and passes the result to bind. bind resolves every
 * child by ID in order and throws on the first missing one. The zxListAdapter field is the root
 * view itself, so it and getRoot() return the same object.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.widget.CircleImageView;

public final class ItemCpostingsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTime1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final Button noDeleteButton;

  @NonNull
  public final RelativeLayout noDeleteLayout;

  @NonNull
  public final TextView satffName;

  @NonNull
  public final CircleImageView userImageView;

  /**
   * Same object as rootView. It is taken from the root, not looked up by ID.
   */
  @NonNull
  public final LinearLayout zxListAdapter;

  private ItemCpostingsDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView dateTime, @NonNull TextView dateTime1, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull LinearLayout imgLayout, @NonNull Button noDeleteButton,
      @NonNull RelativeLayout noDeleteLayout, @NonNull TextView satffName,
      @NonNull CircleImageView userImageView, @NonNull LinearLayout zxListAdapter) {
    this.rootView = rootView;
    this.content = content;
    this.dateTime = dateTime;
    this.dateTime1 = dateTime1;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgLayout = imgLayout;
    this.noDeleteButton = noDeleteButton;
    this.noDeleteLayout = noDeleteLayout;
    this.satffName = satffName;
    this.userImageView = userImageView;
    this.zxListAdapter = zxListAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpostingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, and the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpostingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the item's own root. Attaching to
    // a parent is done by the explicit addView below, and bind always receives the item root.
    View root = inflater.inflate(R.layout.item_cpostings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpostingsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Twelve ID lookups run in field order. Any null result breaks out with id set to that lookup.
    // For example, if both dateTime1 and userImageView are absent, dateTime1 is reported, since
    // its lookup runs first.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.dateTime1;
      TextView dateTime1 = rootView.findViewById(id);
      if (dateTime1 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      LinearLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.noDeleteButton;
      Button noDeleteButton = rootView.findViewById(id);
      if (noDeleteButton == null) {
        break missingId;
      }

      id = R.id.noDeleteLayout;
      RelativeLayout noDeleteLayout = rootView.findViewById(id);
      if (noDeleteLayout == null) {
        break missingId;
      }

      id = R.id.satffName;
      TextView satffName = rootView.findViewById(id);
      if (satffName == null) {
        break missingId;
      }

      id = R.id.userImageView;
      // The found view must be a CircleImageView or a subclass, because the assignment casts
      // findViewById's result. A view of another type under this ID throws ClassCastException.
      CircleImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      // The root is used directly with no null check, since it is the tree being bound. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout zxListAdapter = (LinearLayout) rootView;

      return new ItemCpostingsDetailsBinding((LinearLayout) rootView, content, dateTime, dateTime1,
          img1, img2, img3, img4, imgLayout, noDeleteButton, noDeleteLayout, satffName,
          userImageView, zxListAdapter);
    }
    // Only a break reaches here. The numeric ID is converted to its resource name for the message,
    // and the NullPointerException replaces any partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
