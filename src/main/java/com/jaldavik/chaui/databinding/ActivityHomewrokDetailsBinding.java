/*
 * Binds the activity_homewrok_details layout's thirteen child views to public final fields beside
 * its ConstraintLayout root. inflate always inflates without attaching, adds the root to a parent
 * itself when asked, and passes the root to bind. bind resolves the ids in a fixed order and
 * either builds the binding with every view or throws naming the first id it could not find. Since
 * the constructor is private and reached only after all lookups succeed, each field is non-null
 * for the binding's lifetime.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityHomewrokDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout hwImage;

  /**
   * img1 to img4 share the ImageView type, so only the argument order in bind keeps each field on
   * its own id. Reordering them in that call would compile and silently swap the images.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final TextView satffName;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so bind is the only caller. Parameters are assigned to fields one to one, with no
   * checks of their own.
   */
  private ActivityHomewrokDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSure, @NonNull TextView dateTime, @NonNull Guideline guideline,
      @NonNull LinearLayout hwImage, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull NavigationView nav,
      @NonNull RelativeLayout noticeLayout, @NonNull TextView satffName,
      @NonNull TextView subjectName, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.dateTime = dateTime;
    this.guideline = guideline;
    this.hwImage = hwImage;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.nav = nav;
    this.noticeLayout = noticeLayout;
    this.satffName = satffName;
    this.subjectName = subjectName;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomewrokDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomewrokDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root rather than the parent.
    // Attaching happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homewrok_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomewrokDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // btSure comes from R.id.bt_sure, the same id name that ActivityFeedbackBinding looks up.
      // Each binding searches only below its own root, so the shared id does not mix the two
      // layouts.
      id = R.id.bt_sure;
      Button btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hwImage;
      LinearLayout hwImage = rootView.findViewById(id);
      if (hwImage == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      RelativeLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      // The field and the id both spell satffName this way, so renaming one alone breaks this
      // lookup.
      id = R.id.satffName;
      TextView satffName = rootView.findViewById(id);
      if (satffName == null) {
        break missingId;
      }

      id = R.id.subjectName;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException after
      // every lookup passed.
      return new ActivityHomewrokDetailsBinding((ConstraintLayout) rootView, btSure, dateTime,
          guideline, hwImage, img1, img2, img3, img4, nav, noticeLayout, satffName, subjectName,
          textView4);
    }
    // id still holds the value from the lookup that broke out, for example R.id.img3 if that image
    // is absent, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
