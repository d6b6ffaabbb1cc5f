/*
 * Looks up the seven views that SellWarranty declares with @BindView in the inflated layout and
 * stores them in its fields, then clears them again in unbind. Each lookup is by id with a cast to
 * the field's type, and it fails if the id is absent or the view has a different type.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class SellWarranty_ViewBinding implements Unbinder {
  private SellWarranty target;

  @UiThread
  public SellWarranty_ViewBinding(SellWarranty target, View source) {
    this.target = target;

    target.step_text = Utils.findRequiredViewAsType(source, R.id.step_text, "field 'step_text'", AppCompatTextView.class);
    target.mandatory_filed_texx = Utils.findRequiredViewAsType(source, R.id.mandatory_filed_texx, "field 'mandatory_filed_texx'", AppCompatTextView.class);
    // The LinearLayout with id step_tab_root_ll goes into the field named appCompatTextView,
    // matching the declaration in SellWarranty.
    target.appCompatTextView = Utils.findRequiredViewAsType(source, R.id.step_tab_root_ll, "field 'appCompatTextView'", LinearLayout.class);
    target.add_customer_tab = Utils.findRequiredViewAsType(source, R.id.add_customer_tab, "field 'add_customer_tab'", AppCompatTextView.class);
    target.add_product_tab = Utils.findRequiredViewAsType(source, R.id.add_product_tab, "field 'add_product_tab'", AppCompatTextView.class);
    target.payment_detail_tab = Utils.findRequiredViewAsType(source, R.id.payment_detail_tab, "field 'payment_detail_tab'", AppCompatTextView.class);
    target.content_holder = Utils.findRequiredViewAsType(source, R.id.content_holder, "field 'content_holder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellWarranty target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it before
    // nulling the seven fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_text = null;
    target.mandatory_filed_texx = null;
    target.appCompatTextView = null;
    target.add_customer_tab = null;
    target.add_product_tab = null;
    target.payment_detail_tab = null;
    target.content_holder = null;
  }
}
