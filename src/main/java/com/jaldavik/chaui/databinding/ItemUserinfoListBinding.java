/*
 * Wraps the item_userinfo_list layout so callers reach its seven child views through typed final
 * fields rather than repeated lookups. Both inflate overloads end in bind, which finds each view
 * by id under the given root and stops at the first one absent; otherwise it passes them all to
 * the private constructor. The root must be a RelativeLayout, because bind casts it to that type,
 * and getRoot returns that same instance.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.CircleImageView;

public final class ItemUserinfoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectInfo;

  @NonNull
  public final ImageView ivClassMaster;

  @NonNull
  public final CircleImageView rivHeaderPic;

  @NonNull
  public final RelativeLayout rlParnet;

  @NonNull
  public final TextView tvClassname;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemUserinfoListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelectInfo,
      @NonNull ImageView ivClassMaster, @NonNull CircleImageView rivHeaderPic,
      @NonNull RelativeLayout rlParnet, @NonNull TextView tvClassname,
      @NonNull TextView tvSchoolName, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.cbSelectInfo = cbSelectInfo;
    this.ivClassMaster = ivClassMaster;
    this.rivHeaderPic = rivHeaderPic;
    this.rlParnet = rlParnet;
    this.tvClassname = tvClassname;
    this.tvSchoolName = tvSchoolName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params, and addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_userinfo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserinfoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block with id still set to that view's id; reaching
    // the return means all seven were found.
    missingId: {
      id = R.id.cb_select_info;
      CheckBox cbSelectInfo = rootView.findViewById(id);
      if (cbSelectInfo == null) {
        break missingId;
      }

      id = R.id.iv_class_master;
      ImageView ivClassMaster = rootView.findViewById(id);
      if (ivClassMaster == null) {
        break missingId;
      }

      id = R.id.riv_header_pic;
      CircleImageView rivHeaderPic = rootView.findViewById(id);
      if (rivHeaderPic == null) {
        break missingId;
      }

      id = R.id.rl_parnet;
      RelativeLayout rlParnet = rootView.findViewById(id);
      if (rlParnet == null) {
        break missingId;
      }

      id = R.id.tv_classname;
      TextView tvClassname = rootView.findViewById(id);
      if (tvClassname == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a RelativeLayout, even if every
      // child was found.
      return new ItemUserinfoListBinding((RelativeLayout) rootView, cbSelectInfo, ivClassMaster,
          rivHeaderPic, rlParnet, tvClassname, tvSchoolName, tvTeacherName);
    }
    // For example, if tv_classname is absent, the four earlier lookups succeed and id stays
    // R.id.tv_classname, so the NullPointerException message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
