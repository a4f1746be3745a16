/*
 * Turns the homework item layout into a holder of fourteen looked-up child views plus the root,
 * built either from fresh inflation or from an existing view. Every path goes through bind, which
 * checks each ID in turn and throws a NullPointerException naming the first one not found. Both
 * the delete and the no-delete button and layout pairs are required, so the layout must declare
 * both. The root has to be a LinearLayout and doubles as zxListAdapter.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class ItemHomeworkDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RelativeLayout deleteLayout;

  /**
   * img1 through img4 are separate required lookups, so a layout declaring fewer than four of
   * these IDs fails in bind.
   */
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
  public final TextView subjectName;

  @NonNull
  public final LinearLayout zxListAdapter;

  private ItemHomeworkDataBinding(@NonNull LinearLayout rootView, @NonNull TextView className,
      @NonNull TextView content, @NonNull TextView dateTime, @NonNull Button deleteButton,
      @NonNull RelativeLayout deleteLayout, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull LinearLayout imgLayout,
      @NonNull Button noDeleteButton, @NonNull RelativeLayout noDeleteLayout,
      @NonNull TextView satffName, @NonNull TextView subjectName,
      @NonNull LinearLayout zxListAdapter) {
    this.rootView = rootView;
    this.className = className;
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
    this.subjectName = subjectName;
    this.zxListAdapter = zxListAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root's layout params are
    // then left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot
    // stays false and attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.item_homework_data, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView, so attaching
    // callers must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkDataBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when the block is left early it names the view that was
    // missing.
    int id;
    // Checks proceed from className to subjectName and stop at the first absent view, jumping past
    // the return to the exception at the end.
    missingId: {
      id = R.id.className;
      // The assignment casts to TextView, so an ID bound to another widget class raises
      // ClassCastException instead of reaching the missing-view branch.
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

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

      id = R.id.subjectName;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      // Reuses the root as zxListAdapter; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout zxListAdapter = (LinearLayout) rootView;

      return new ItemHomeworkDataBinding((LinearLayout) rootView, className, content, dateTime,
          deleteButton, deleteLayout, img1, img2, img3, img4, imgLayout, noDeleteButton,
          noDeleteLayout, satffName, subjectName, zxListAdapter);
    }
    // Converts the numeric ID into its package:type/entry form so the thrown message reads as a
    // resource name, for example one ending in id/satffName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
