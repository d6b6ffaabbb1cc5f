/*
 * Binds the check-in form's views onto fields of RM_CheckInGeneralFragment and later clears them.
 * The constructor looks up each view by resource id inside the inflated source view and writes it
 * straight into the fragment's field of the matching type. unbind nulls every one of those fields
 * again. The calls must come in order: construct once after the layout is inflated, then unbind
 * once, because a second unbind throws.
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

public class RM_CheckInGeneralFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  private RM_CheckInGeneralFragment target;

  /**
   * Expects source to be the root of the inflated layout, so every id below is in its view
   * hierarchy; a missing or mistyped view stops construction with an exception.
   */
  @UiThread
  public RM_CheckInGeneralFragment_ViewBinding(RM_CheckInGeneralFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception rather than returning null if the id is absent or its
    // view is not the given class; the quoted description names the field in that error message.
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", AppCompatTextView.class);
    target.store_address = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'store_address'", AppCompatTextView.class);
    target.retailer_option_spinner = Utils.findRequiredViewAsType(source, R.id.retailer_option_spinner, "field 'retailer_option_spinner'", AppCompatSpinner.class);
    target.retailer_spinner_image = Utils.findRequiredViewAsType(source, R.id.retailer_spinner_image, "field 'retailer_spinner_image'", AppCompatImageView.class);
    // The RadioGroup and its two buttons are bound separately, so the fragment can read the group
    // as a whole or reach each button directly.
    target.visiting_card = Utils.findRequiredViewAsType(source, R.id.visiting_card, "field 'visiting_card'", RadioGroup.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", AppCompatRadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", AppCompatRadioButton.class);
    target.upload_visiting_card_ll = Utils.findRequiredViewAsType(source, R.id.upload_visiting_card_ll, "field 'upload_visiting_card_ll'", LinearLayout.class);
    target.save_next = Utils.findRequiredViewAsType(source, R.id.save_next, "field 'save_next'", LinearLayout.class);
    target.upload_images = Utils.findRequiredViewAsType(source, R.id.upload_images, "field 'upload_images'", AppCompatImageView.class);
    target.uploaded_image = Utils.findRequiredViewAsType(source, R.id.uploaded_image, "field 'uploaded_image'", AppCompatImageView.class);
    target.upload_tv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'upload_tv'", AppCompatTextView.class);
    target.loading_parent = Utils.findRequiredViewAsType(source, R.id.loading_parent, "field 'loading_parent'", RelativeLayout.class);
    target.follow_up_date = Utils.findRequiredViewAsType(source, R.id.follow_up_date, "field 'follow_up_date'", AppCompatEditText.class);
    target.date_chooser_image = Utils.findRequiredViewAsType(source, R.id.date_chooser_image, "field 'date_chooser_image'", AppCompatImageView.class);
    target.follow_up_time = Utils.findRequiredViewAsType(source, R.id.follow_up_time, "field 'follow_up_time'", AppCompatEditText.class);
    target.time_chooser_image = Utils.findRequiredViewAsType(source, R.id.time_chooser_image, "field 'time_chooser_image'", AppCompatImageView.class);
    target.visit_summary = Utils.findRequiredViewAsType(source, R.id.visit_summary, "field 'visit_summary'", AppCompatEditText.class);
    target.visit_history = Utils.findRequiredViewAsType(source, R.id.visit_history, "field 'visit_history'", AppCompatTextView.class);
    target.all_visit_history_data_parent = Utils.findRequiredViewAsType(source, R.id.all_visit_history_data_parent, "field 'all_visit_history_data_parent'", LinearLayout.class);
    target.follow_up_date_parent = Utils.findRequiredViewAsType(source, R.id.follow_up_date_parent, "field 'follow_up_date_parent'", LinearLayout.class);
    target.follow_up_time_parent = Utils.findRequiredViewAsType(source, R.id.follow_up_time_parent, "field 'follow_up_time_parent'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must still call through, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and then clearing the field means a second call finds null and throws,
    // instead of clearing twice.
    RM_CheckInGeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the fragment keeps no reference to views from a
    // layout that is gone.
    target.store_name = null;
    target.store_address = null;
    target.retailer_option_spinner = null;
    target.retailer_spinner_image = null;
    target.visiting_card = null;
    target.yes = null;
    target.no = null;
    target.upload_visiting_card_ll = null;
    target.save_next = null;
    target.upload_images = null;
    target.uploaded_image = null;
    target.upload_tv = null;
    target.loading_parent = null;
    target.follow_up_date = null;
    target.date_chooser_image = null;
    target.follow_up_time = null;
    target.time_chooser_image = null;
    target.visit_summary = null;
    target.visit_history = null;
    target.all_visit_history_data_parent = null;
    target.follow_up_date_parent = null;
    target.follow_up_time_parent = null;
  }
}
