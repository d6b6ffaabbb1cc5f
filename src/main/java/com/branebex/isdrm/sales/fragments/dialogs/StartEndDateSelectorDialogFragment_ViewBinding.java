/*
 * Looks up the date selector's six views by id in the inflated layout, checks each type, and
 * stores them in the dialog's fields; unbind sets the same six fields back to null. A missing or
 * mistyped view makes the constructor throw, with the field named in the message. After one unbind
 * the target reference is gone, so a second unbind throws IllegalStateException instead of
 * touching the dialog.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CalendarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class StartEndDateSelectorDialogFragment_ViewBinding implements Unbinder {
  private StartEndDateSelectorDialogFragment target;

  /**
   * Runs on the UI thread, after the layout is inflated and before the dialog reads any of the six
   * fields.
   */
  @UiThread
  public StartEndDateSelectorDialogFragment_ViewBinding(StartEndDateSelectorDialogFragment target,
      View source) {
    this.target = target;

    target.end_date_et = Utils.findRequiredViewAsType(source, R.id.end_date_et, "field 'end_date_et'", AppCompatEditText.class);
    target.start_date_et = Utils.findRequiredViewAsType(source, R.id.start_date_et, "field 'start_date_et'", AppCompatEditText.class);
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.start_date_calender = Utils.findRequiredViewAsType(source, R.id.start_date_calender, "field 'start_date_calender'", CalendarView.class);
    target.end_date_calender = Utils.findRequiredViewAsType(source, R.id.end_date_calender, "field 'end_date_calender'", CalendarView.class);
    target.ok_button = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'ok_button'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartEndDateSelectorDialogFragment target = this.target;
    // The local copy keeps the dialog reachable so its fields can be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.end_date_et = null;
    target.start_date_et = null;
    target.back_image = null;
    target.start_date_calender = null;
    target.end_date_calender = null;
    target.ok_button = null;
  }
}
