/*
 * Exposes sixteen views of the activity_telephone_booth layout as typed fields: paired ImageViews,
 * RelativeLayouts, LinearLayouts and TextViews with 1 and 2 suffixes, two more TextViews, and a
 * NavigationView. Callers obtain an instance only through inflate or bind. Both routes end in
 * bind, which checks every id in a fixed order before the private constructor runs. Any id absent
 * from the tree stops binding with a NullPointerException naming it, so a successfully returned
 * binding never holds a null field.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;

public final class ActivityTelephoneBoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * Paired with mealInfo2; each numbered pair below is looked up and checked independently.
   */
  @NonNull
  public final RelativeLayout mealInfo1;

  @NonNull
  public final RelativeLayout mealInfo2;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final TextView newPrice1;

  @NonNull
  public final TextView newPrice2;

  /**
   * Only this one price field exists in the second group's old price form; it is bound like every
   * other TextView.
   */
  @NonNull
  public final TextView oldPrice2;

  @NonNull
  public final TextView playStatus1;

  @NonNull
  public final TextView playStatus2;

  @NonNull
  public final LinearLayout playStatusLayout1;

  @NonNull
  public final LinearLayout playStatusLayout2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView validTime1;

  @NonNull
  public final TextView validTime2;

  /**
   * Private so that every instance comes through bind, after all sixteen lookups have succeeded.
   */
  private ActivityTelephoneBoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull RelativeLayout mealInfo1, @NonNull RelativeLayout mealInfo2,
      @NonNull NavigationView nav, @NonNull TextView newPrice1, @NonNull TextView newPrice2,
      @NonNull TextView oldPrice2, @NonNull TextView playStatus1, @NonNull TextView playStatus2,
      @NonNull LinearLayout playStatusLayout1, @NonNull LinearLayout playStatusLayout2,
      @NonNull TextView textView5, @NonNull TextView textView9, @NonNull TextView validTime1,
      @NonNull TextView validTime2) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.mealInfo1 = mealInfo1;
    this.mealInfo2 = mealInfo2;
    this.nav = nav;
    this.newPrice1 = newPrice1;
    this.newPrice2 = newPrice2;
    this.oldPrice2 = oldPrice2;
    this.playStatus1 = playStatus1;
    this.playStatus2 = playStatus2;
    this.playStatusLayout1 = playStatusLayout1;
    this.playStatusLayout2 = playStatusLayout2;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.validTime1 = validTime1;
    this.validTime2 = validTime2;
  }

  /**
   * Returning ConstraintLayout instead of View lets callers use layout-specific methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelephoneBoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is inflated standalone without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephoneBoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent while deferring
    // attachment to addView below. That step throws if attachToParent is true and the parent is
    // null.
    View root = inflater.inflate(R.layout.activity_telephone_booth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelephoneBoothBinding bind(@NonNull View rootView) {
    int id;
    // Each check that finds null breaks out of this labeled block. id keeps the value just tried,
    // and the constructor is skipped.
    missingId: {
      // Lookups proceed in this order and stop at the first miss. For example, if playStatus1 and
      // validTime2 are both absent, only playStatus1 is reported.
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.mealInfo1;
      RelativeLayout mealInfo1 = rootView.findViewById(id);
      if (mealInfo1 == null) {
        break missingId;
      }

      id = R.id.mealInfo2;
      RelativeLayout mealInfo2 = rootView.findViewById(id);
      if (mealInfo2 == null) {
        break missingId;
      }

      id = R.id.nav;
      NavigationView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.newPrice1;
      TextView newPrice1 = rootView.findViewById(id);
      if (newPrice1 == null) {
        break missingId;
      }

      id = R.id.newPrice2;
      TextView newPrice2 = rootView.findViewById(id);
      if (newPrice2 == null) {
        break missingId;
      }

      id = R.id.oldPrice2;
      TextView oldPrice2 = rootView.findViewById(id);
      if (oldPrice2 == null) {
        break missingId;
      }

      id = R.id.playStatus1;
      TextView playStatus1 = rootView.findViewById(id);
      if (playStatus1 == null) {
        break missingId;
      }

      id = R.id.playStatus2;
      TextView playStatus2 = rootView.findViewById(id);
      if (playStatus2 == null) {
        break missingId;
      }

      // The two LinearLayout rows are found on their own, so their TextView children above must
      // carry their own ids to be reached.
      id = R.id.playStatusLayout1;
      LinearLayout playStatusLayout1 = rootView.findViewById(id);
      if (playStatusLayout1 == null) {
        break missingId;
      }

      id = R.id.playStatusLayout2;
      LinearLayout playStatusLayout2 = rootView.findViewById(id);
      if (playStatusLayout2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.validTime1;
      TextView validTime1 = rootView.findViewById(id);
      if (validTime1 == null) {
        break missingId;
      }

      id = R.id.validTime2;
      TextView validTime2 = rootView.findViewById(id);
      if (validTime2 == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here even though all sixteen views were found.
      return new ActivityTelephoneBoothBinding((ConstraintLayout) rootView, imageView6, imageView7,
          mealInfo1, mealInfo2, nav, newPrice1, newPrice2, oldPrice2, playStatus1, playStatus2,
          playStatusLayout1, playStatusLayout2, textView5, textView9, validTime1, validTime2);
    }
    // getResourceName maps the integer id back to its resource name, so the message shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown during binding, so a layout missing any required view fails at this
    // point rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
