/*
 * Looks up the eight views of one store row inside a given view and assigns them to the matching
 * fields of a RM_MyStoresAdapter.NormalViewHolderToday, then clears those fields again on unbind.
 * The constructor must run on the UI thread before the holder reads any of the fields, and unbind
 * can be called once.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_MyStoresAdapter$NormalViewHolderToday_ViewBinding implements Unbinder {
  private RM_MyStoresAdapter.NormalViewHolderToday target;

  /**
   * Each lookup throws an exception naming the quoted field when its id is missing from source or
   * the view is not of the stated class, so a row layout without one of these ids fails as soon as
   * the holder is created rather than on first use.
   */
  @UiThread
  public RM_MyStoresAdapter$NormalViewHolderToday_ViewBinding(RM_MyStoresAdapter.NormalViewHolderToday target, View source) {
    this.target = target;

    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", AppCompatTextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", AppCompatTextView.class);
    target.analytics = Utils.findRequiredViewAsType(source, R.id.analytics, "field 'analytics'", AppCompatTextView.class);
    target.sales_punch = Utils.findRequiredViewAsType(source, R.id.sales_punch, "field 'sales_punch'", AppCompatTextView.class);
    target.check_in = Utils.findRequiredViewAsType(source, R.id.check_in, "field 'check_in'", AppCompatTextView.class);
    target.buttons_parent = Utils.findRequiredViewAsType(source, R.id.buttons_parent, "field 'buttons_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target at the end marks the binding as spent, so a second unbind throws instead of
    // nulling the fields twice.
    RM_MyStoresAdapter.NormalViewHolderToday target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.store_name = null;
    target.address = null;
    target.location = null;
    target.edit = null;
    target.analytics = null;
    target.sales_punch = null;
    target.check_in = null;
    target.buttons_parent = null;

    this.target = null;
  }
}
