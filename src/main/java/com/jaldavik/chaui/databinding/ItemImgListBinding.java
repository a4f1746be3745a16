/*
 * Binds a small image-list cell with a RelativeLayout root holding a frame, a removal icon and an
 * image. inflate creates the cell and bind resolves the three child IDs. Construction happens only
 * when all three are found; otherwise a NullPointerException names the absent ID.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class ItemImgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRngwkImg;

  @NonNull
  public final ImageView ivDelImg;

  @NonNull
  public final ImageView ivRngwkImg;

  private ItemImgListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRngwkImg,
      @NonNull ImageView ivDelImg, @NonNull ImageView ivRngwkImg) {
    this.rootView = rootView;
    this.flRngwkImg = flRngwkImg;
    this.ivDelImg = ivDelImg;
    this.ivRngwkImg = ivRngwkImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the cell has no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment is controlled by the flag below.
    View root = inflater.inflate(R.layout.item_img_list, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_rngwk_img;
      FrameLayout flRngwkImg = rootView.findViewById(id);
      if (flRngwkImg == null) {
        break missingId;
      }

      id = R.id.iv_del_img;
      ImageView ivDelImg = rootView.findViewById(id);
      if (ivDelImg == null) {
        break missingId;
      }

      id = R.id.iv_rngwk_img;
      ImageView ivRngwkImg = rootView.findViewById(id);
      if (ivRngwkImg == null) {
        break missingId;
      }

      // The root is cast only here, so a non-RelativeLayout root fails with ClassCastException
      // after all three lookups succeed.
      return new ItemImgListBinding((RelativeLayout) rootView, flRngwkImg, ivDelImg, ivRngwkImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
