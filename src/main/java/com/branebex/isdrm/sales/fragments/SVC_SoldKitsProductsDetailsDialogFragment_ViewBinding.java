/*
 * Attaches SVC_SoldKitsProductsDetailsDialogFragment's view fields to the views of its inflated
 * layout and detaches them again. The constructor looks up each view by id in source and stores it
 * on the target, cast to that field's widget type. unbind throws if it has already run; otherwise
 * it clears the target reference and every bound field.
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

public class SVC_SoldKitsProductsDetailsDialogFragment_ViewBinding implements Unbinder {
  private SVC_SoldKitsProductsDetailsDialogFragment target;

  /**
   * Any id missing from source, or a view of another class, makes the lookup throw an exception
   * that quotes the field description, so the layout must provide all fifteen ids with matching
   * widget types.
   */
  @UiThread
  public SVC_SoldKitsProductsDetailsDialogFragment_ViewBinding(
      SVC_SoldKitsProductsDetailsDialogFragment target, View source) {
    this.target = target;

    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.product_details_parent = Utils.findRequiredViewAsType(source, R.id.product_details_parent, "field 'product_details_parent'", LinearLayout.class);
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", AppCompatTextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", AppCompatTextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
    target.product_category = Utils.findRequiredViewAsType(source, R.id.product_category, "field 'product_category'", AppCompatTextView.class);
    target.serial_no = Utils.findRequiredViewAsType(source, R.id.serial_no, "field 'serial_no'", AppCompatTextView.class);
    // Several fields are named differently from their ids: brand_name reads R.id.brand,
    // product_name reads R.id.modelname and purchase_date reads R.id.purchasedate. Below,
    // invoice_image reads R.id.invoice.
    target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand_name'", AppCompatTextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.modelname, "field 'product_name'", AppCompatTextView.class);
    target.purchase_date = Utils.findRequiredViewAsType(source, R.id.purchasedate, "field 'purchase_date'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.invoice_image = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice_image'", AppCompatImageView.class);
    target.invoice_image_parent = Utils.findRequiredViewAsType(source, R.id.invoice_image_parent, "field 'invoice_image_parent'", LinearLayout.class);
  }

  /**
   * Clearing this.target before the fields makes any second unbind call throw. Afterwards the
   * fragment's bound fields are null, so its view code must not touch them after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SVC_SoldKitsProductsDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so both lists must change together.
    target.back_image = null;
    target.tittle_text = null;
    target.product_details_parent = null;
    target.customer_name = null;
    target.contact = null;
    target.email = null;
    target.address = null;
    target.product_category = null;
    target.serial_no = null;
    target.brand_name = null;
    target.product_name = null;
    target.purchase_date = null;
    target.price = null;
    target.invoice_image = null;
    target.invoice_image_parent = null;
  }
}
