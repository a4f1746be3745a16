/*
 * Binds the leave-check list item, exposing ten looked-up children plus the RelativeLayout root.
 * Both inflate overloads build the hierarchy and pass it to bind, which resolves each ID in order
 * and throws a NullPointerException naming the first one missing. line2 is typed as plain View, so
 * any widget class with that ID satisfies the lookup. The root also serves as zxListAdapter.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class ItemLeaveCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comfir;

  @NonNull
  public final TextView descA;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeaveTimeTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final RelativeLayout zxListAdapter;

  private ItemLeaveCheckBinding(@NonNull RelativeLayout rootView, @NonNull TextView comfir,
      @NonNull TextView descA, @NonNull View line2, @NonNull LinearLayout lyTop,
      @NonNull TextView pass, @NonNull TextView tvEnd, @NonNull TextView tvInfo,
      @NonNull TextView tvLeaveTimeTotal, @NonNull TextView tvName, @NonNull TextView tvStart,
      @NonNull RelativeLayout zxListAdapter) {
    this.rootView = rootView;
    this.comfir = comfir;
    this.descA = descA;
    this.line2 = line2;
    this.lyTop = lyTop;
    this.pass = pass;
    this.tvEnd = tvEnd;
    this.tvInfo = tvInfo;
    this.tvLeaveTimeTotal = tvLeaveTimeTotal;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.zxListAdapter = zxListAdapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build compatible layout params, while attachToRoot stays
    // false so the view is not yet added.
    View root = inflater.inflate(R.layout.item_leave_check, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException when addView is
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveCheckBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; after an early exit it names the view that could not be found.
    int id;
    // Lookups run from comfir through tv_start and stop at the first null, breaking past the
    // return to the exception below.
    missingId: {
      id = R.id.comfir;
      // The assignment casts to TextView, so a view with this ID but another class throws
      // ClassCastException instead of the missing-view error.
      TextView comfir = rootView.findViewById(id);
      if (comfir == null) {
        break missingId;
      }

      id = R.id.descA;
      TextView descA = rootView.findViewById(id);
      if (descA == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = rootView.findViewById(id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = rootView.findViewById(id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_leave_time_total;
      TextView tvLeaveTimeTotal = rootView.findViewById(id);
      if (tvLeaveTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reuses the root as zxListAdapter; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout zxListAdapter = (RelativeLayout) rootView;

      return new ItemLeaveCheckBinding((RelativeLayout) rootView, comfir, descA, line2, lyTop, pass,
          tvEnd, tvInfo, tvLeaveTimeTotal, tvName, tvStart, zxListAdapter);
    }
    // getResourceName gives the package:type/entry name so the message identifies the view, for
    // example one ending in id/tv_leave_time_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
