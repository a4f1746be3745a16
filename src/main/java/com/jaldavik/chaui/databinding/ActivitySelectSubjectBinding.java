/*
 * Binds the activity_select_subject layout, whose root is a LinearLayout, to typed fields for
 * seven required children, including a RecyclerView list, a CheckBox and the nav view. inflate
 * creates the tree and delegates to bind, which looks up each id in a fixed order. It either
 * returns a binding with every field set or throws NullPointerException naming the first id it
 * could not find, so no partly filled binding is ever built.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivitySelectSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llAffirm;

  @NonNull
  public final LinearLayout llOfficeList;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final RecyclerView rvOfficeList;

  @NonNull
  public final TextView tvSelectCount;

  private ActivitySelectSubjectBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox cbSelect, @NonNull LinearLayout llAffirm,
      @NonNull LinearLayout llOfficeList, @NonNull NavigationView nav,
      @NonNull RecyclerView rvOfficeList, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbSelect = cbSelect;
    this.llAffirm = llAffirm;
    this.llOfficeList = llOfficeList;
    this.nav = nav;
    this.rvOfficeList = rvOfficeList;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and parent only
    // contributes layout params; with true it would return parent, and bind would look for the
    // children in the wrong tree.
    View root = inflater.inflate(R.layout.activity_select_subject, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSubjectBinding bind(@NonNull View rootView) {
    // missing resource IDs will throw a NullPointerException.
    int id;
    // id is overwritten before every lookup, and a null result breaks out of this block with id
    // still holding that view's id. For example, with all views present except rv_office_list, the
    // first five lookups succeed, the sixth breaks, and the error names rv_office_list.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk;
      btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect;
      cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_affirm;
      LinearLayout llAffirm;
      llAffirm = rootView.findViewById(id);
      if (llAffirm == null) {
        break missingId;
      }

      id = R.id.ll_office_list;
      LinearLayout llOfficeList;
      llOfficeList = rootView.findViewById(id);
      if (llOfficeList == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav;
      nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.rv_office_list;
      RecyclerView rvOfficeList;
      rvOfficeList = rootView.findViewById(id);
      if (rvOfficeList == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount;
      tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new ActivitySelectSubjectBinding((LinearLayout) rootView, btnOk, cbSelect, llAffirm,
          llOfficeList, nav, rvOfficeList, tvSelectCount);
    }
    // This point is reached only through a break, so id is the first missing view's id and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
