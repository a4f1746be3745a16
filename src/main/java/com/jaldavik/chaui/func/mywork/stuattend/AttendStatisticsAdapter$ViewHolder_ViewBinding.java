/*
 * Attaches the views of one inflated row to an AttendStatisticsAdapter.ViewHolder. The constructor
 * looks up five views by resource id and stores them in the holder's fields, and unbind sets those
 * fields back to null.
 */
package com.jaldavik.chaui.func.mywork.stuattend;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavik.chaui.R;

public class AttendStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendStatisticsAdapter.ViewHolder target;

  /**
   * Each lookup is a required one, so a row layout missing any of these ids fails here instead of
   * leaving a null field behind.
   */
  public AttendStatisticsAdapter$ViewHolder_ViewBinding(AttendStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.atTotal = Utils.findRequiredViewAsType(source, R.id.at_total, "field 'atTotal'", Button.class);
    target.atSignIn = Utils.findRequiredViewAsType(source, R.id.at_signIn, "field 'atSignIn'", Button.class);
    target.atLeave = Utils.findRequiredViewAsType(source, R.id.at_leave, "field 'atLeave'", Button.class);
    target.atDetails = Utils.findRequiredViewAsType(source, R.id.at_details, "field 'atDetails'", Button.class);
  }

  @Override
  public void unbind() {
    AttendStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes a second unbind call hit the exception above.
    this.target = null;

    target.className = null;
    target.atTotal = null;
    target.atSignIn = null;
    target.atLeave = null;
    target.atDetails = null;
  }
}
