/*
 * Binds the activity_registered layout's views to final fields: two Buttons, four LinearLayouts,
 * the NavigationView and four EditTexts. inflate creates the layout and passes its root to bind,
 * which looks up all eleven views by id in field order. The first one not found ends bind with a
 * NullPointerException naming its id, and later ones are not checked. Only when all eleven are
 * found does the private constructor run, so every field of a returned binding is set.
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

public final class ActivityRegisteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btReg2;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final EditText npassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button sendverfycode;

  @NonNull
  public final EditText verfycode;

  /**
   * Private, reached only from bind after every lookup succeeded.
   */
  private ActivityRegisteredBinding(@NonNull ConstraintLayout rootView, @NonNull Button btReg2,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout19,
      @NonNull NavigationView nav, @NonNull EditText npassword, @NonNull EditText password,
      @NonNull EditText phone, @NonNull Button sendverfycode, @NonNull EditText verfycode) {
    this.rootView = rootView;
    this.btReg2 = btReg2;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout15 = linearLayout15;
    this.linearLayout19 = linearLayout19;
    this.nav = nav;
    this.npassword = npassword;
    this.password = password;
    this.phone = phone;
    this.sendverfycode = sendverfycode;
    this.verfycode = verfycode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root, which is what bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_registered, parent, false);
    // The parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteredBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Failed checks break out of this labeled block to the throw; success returns from inside, so
    // the code after the block is the failure path only.
    missingId: {
      id = R.id.bt_reg2;
      Button btReg2 = rootView.findViewById(R.id.bt_reg2);
      if (btReg2 == null) {
        break missingId;
      }

      // Order matters for the message: if bt_reg2 is found but linearLayout11 is not, id holds
      // R.id.linearLayout11 at the break and that name is reported, with nothing after it checked.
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

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = rootView.findViewById(R.id.linearLayout15);
      if (linearLayout15 == null) {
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

      id = R.id.npassword;
      EditText npassword = rootView.findViewById(R.id.npassword);
      if (npassword == null) {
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

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException even
      // though all eleven lookups passed.
      return new ActivityRegisteredBinding((ConstraintLayout) rootView, btReg2, linearLayout11,
          linearLayout12, linearLayout15, linearLayout19, nav, npassword, password, phone,
          sendverfycode, verfycode);
    }
    // getResourceName turns the recorded id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
