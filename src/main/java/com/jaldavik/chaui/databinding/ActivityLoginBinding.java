/*
 * Binds the login layout's views into typed fields. inflate builds the view tree from
 * activity_login, optionally adds it to a parent, and passes the root to bind. bind searches the
 * tree for each view by id and builds the instance only when every lookup succeeds. If a view is
 * missing, bind ends with a NullPointerException that names the first id it could not find,
 * checked in the order of the lookups.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

/**
 * Binding for activity_login, whose root is a FrameLayout. bind guarantees that all six views
 * exist, so these fields are never null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText editpw;

  @NonNull
  public final EditText edituser;

  @NonNull
  public final TextView findPasswd;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView rolename;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btLogin,
      @NonNull EditText editpw, @NonNull EditText edituser, @NonNull TextView findPasswd,
      @NonNull LinearLayout loginLayout, @NonNull TextView rolename) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.editpw = editpw;
    this.edituser = edituser;
    this.findPasswd = findPasswd;
    this.loginLayout = loginLayout;
    this.rolename = rolename;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so that attaching happens through addView
    // below. When a parent is given, it still supplies the layout params for the inflated root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.editpw;
      EditText editpw = rootView.findViewById(id);
      if (editpw == null) {
        break missingId;
      }

      id = R.id.edituser;
      EditText edituser = rootView.findViewById(id);
      if (edituser == null) {
        break missingId;
      }

      id = R.id.find_passwd;
      TextView findPasswd = rootView.findViewById(id);
      if (findPasswd == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.rolename;
      TextView rolename = rootView.findViewById(id);
      if (rolename == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, btLogin, editpw, edituser,
          findPasswd, loginLayout, rolename);
    }
    // id still holds the id of the lookup that failed. This turns it into its full resource name,
    // such as com.jaldavik.chaui:id/editpw, so the message names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
