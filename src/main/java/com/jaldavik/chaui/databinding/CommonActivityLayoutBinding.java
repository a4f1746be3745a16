/*
 * Inflates or wraps the common_activity_layout layout and holds its two Buttons, btnPickBySelect
 * and btnPickByTake, under a LinearLayout root. bind either finds both or throws, naming the
 * missing one.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavik.chaui.R;

public final class CommonActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPickBySelect;

  @NonNull
  public final Button btnPickByTake;

  /**
   * Private: instances come only from bind, after both buttons were found.
   */
  private CommonActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPickBySelect, @NonNull Button btnPickByTake) {
    this.rootView = rootView;
    this.btnPickBySelect = btnPickBySelect;
    this.btnPickByTake = btnPickByTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_layout, parent, false);
    // parent is used here without a null check, so a caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPickBySelect;
      Button btnPickBySelect = (Button) rootView.findViewById(id);
      // If btnPickBySelect is missing, the error names it and btnPickByTake is never searched for.
      if (btnPickBySelect == null) {
        break missingId;
      }

      id = R.id.btnPickByTake;
      Button btnPickByTake = (Button) rootView.findViewById(id);
      if (btnPickByTake == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new CommonActivityLayoutBinding((LinearLayout) rootView, btnPickBySelect,
          btnPickByTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
