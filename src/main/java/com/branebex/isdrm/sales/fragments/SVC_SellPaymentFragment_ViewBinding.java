/*
 * Connects SVC_SellPaymentFragment's view fields to the views of an inflated layout and later
 * detaches them. The constructor looks up each view by resource id in source and stores it on the
 * target fragment, cast to that field's widget type. unbind nulls those same fields and the stored
 * target. The fragment's fields are usable only between these two calls, and unbind can succeed
 * only once per binding.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class SVC_SellPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SVC_SellPaymentFragment target;

  /**
   * Each lookup searches source's view tree for the id. It throws an exception quoting the given
   * field description if the view is absent or not of the requested class, so the layout must
   * contain every id listed here with a matching widget type.
   */
  @UiThread
  public SVC_SellPaymentFragment_ViewBinding(SVC_SellPaymentFragment target, View source) {
    this.target = target;

    target.warranty_type = Utils.findRequiredViewAsType(source, R.id.warranty_type, "field 'warranty_type'", AppCompatSpinner.class);
    target.warranty_type_spinner_image = Utils.findRequiredViewAsType(source, R.id.warranty_type_spinner_image, "field 'warranty_type_spinner_image'", AppCompatImageView.class);
    // The field name and the id differ here: proceed_to_pay_card is filled from
    // R.id.proceed_to_pay, so renaming either side must keep this pairing intact.
    target.proceed_to_pay_card = Utils.findRequiredViewAsType(source, R.id.proceed_to_pay, "field 'proceed_to_pay_card'", CardView.class);
    target.proceed_to_pay_tv = Utils.findRequiredViewAsType(source, R.id.proceed_to_pay_tv, "field 'proceed_to_pay_tv'", AppCompatTextView.class);
    target.send_payment_link_card = Utils.findRequiredViewAsType(source, R.id.send_payment_link_card, "field 'send_payment_link_card'", CardView.class);
    target.send_payment_link_tv = Utils.findRequiredViewAsType(source, R.id.send_payment_link_tv, "field 'send_payment_link_tv'", AppCompatTextView.class);
    target.kit_cost = Utils.findRequiredViewAsType(source, R.id.kit_cost, "field 'kit_cost'", AppCompatTextView.class);
    target.return_home_card = Utils.findRequiredViewAsType(source, R.id.return_home_card, "field 'return_home_card'", CardView.class);
    target.return_home = Utils.findRequiredViewAsType(source, R.id.return_home, "field 'return_home'", AppCompatTextView.class);
    target.sell_new_warranty_card = Utils.findRequiredViewAsType(source, R.id.sell_new_warranty_card, "field 'sell_new_warranty_card'", CardView.class);
    target.sell_new_warranty = Utils.findRequiredViewAsType(source, R.id.sell_new_warranty, "field 'sell_new_warranty'", AppCompatTextView.class);
    target.change_payment_method_card = Utils.findRequiredViewAsType(source, R.id.change_payment_method_card, "field 'change_payment_method_card'", CardView.class);
    target.change_payment_method = Utils.findRequiredViewAsType(source, R.id.change_payment_method, "field 'change_payment_method'", AppCompatTextView.class);
    target.congratulations = Utils.findRequiredViewAsType(source, R.id.congratulations, "field 'congratulations'", AppCompatTextView.class);
    target.kit_serial_text = Utils.findRequiredViewAsType(source, R.id.kit_serial_text, "field 'kit_serial_text'", AppCompatTextView.class);
    target.your_request_text = Utils.findRequiredViewAsType(source, R.id.your_request_text, "field 'your_request_text'", AppCompatTextView.class);
    target.contact_us = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contact_us'", AppCompatTextView.class);
    target.transaction_pending = Utils.findRequiredViewAsType(source, R.id.transaction_pending, "field 'transaction_pending'", AppCompatTextView.class);
    target.awaiting_text = Utils.findRequiredViewAsType(source, R.id.awaiting_text, "field 'awaiting_text'", AppCompatTextView.class);
    target.loading_animation_image = Utils.findRequiredViewAsType(source, R.id.loading_animation_image, "field 'loading_animation_image'", AppCompatImageView.class);
    target.payment_response_page = Utils.findRequiredViewAsType(source, R.id.payment_response_page, "field 'payment_response_page'", LinearLayout.class);
    target.payment_page = Utils.findRequiredViewAsType(source, R.id.payment_page, "field 'payment_page'", LinearLayout.class);
  }

  /**
   * Detaches the views from the fragment so it keeps no references to them once its view hierarchy
   * is gone. The target reference is cleared before the fields, so the binding itself also stops
   * pointing at the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SVC_SellPaymentFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other as well.
    target.warranty_type = null;
    target.warranty_type_spinner_image = null;
    target.proceed_to_pay_card = null;
    target.proceed_to_pay_tv = null;
    target.send_payment_link_card = null;
    target.send_payment_link_tv = null;
    target.kit_cost = null;
    target.return_home_card = null;
    target.return_home = null;
    target.sell_new_warranty_card = null;
    target.sell_new_warranty = null;
    target.change_payment_method_card = null;
    target.change_payment_method = null;
    target.congratulations = null;
    target.kit_serial_text = null;
    target.your_request_text = null;
    target.contact_us = null;
    target.transaction_pending = null;
    target.awaiting_text = null;
    target.loading_animation_image = null;
    target.payment_response_page = null;
    target.payment_page = null;
  }
}
