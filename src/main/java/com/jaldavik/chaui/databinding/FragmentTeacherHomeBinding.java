/*
 * Wraps the fragment_teacher_home layout, whose FrameLayout root holds a DrawerLayout, two
 * Guidelines, a CircleImageView, four LinearLayouts, two RecyclerViews and two text views. inflate
 * creates the view tree from the layout and passes it to bind, and bind can also be given a tree
 * that already exists. bind fetches the twelve children by id in a fixed order and builds the
 * binding only when every one is present; otherwise it throws, naming the first missing id.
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
 * Binding class for layout {@link R.layout#fragment_teacher_home}
 */
public final class FragmentTeacherHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawerLayout dlZxMyTeacher;

  /**
   * Both Guideline fields must resolve like any other view: a missing guide makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final CircleImageView imageview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llUserinfoList;

  /**
   * RecyclerView here is the support v7 class, so the view in the layout must be that class for
   * the lookup in bind to assign without a ClassCastException.
   */
  @NonNull
  public final RecyclerView rvUserinfoList;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final LinearLayout teacher;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  /**
   * Private: callers obtain instances only through bind or inflate, which guarantee every argument
   * is non-null.
   */
  private FragmentTeacherHomeBinding(@NonNull FrameLayout rootView,
      @NonNull DrawerLayout dlZxMyTeacher, @NonNull Guideline guideline,
      @NonNull Guideline guideline7, @NonNull CircleImageView imageview,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout llUserinfoList, @NonNull RecyclerView rvUserinfoList,
      @NonNull RecyclerView ry, @NonNull LinearLayout teacher, @NonNull TextView tvName,
      @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.dlZxMyTeacher = dlZxMyTeacher;
    this.guideline = guideline;
    this.guideline7 = guideline7;
    this.imageview = imageview;
    this.linearLayout = linearLayout;
    this.linearLayout9 = linearLayout9;
    this.llUserinfoList = llUserinfoList;
    this.rvUserinfoList = rvUserinfoList;
    this.ry = ry;
    this.teacher = teacher;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the returned view is this layout's root;
    // attaching, when asked, is done by addView and then needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_teacher_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentTeacherHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so when a check breaks out it identifies exactly the
    // view that was absent.
    missingId: {
      // findViewById also checks rootView itself, then its descendants, returning the first match
      // when an id appears more than once.
      id = R.id.dl_zx_myTeacher;
      DrawerLayout dlZxMyTeacher = rootView.findViewById(id);
      if (dlZxMyTeacher == null) {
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

      id = R.id.teacher;
      LinearLayout teacher = rootView.findViewById(id);
      if (teacher == null) {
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

      // Both RecyclerView fields are handed over without adapters or layout managers; setting
      // those is left to the caller.
      return new FragmentTeacherHomeBinding((FrameLayout) rootView, dlZxMyTeacher, guideline,
          guideline7, imageview, linearLayout, linearLayout9, llUserinfoList, rvUserinfoList, ry,
          teacher, tvName, tvSchool);
    }
    // Example: if the tree lacks ll_userinfo_list, the first six lookups succeed, id equals
    // R.id.ll_userinfo_list at the break, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
