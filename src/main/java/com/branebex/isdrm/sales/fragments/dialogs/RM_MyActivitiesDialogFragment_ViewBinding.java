/*
 * Connects the activities dialog's five view fields to views found by id in the inflated layout,
 * and clears them on unbind; findRequiredViewAsType fails when a view is missing or is not of the
 * expected type.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_MyActivitiesDialogFragment_ViewBinding implements Unbinder {
  private RM_MyActivitiesDialogFragment target;

  @UiThread
  public RM_MyActivitiesDialogFragment_ViewBinding(RM_MyActivitiesDialogFragment target,
      View source) {
    this.target = target;

    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.date_chooser_image = Utils.findRequiredViewAsType(source, R.id.date_chooser_image, "field 'date_chooser_image'", AppCompatImageView.class);
    target.follow_up_date = Utils.findRequiredViewAsType(source, R.id.follow_up_date, "field 'follow_up_date'", AppCompatEditText.class);
    // The list field is filled from the my_stores id, so that id must exist in this dialog's
    // layout.
    target.my_check_in_history = Utils.findRequiredViewAsType(source, R.id.my_stores, "field 'my_check_in_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_MyActivitiesDialogFragment target = this.target;
    // Unbinding works once: the target is dropped before its fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_image = null;
    target.tittle_text = null;
    target.date_chooser_image = null;
    target.follow_up_date = null;
    target.my_check_in_history = null;
  }
}
