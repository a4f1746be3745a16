/*
 * Holds the root of the activity_teacher_address_book layout along with three children: a
 * NavigationView, a SearchView and an XRecyclerView. The inflate overloads create the tree and
 * hand it to bind. bind fetches each child by id, in the same sequence as the fields, and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.SearchView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityTeacherAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final XRecyclerView sxry;

  private ActivityTeacherAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView nav, @NonNull SearchView searchView, @NonNull XRecyclerView sxry) {
    this.rootView = rootView;
    this.nav = nav;
    this.searchView = searchView;
    this.sxry = sxry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherAddressBookBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block carries the failing id in id down to the error path.
    missingId: {
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      // If nav was found but searchView is absent, the message names searchView, and sxry is never
      // looked up.
      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sxry;
      XRecyclerView sxry = rootView.findViewById(id);
      if (sxry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new ActivityTeacherAddressBookBinding((ConstraintLayout) rootView, nav, searchView,
          sxry);
    }
    // Resolves the integer id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
