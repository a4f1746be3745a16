/*
 * Wraps the inflated item_cpostings_data layout, whose LinearLayout root holds text views, two
 * buttons, each inside its own RelativeLayout, and a LinearLayout of four image views. Both
 * inflate overloads inflate the layout and then delegate to bind. bind looks up each child by ID
 * in a fixed order and constructs the binding only when all are found. The root view is exposed
 * twice: through getRoot() and through the zxListAdapter field, which is the same object.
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

public final class ItemCpostingsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RelativeLayout deleteLayout;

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
  public final TextView tie;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView. bind assigns it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout zxListAdapter;

  private ItemCpostingsDataBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView dateTime, @NonNull Button deleteButton,
      @NonNull RelativeLayout deleteLayout, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull LinearLayout imgLayout,
      @NonNull Button noDeleteButton, @NonNull RelativeLayout noDeleteLayout,
      @NonNull TextView satffName, @NonNull TextView tie, @NonNull TextView title,
      @NonNull LinearLayout zxListAdapter) {
    this.rootView = rootView;
    this.content = content;
    this.dateTime = dateTime;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgLayout = imgLayout;
    this.noDeleteButton = noDeleteButton;
    this.noDeleteLayout = noDeleteLayout;
    this.satffName = satffName;
    this.tie = tie;
    this.title = title;
    this.zxListAdapter = zxListAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpostingsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving the caller to attach getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpostingsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false, so it returns the item root, not the
    // parent, and bind receives the right view. When attaching, the addView below adds the item to
    // the parent.
    View root = inflater.inflate(R.layout.item_cpostings_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpostingsDataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Thirteen ID lookups run in the order of the fields. The first one that comes back null ends
    // the block, and that ID is the one reported. For example, a layout with no deleteButton and
    // no tie names deleteButton, because its lookup runs earlier.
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

      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      RelativeLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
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

      id = R.id.tie;
      TextView tie = rootView.findViewById(id);
      if (tie == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself is used and cannot be missing. The
      // cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout zxListAdapter = (LinearLayout) rootView;

      return new ItemCpostingsDataBinding((LinearLayout) rootView, content, dateTime, deleteButton,
          deleteLayout, img1, img2, img3, img4, imgLayout, noDeleteButton, noDeleteLayout, satffName,
          tie, title, zxListAdapter);
    }
    // Reached only through a break, with id still holding the failed lookup. The resource name
    // makes the message identify the view, and throwing ensures no binding is built with null
    // fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
