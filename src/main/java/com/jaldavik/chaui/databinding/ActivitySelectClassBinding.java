/*
 * Binds the activity_select_class layout to an object with one final field for each of its seven
 * required child views, plus the private root. inflate builds the tree from the layout resource,
 * can attach it to a parent, and passes the root to bind. Only bind does the lookups, so a caller
 * that already has an inflated view can call bind directly. Every field is found before the
 * constructor runs, so a binding that is returned never holds a null view.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public final class ActivitySelectClassBinding implements ViewBinding {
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
  public final LinearLayout llSendobjList;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final TextView tvSelectCount;

  private ActivitySelectClassBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox cbSelect, @NonNull LinearLayout llAffirm,
      @NonNull LinearLayout llOfficeList, @NonNull LinearLayout llSendobjList,
      @NonNull NavigationView nav, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbSelect = cbSelect;
    this.llAffirm = llAffirm;
    this.llOfficeList = llOfficeList;
    this.llSendobjList = llSendobjList;
    this.nav = nav;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout root rather than parent,
    // while parent still supplies layout params; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_select_class, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectClassBinding bind(@NonNull View rootView) {
    // missing resource IDs will throw a NullPointerException.
    int id;
    // Each step stores the resource id in id before the lookup. A break therefore leaves id naming
    // the first missing view in the order listed. For example, if btn_ok is found but cb_select is
    // absent, the break happens with id equal to R.id.cb_select, and the later views are never
    // searched.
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

      id = R.id.ll_sendobj_list;
      LinearLayout llSendobjList;
      llSendobjList = rootView.findViewById(id);
      if (llSendobjList == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav;
      nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount;
      tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      return new ActivitySelectClassBinding((LinearLayout) rootView, btnOk, cbSelect, llAffirm,
          llOfficeList, llSendobjList, nav, tvSelectCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
