/*
 * Wraps the home_fragment layout, which under a FrameLayout root expects a DrawerLayout, two
 * Guidelines, a CircleImageView, four LinearLayouts, two RecyclerViews and two text views, twelve
 * children in all. The inflate overloads build the tree from the layout and hand it to bind, and
 * bind also accepts a tree inflated by other means. bind resolves the children by id in a fixed
 * order matching the field order and either constructs the binding or throws with the name of the
 * first id not found.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.CircleImageView;

/**
 * Binding class for layout {@link R.layout#home_fragment}
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as FrameLayout, so callers need no cast to use FrameLayout
   * methods.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout child;

  @NonNull
  public final DrawerLayout dlZxMychild;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline7;

  /**
   * The ids guideline, guideline7, imageview, linearLayout, ry, tv_name and tv_school also appear
   * in other layouts; each lookup is confined to the tree passed to bind, so the shared names do
   * not clash.
   */
  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llUserinfoList;

  @NonNull
  public final RecyclerView rvUserinfoList;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  /**
   * Only bind calls this, passing arguments in the same order as its lookups.
   */
  private HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout child,
      @NonNull DrawerLayout dlZxMychild, @NonNull Guideline guideline, @NonNull Guideline guideline7,
      @NonNull CircleImageView imageview, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout llUserinfoList,
      @NonNull RecyclerView rvUserinfoList, @NonNull RecyclerView ry, @NonNull TextView tvName,
      @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.child = child;
    this.dlZxMychild = dlZxMychild;
    this.guideline = guideline;
    this.guideline7 = guideline7;
    this.imageview = imageview;
    this.linearLayout = linearLayout;
    this.linearLayout9 = linearLayout9;
    this.llUserinfoList = llUserinfoList;
    this.rvUserinfoList = rvUserinfoList;
    this.ry = ry;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the returned view is the layout
    // root that bind expects; attachToParent true then needs a non-null parent.
    View view = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the next id before its lookup; a null result breaks out with that id intact
    // for the error message below.
    missingId: {
      id = R.id.child;
      LinearLayout child = rootView.findViewById(id);
      if (child == null) {
        break missingId;
      }

      // findViewById is generic, so a view of another class under dl_zx_mychild fails here with
      // ClassCastException instead of reaching the null check.
      id = R.id.dl_zx_mychild;
      DrawerLayout dlZxMychild = rootView.findViewById(id);
      if (dlZxMychild == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageview;
      CircleImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.ll_userinfo_list;
      LinearLayout llUserinfoList = rootView.findViewById(id);
      if (llUserinfoList == null) {
        break missingId;
      }

      id = R.id.rv_userinfo_list;
      RecyclerView rvUserinfoList = rootView.findViewById(id);
      if (rvUserinfoList == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      // All twelve lookups passed; the cast still throws ClassCastException if rootView is not a
      // FrameLayout.
      return new HomeFragmentBinding((FrameLayout) rootView, child, dlZxMychild, guideline,
          guideline7, imageview, linearLayout, linearLayout9, llUserinfoList, rvUserinfoList, ry,
          tvName, tvSchool);
    }
    // Example: with rv_userinfo_list absent, eight lookups succeed, the ninth breaks with id set
    // to R.id.rv_userinfo_list, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
