/*
 * Connects the dialog's view fields to the views in an inflated layout and later disconnects them.
 * The constructor looks up each ID in the source view and assigns the view, cast to the expected
 * class, to the matching field on the target. unbind clears each of those fields and the stored
 * target, so one binding can be undone only once.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class AssureLeadFormDetailDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null after that marks the bindings as cleared.
   */
  private AssureLeadFormDetailDialog target;

  @UiThread
  public AssureLeadFormDetailDialog_ViewBinding(AssureLeadFormDetailDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another class fails here with a message
    // naming the field, instead of leaving the field null.
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", AppCompatTextView.class);
    target.customer_tv = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'customer_tv'", AppCompatTextView.class);
    target.contact_tv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contact_tv'", AppCompatTextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", AppCompatTextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", AppCompatTextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", AppCompatTextView.class);
    target.product_category_tv = Utils.findRequiredViewAsType(source, R.id.product_category_tv, "field 'product_category_tv'", AppCompatTextView.class);
    target.model_name_tv = Utils.findRequiredViewAsType(source, R.id.model_name_tv, "field 'model_name_tv'", AppCompatTextView.class);
    target.purchase_date = Utils.findRequiredViewAsType(source, R.id.purchase_date, "field 'purchase_date'", AppCompatTextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatTextView.class);
    target.interested_home_tv = Utils.findRequiredViewAsType(source, R.id.interested_home_tv, "field 'interested_home_tv'", AppCompatTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssureLeadFormDetailDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same fourteen fields assigned in the constructor are set back to null, so the dialog no
    // longer holds the views after unbinding.
    target.back_image = null;
    target.tittle_text = null;
    target.submit_tv = null;
    target.customer_tv = null;
    target.contact_tv = null;
    target.address_tv = null;
    target.state_tv = null;
    target.city_tv = null;
    target.product_category_tv = null;
    target.model_name_tv = null;
    target.purchase_date = null;
    target.email = null;
    target.interested_home_tv = null;
    target.image = null;
  }
}
