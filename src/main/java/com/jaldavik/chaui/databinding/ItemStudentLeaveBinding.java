/*
 * Binds the item_student_leave layout, a RelativeLayout whose children date, descA, line, tv_end,
 * tv_info, tv_name, tv_start and tv_state become final fields. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing root to bind. bind looks up the eight
 * ids one at a time and stops at the first missing one. Only when all are present does it cast the
 * root and build the binding.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemStudentLeaveBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView date;

  public final TextView descA;

  /**
   * Typed only as View, so bind accepts any view type under the line id, and callers get no
   * TextView methods from this field.
   */
  public final View line;

  public final TextView tvEnd;

  public final TextView tvInfo;

  public final TextView tvName;

  public final TextView tvStart;

  public final TextView tvState;

  /**
   * Same object as rootView; bind takes it from the cast root, not from an id lookup.
   */
  public final RelativeLayout zxListAdapter;

  private ItemStudentLeaveBinding(RelativeLayout rootView, TextView date,
      TextView descA, View line, TextView tvEnd,
      TextView tvInfo, TextView tvName, TextView tvStart,
      TextView tvState, RelativeLayout zxListAdapter) {
    this.rootView = rootView;
    this.date = date;
    this.descA = descA;
    this.line = line;
    this.tvEnd = tvEnd;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvState = tvState;
    this.zxListAdapter = zxListAdapter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemStudentLeaveBinding inflate(LayoutInflater inflater) {
    // Creates the view with no parent, so the root's layout_ attributes are not turned into layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  public static ItemStudentLeaveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStudentLeaveBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.descA;
      TextView descA = rootView.findViewById(id);
      if (descA == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      RelativeLayout zxListAdapter = (RelativeLayout) rootView;

      return new ItemStudentLeaveBinding((RelativeLayout) rootView, date, descA, line, tvEnd,
          tvInfo, tvName, tvStart, tvState, zxListAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
