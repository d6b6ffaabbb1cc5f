/*
 * Copies each view of the fragment's inflated layout into the matching field of the create-store
 * general fragment, then, on unbind, drops the fragment reference and nulls each of those fields
 * so the fragment no longer holds the views. The constructor does every lookup at once and must
 * run on the UI thread against a root view that contains all the listed ids. A binding can be
 * unbound only once: the first unbind clears target, and a second call finds it null and throws.
 */
package com.branebex.isdrm.sales.fragments;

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

public class RM_CreateStoreGeneralFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields later; unbind sets it to null, and that null also
   * marks the binding as already cleared.
   */
  private RM_CreateStoreGeneralFragment target;

  @UiThread
  public RM_CreateStoreGeneralFragment_ViewBinding(RM_CreateStoreGeneralFragment target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's class; if the id is absent or
    // the view has another type, ButterKnife throws an exception whose message includes the quoted
    // description, so that text should name the field being filled.
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", AppCompatEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatEditText.class);
    target.state_spinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'state_spinner'", AppCompatSpinner.class);
    target.state_spinner_image = Utils.findRequiredViewAsType(source, R.id.state_spinner_image, "field 'state_spinner_image'", AppCompatImageView.class);
    target.city_spinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'city_spinner'", AppCompatSpinner.class);
    target.city_spinner_image = Utils.findRequiredViewAsType(source, R.id.city_spinner_image, "field 'city_spinner_image'", AppCompatImageView.class);
    target.pin_code = Utils.findRequiredViewAsType(source, R.id.pin_code, "field 'pin_code'", AppCompatEditText.class);
    target.store_category_rg = Utils.findRequiredViewAsType(source, R.id.store_category_rg, "field 'store_category_rg'", RadioGroup.class);
    target.retailer = Utils.findRequiredViewAsType(source, R.id.retailer, "field 'retailer'", AppCompatRadioButton.class);
    target.distributor = Utils.findRequiredViewAsType(source, R.id.distributor, "field 'distributor'", AppCompatRadioButton.class);
    target.visiting_card = Utils.findRequiredViewAsType(source, R.id.visiting_card, "field 'visiting_card'", RadioGroup.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", AppCompatRadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", AppCompatRadioButton.class);
    target.upload_visiting_card_ll = Utils.findRequiredViewAsType(source, R.id.upload_visiting_card_ll, "field 'upload_visiting_card_ll'", LinearLayout.class);
    target.no_visiting_card_parent_ll = Utils.findRequiredViewAsType(source, R.id.no_visiting_card_parent_ll, "field 'no_visiting_card_parent_ll'", LinearLayout.class);
    target.save_next = Utils.findRequiredViewAsType(source, R.id.save_next, "field 'save_next'", LinearLayout.class);
    target.upload_images = Utils.findRequiredViewAsType(source, R.id.upload_images, "field 'upload_images'", AppCompatImageView.class);
    target.uploaded_image = Utils.findRequiredViewAsType(source, R.id.uploaded_image, "field 'uploaded_image'", AppCompatImageView.class);
    target.upload_tv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'upload_tv'", AppCompatTextView.class);
    target.loading_parent = Utils.findRequiredViewAsType(source, R.id.loading_parent, "field 'loading_parent'", RelativeLayout.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", AppCompatEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the field can be cleared at once while the local
    // still reaches the fragment for the nulling below.
    RM_CreateStoreGeneralFragment target = this.target;
    // A repeated unbind fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields gets null, so such code must only
    // run between the constructor and unbind.
    target.store_name = null;
    target.address = null;
    target.state_spinner = null;
    target.state_spinner_image = null;
    target.city_spinner = null;
    target.city_spinner_image = null;
    target.pin_code = null;
    target.store_category_rg = null;
    target.retailer = null;
    target.distributor = null;
    target.visiting_card = null;
    target.yes = null;
    target.no = null;
    target.upload_visiting_card_ll = null;
    target.no_visiting_card_parent_ll = null;
    target.save_next = null;
    target.upload_images = null;
    target.uploaded_image = null;
    target.upload_tv = null;
    target.loading_parent = null;
    target.contact = null;
    target.email = null;
  }
}
