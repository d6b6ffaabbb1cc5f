/*
 * Finds each of the thirteen views the home fragment uses in its inflated layout and stores them
 * in the fragment's fields, then sets those fields back to null on unbind. Each lookup throws if
 * the id is missing from the layout or the view has another type.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class ISD_HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind detect that the bindings are already
   * cleared.
   */
  private ISD_HomeFragment target;

  /**
   * source is the root view passed to ButterKnife.bind; every field must be assigned here before
   * the fragment reads any of them.
   */
  @UiThread
  public ISD_HomeFragment_ViewBinding(ISD_HomeFragment target, View source) {
    this.target = target;

    target.check_in_ll = Utils.findRequiredViewAsType(source, R.id.check_in_ll, "field 'check_in_ll'", LinearLayout.class);
    target.check_in_tv = Utils.findRequiredViewAsType(source, R.id.check_in_tv, "field 'check_in_tv'", AppCompatTextView.class);
    target.check_in_icon = Utils.findRequiredViewAsType(source, R.id.check_in_icon, "field 'check_in_icon'", AppCompatImageView.class);
    target.check_in_arrow = Utils.findRequiredViewAsType(source, R.id.check_in_arrow, "field 'check_in_arrow'", AppCompatImageView.class);
    target.sales_punch_ll = Utils.findRequiredViewAsType(source, R.id.sales_punch_ll, "field 'sales_punch_ll'", LinearLayout.class);
    target.sales_punch_tv = Utils.findRequiredViewAsType(source, R.id.sales_punch_tv, "field 'sales_punch_tv'", AppCompatTextView.class);
    target.sales_punch_icon = Utils.findRequiredViewAsType(source, R.id.sales_punch_icon, "field 'sales_punch_icon'", AppCompatImageView.class);
    target.sales_punch_arrow = Utils.findRequiredViewAsType(source, R.id.sales_punch_arrow, "field 'sales_punch_arrow'", AppCompatImageView.class);
    target.lead_ll = Utils.findRequiredViewAsType(source, R.id.lead_ll, "field 'lead_ll'", LinearLayout.class);
    target.lead_tv = Utils.findRequiredViewAsType(source, R.id.lead_tv, "field 'lead_tv'", AppCompatTextView.class);
    target.lead_icon = Utils.findRequiredViewAsType(source, R.id.lead_icon, "field 'lead_icon'", AppCompatImageView.class);
    target.lead_arrow = Utils.findRequiredViewAsType(source, R.id.lead_arrow, "field 'lead_arrow'", AppCompatImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", AppCompatTextView.class);
  }

  /**
   * Clears target first so that a repeat call throws, then nulls each view field so that the
   * fragment no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ISD_HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_in_ll = null;
    target.check_in_tv = null;
    target.check_in_icon = null;
    target.check_in_arrow = null;
    target.sales_punch_ll = null;
    target.sales_punch_tv = null;
    target.sales_punch_icon = null;
    target.sales_punch_arrow = null;
    target.lead_ll = null;
    target.lead_tv = null;
    target.lead_icon = null;
    target.lead_arrow = null;
    target.user_name = null;
  }
}
