/*
 * Links the form dialog's view fields to its inflated layout. The constructor looks up each view
 * by resource id, checks its type and assigns it to the matching field. unbind sets every one of
 * those fields back to null, and a second call to unbind throws.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

/**
 * ButterKnife.bind(this, rootView) in the dialog's onCreateView creates this object, and it keeps
 * the dialog so that unbind can clear the fields later.
 */
public class AssureLeadFormFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AssureLeadFormFragmentDialog target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if a view with that id is missing or
   * has another type, and its message names the field.
   */
  @UiThread
  public AssureLeadFormFragmentDialog_ViewBinding(AssureLeadFormFragmentDialog target, View source) {
    this.target = target;

    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", AppCompatTextView.class);
    target.upload_images = Utils.findRequiredViewAsType(source, R.id.upload_images, "field 'upload_images'", AppCompatImageView.class);
    target.uploaded_image = Utils.findRequiredViewAsType(source, R.id.uploaded_image, "field 'uploaded_image'", AppCompatImageView.class);
    target.upload_tv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'upload_tv'", AppCompatTextView.class);
    target.loading_parent = Utils.findRequiredViewAsType(source, R.id.loading_parent, "field 'loading_parent'", RelativeLayout.class);
    target.first_name = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'first_name'", AppCompatEditText.class);
    target.last_name = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'last_name'", AppCompatEditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", AppCompatEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatEditText.class);
    target.state_spinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'state_spinner'", AppCompatSpinner.class);
    target.state_spinner_image = Utils.findRequiredViewAsType(source, R.id.state_spinner_image, "field 'state_spinner_image'", AppCompatImageView.class);
    target.city_spinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'city_spinner'", AppCompatSpinner.class);
    target.city_spinner_image = Utils.findRequiredViewAsType(source, R.id.city_spinner_image, "field 'city_spinner_image'", AppCompatImageView.class);
    target.product_category_spinner = Utils.findRequiredViewAsType(source, R.id.product_category_spinner, "field 'product_category_spinner'", AppCompatSpinner.class);
    target.product_category_spinner_image = Utils.findRequiredViewAsType(source, R.id.product_category_spinner_image, "field 'product_category_spinner_image'", AppCompatImageView.class);
    // The field name differs from its layout id: purchase_date is bound to R.id.purchasedate.
    target.purchase_date = Utils.findRequiredViewAsType(source, R.id.purchasedate, "field 'purchase_date'", AppCompatEditText.class);
    target.date_chooser_image = Utils.findRequiredViewAsType(source, R.id.date_chooser_image, "field 'date_chooser_image'", AppCompatImageView.class);
    target.purchase_date_root_ll = Utils.findRequiredViewAsType(source, R.id.purchase_date_root_ll, "field 'purchase_date_root_ll'", LinearLayout.class);
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", AppCompatEditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", AppCompatEditText.class);
    target.interested_home_assure = Utils.findRequiredViewAsType(source, R.id.interested_home_assure, "field 'interested_home_assure'", RadioGroup.class);
    target.invoice_yes = Utils.findRequiredViewAsType(source, R.id.invoice_yes, "field 'invoice_yes'", AppCompatRadioButton.class);
    target.invoice_no = Utils.findRequiredViewAsType(source, R.id.invoice_no, "field 'invoice_no'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssureLeadFormFragmentDialog target = this.target;
    // Throws on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding can no longer reach the dialog even
    // while the fields are being reset.
    this.target = null;

    // Nulls each field assigned in the constructor, so the dialog keeps no references to the old
    // views.
    target.back_image = null;
    target.tittle_text = null;
    target.submit_tv = null;
    target.upload_images = null;
    target.uploaded_image = null;
    target.upload_tv = null;
    target.loading_parent = null;
    target.first_name = null;
    target.last_name = null;
    target.contact = null;
    target.address = null;
    target.state_spinner = null;
    target.state_spinner_image = null;
    target.city_spinner = null;
    target.city_spinner_image = null;
    target.product_category_spinner = null;
    target.product_category_spinner_image = null;
    target.purchase_date = null;
    target.date_chooser_image = null;
    target.purchase_date_root_ll = null;
    target.model_name = null;
    target.email_et = null;
    target.interested_home_assure = null;
    target.invoice_yes = null;
    target.invoice_no = null;
  }
}
