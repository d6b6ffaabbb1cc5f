/*
 * Connects an RM_SalesPunchFragmentDialog to the views of its inflated layout and later
 * disconnects it. The constructor finds fifteen views by resource id in the given root and writes
 * each one into the dialog field of the same name, and unbind sets those same fields back to null.
 * The two are meant to be used in pairs: one constructor call, then at most one unbind, because
 * the first unbind drops the dialog reference.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_SalesPunchFragmentDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It becomes null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private RM_SalesPunchFragmentDialog target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and casts the view to the
   * given class. If a view is missing or has another type, Utils throws an exception whose message
   * includes the quoted field description, so the dialog never receives a null or wrongly typed
   * view.
   */
  @UiThread
  public RM_SalesPunchFragmentDialog_ViewBinding(RM_SalesPunchFragmentDialog target,
      View source) {
    this.target = target;

    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", AppCompatTextView.class);
    target.store_address = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'store_address'", AppCompatTextView.class);
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", AppCompatTextView.class);
    target.distributor_option_spinner = Utils.findRequiredViewAsType(source, R.id.distributor_option_spinner, "field 'distributor_option_spinner'", AppCompatSpinner.class);
    target.distributor_spinner_image = Utils.findRequiredViewAsType(source, R.id.distributor_spinner_image, "field 'distributor_spinner_image'", AppCompatImageView.class);
    target.prod_category_option_spinner = Utils.findRequiredViewAsType(source, R.id.prod_category_option_spinner, "field 'prod_category_option_spinner'", AppCompatSpinner.class);
    target.prod_category_spinner_image = Utils.findRequiredViewAsType(source, R.id.prod_category_spinner_image, "field 'prod_category_spinner_image'", AppCompatImageView.class);
    target.price_range_option_spinner = Utils.findRequiredViewAsType(source, R.id.price_range_option_spinner, "field 'price_range_option_spinner'", AppCompatSpinner.class);
    target.price_range_spinner_image = Utils.findRequiredViewAsType(source, R.id.price_range_spinner_image, "field 'price_range_spinner_image'", AppCompatImageView.class);
    target.right_arrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'right_arrow'", AppCompatImageView.class);
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", AppCompatImageView.class);
    target.available_kits_rcv = Utils.findRequiredViewAsType(source, R.id.available_kits_rcv, "field 'available_kits_rcv'", RecyclerView.class);
    target.selected_kits_rcv = Utils.findRequiredViewAsType(source, R.id.selected_kits_rcv, "field 'selected_kits_rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so the field can be cleared before the views are
    // released. A second call finds null and throws IllegalStateException rather than doing
    // nothing.
    RM_SalesPunchFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field that the constructor assigns is nulled here, so the dialog keeps no view
    // references once its layout is gone. A lookup added to the constructor needs a matching line
    // here.
    target.store_name = null;
    target.store_address = null;
    target.back_image = null;
    target.tittle_text = null;
    target.submit_tv = null;
    target.distributor_option_spinner = null;
    target.distributor_spinner_image = null;
    target.prod_category_option_spinner = null;
    target.prod_category_spinner_image = null;
    target.price_range_option_spinner = null;
    target.price_range_spinner_image = null;
    target.right_arrow = null;
    target.left_arrow = null;
    target.available_kits_rcv = null;
    target.selected_kits_rcv = null;
  }
}
