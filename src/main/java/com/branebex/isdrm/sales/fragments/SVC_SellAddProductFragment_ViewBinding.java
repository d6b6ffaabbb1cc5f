/*
 * Connects each view field of SVC_SellAddProductFragment to its view in a layout, then later
 * clears those fields, following Butter Knife's Unbinder contract. The constructor looks up every
 * view under the given root by resource id in one pass, so the fragment's fields are usable as
 * soon as it returns. unbind nulls the same fields and the stored target, so the fragment no
 * longer holds view references after its view is gone. The constructor runs first, and unbind may
 * succeed only once.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

/**
 * The constructor and unbind must cover the same set of fields, so a new view field in the
 * fragment needs a line in both places.
 */
public class SVC_SellAddProductFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private SVC_SellAddProductFragment target;

  /**
   * Every lookup is required. Utils.findRequiredViewAsType throws an IllegalStateException when
   * the id is absent from source or the view has another type, and the description string names
   * the field in that error. A layout missing any one of these ids therefore fails at bind time,
   * not at first use.
   */
  @UiThread
  public SVC_SellAddProductFragment_ViewBinding(SVC_SellAddProductFragment target, View source) {
    this.target = target;

    target.product_category_spinner = Utils.findRequiredViewAsType(source, R.id.product_category_spinner, "field 'product_category_spinner'", AppCompatSpinner.class);
    target.product_category_spinner_image = Utils.findRequiredViewAsType(source, R.id.product_category_spinner_image, "field 'product_category_spinner_image'", AppCompatImageView.class);
    target.brand_name_spinner = Utils.findRequiredViewAsType(source, R.id.brand_name_spinner, "field 'brand_name_spinner'", AppCompatSpinner.class);
    target.brand_name_spinner_image = Utils.findRequiredViewAsType(source, R.id.brand_name_spinner_image, "field 'brand_name_spinner_image'", AppCompatImageView.class);
    // The field name and the id differ here: purchase_date is read from R.id.purchasedate, so
    // renaming either side must keep this mapping.
    target.purchase_date = Utils.findRequiredViewAsType(source, R.id.purchasedate, "field 'purchase_date'", AppCompatEditText.class);
    target.date_chooser_image = Utils.findRequiredViewAsType(source, R.id.date_chooser_image, "field 'date_chooser_image'", AppCompatImageView.class);
    target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", AppCompatEditText.class);
    target.serial_no = Utils.findRequiredViewAsType(source, R.id.serial_no, "field 'serial_no'", AppCompatEditText.class);
    // product_price comes from R.id.price, not from an id of the same name.
    target.product_price = Utils.findRequiredViewAsType(source, R.id.price, "field 'product_price'", AppCompatEditText.class);
    target.upload_images = Utils.findRequiredViewAsType(source, R.id.upload_images, "field 'upload_images'", AppCompatImageView.class);
    target.upload_tv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'upload_tv'", AppCompatTextView.class);
    target.uploaded_image = Utils.findRequiredViewAsType(source, R.id.uploaded_image, "field 'uploaded_image'", AppCompatImageView.class);
    target.purchase_date_root_ll = Utils.findRequiredViewAsType(source, R.id.purchase_date_root_ll, "field 'purchase_date_root_ll'", LinearLayout.class);
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'category_tv'", AppCompatTextView.class);
    target.brand_tv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brand_tv'", AppCompatTextView.class);
    target.model_tv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'model_tv'", AppCompatTextView.class);
    target.purchase_date_tv = Utils.findRequiredViewAsType(source, R.id.purchase_date_tv, "field 'purchase_date_tv'", AppCompatTextView.class);
    target.serial_tv = Utils.findRequiredViewAsType(source, R.id.serial_tv, "field 'serial_tv'", AppCompatTextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", AppCompatTextView.class);
    // invoice_image is bound as a text view from R.id.invoice, so the layout's invoice view must
    // be an AppCompatTextView.
    target.invoice_image = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice_image'", AppCompatTextView.class);
    target.invoice_no_et = Utils.findRequiredViewAsType(source, R.id.invoice_no, "field 'invoice_no_et'", AppCompatEditText.class);
    target.invoice_no_tv = Utils.findRequiredViewAsType(source, R.id.invoice_no_tv, "field 'invoice_no_tv'", AppCompatTextView.class);
    target.loading_parent = Utils.findRequiredViewAsType(source, R.id.loading_parent, "field 'loading_parent'", RelativeLayout.class);
    target.clear_tv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clear_tv'", AppCompatTextView.class);
    target.save_next = Utils.findRequiredViewAsType(source, R.id.save_next, "field 'save_next'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the fields below can still be
    // nulled after this.target is reset.
    SVC_SellAddProductFragment target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so the fragment no longer references
    // these views.
    target.product_category_spinner = null;
    target.product_category_spinner_image = null;
    target.brand_name_spinner = null;
    target.brand_name_spinner_image = null;
    target.purchase_date = null;
    target.date_chooser_image = null;
    target.search_edit_text = null;
    target.serial_no = null;
    target.product_price = null;
    target.upload_images = null;
    target.upload_tv = null;
    target.uploaded_image = null;
    target.purchase_date_root_ll = null;
    target.category_tv = null;
    target.brand_tv = null;
    target.model_tv = null;
    target.purchase_date_tv = null;
    target.serial_tv = null;
    target.price_tv = null;
    target.invoice_image = null;
    target.invoice_no_et = null;
    target.invoice_no_tv = null;
    target.loading_parent = null;
    target.clear_tv = null;
    target.save_next = null;
  }
}
