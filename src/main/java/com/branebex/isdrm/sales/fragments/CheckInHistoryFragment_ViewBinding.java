/*
 * Binds CheckInHistoryFragment's four view fields to views found in an inflated layout, and nulls
 * them on unbind.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class CheckInHistoryFragment_ViewBinding implements Unbinder {
  private CheckInHistoryFragment target;

  /**
   * Each lookup throws if its id is missing under source or if the view is not of the field's
   * type.
   */
  @UiThread
  public CheckInHistoryFragment_ViewBinding(CheckInHistoryFragment target, View source) {
    this.target = target;

    target.sold_kits_rcv = Utils.findRequiredViewAsType(source, R.id.sold_kits_rcv, "field 'sold_kits_rcv'", RecyclerView.class);
    target.duration_rg = Utils.findRequiredViewAsType(source, R.id.duration_rg, "field 'duration_rg'", RadioGroup.class);
    target.current_month = Utils.findRequiredViewAsType(source, R.id.current_month, "field 'current_month'", AppCompatRadioButton.class);
    target.select_date = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'select_date'", AppCompatRadioButton.class);
  }

  /**
   * target is cleared before the fields, so a second unbind throws IllegalStateException instead
   * of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckInHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sold_kits_rcv = null;
    target.duration_rg = null;
    target.current_month = null;
    target.select_date = null;
  }
}
