/*
 * Binds the nine child views of the activity_change_password layout, among them three EditTexts,
 * two Buttons, three LinearLayouts and nav. The inflate overloads inflate the layout and give the
 * root to bind. bind finds each child by id in a fixed order and constructs the instance only
 * after every lookup succeeds, so no public field is ever null. The root is kept private and
 * exposed through getRoot.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btReg3;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button sendverfycode;

  @NonNull
  public final EditText verfycode;

  /**
   * Only bind calls this private constructor, after all nine lookups have returned non-null views.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btReg3,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout19, @NonNull NavigationView nav,
      @NonNull EditText password, @NonNull EditText phone, @NonNull Button sendverfycode,
      @NonNull EditText verfycode) {
    this.rootView = rootView;
    this.btReg3 = btReg3;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout19 = linearLayout19;
    this.nav = nav;
    this.password = password;
    this.phone = phone;
    this.sendverfycode = sendverfycode;
    this.verfycode = verfycode;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; passing parent still lets it supply layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first missing view. For example,
    // with bt_reg3 through linearLayout19 present and nav absent, id is R.id.nav when the break
    // reaches the exception below.
    missingId: {
      id = R.id.bt_reg3;
      Button btReg3 = rootView.findViewById(R.id.bt_reg3);
      if (btReg3 == null) {
        break missingId;
      }
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = rootView.findViewById(R.id.linearLayout11);
      if (linearLayout11 == null) {
        break missingId;
      }
      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = rootView.findViewById(R.id.linearLayout12);
      if (linearLayout12 == null) {
        break missingId;
      }
      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = rootView.findViewById(R.id.linearLayout19);
      if (linearLayout19 == null) {
        break missingId;
      }
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }
      id = R.id.password;
      EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }
      id = R.id.phone;
      EditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }
      id = R.id.sendverfycode;
      Button sendverfycode = rootView.findViewById(R.id.sendverfycode);
      if (sendverfycode == null) {
        break missingId;
      }
      id = R.id.verfycode;
      EditText verfycode = rootView.findViewById(R.id.verfycode);
      if (verfycode == null) {
        break missingId;
      }
      // The cast needs the layout's root element to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btReg3, linearLayout11,
          linearLayout12, linearLayout19, nav, password, phone, sendverfycode, verfycode);
    }
    // Reached only by a break; getResourceName turns the stored id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
