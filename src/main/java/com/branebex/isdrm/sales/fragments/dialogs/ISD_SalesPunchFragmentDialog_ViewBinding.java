/*
 * Binding class that fills each @BindView field of the sales punch dialog from the inflated layout
 * and clears them again. The constructor looks up every id and fails if a view is missing or has
 * the wrong type. unbind nulls the same fields and can succeed only once per binding.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.custom_view.FixedMapView;

public class ISD_SalesPunchFragmentDialog_ViewBinding implements Unbinder {
  private ISD_SalesPunchFragmentDialog target;

  /**
   * Runs on the UI thread with the inflated root. Each lookup names its field in the error, so a
   * layout lacking that id, or holding another view type there, fails at bind time rather than on
   * first use.
   */
  @UiThread
  public ISD_SalesPunchFragmentDialog_ViewBinding(ISD_SalesPunchFragmentDialog target,
      View source) {
    this.target = target;

    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", AppCompatTextView.class);
    target.fixedMapView = Utils.findRequiredViewAsType(source, R.id.storeLocationMap, "field 'fixedMapView'", FixedMapView.class);
    target.store_id_name = Utils.findRequiredViewAsType(source, R.id.store_id_name, "field 'store_id_name'", AppCompatTextView.class);
    target.slot_text = Utils.findRequiredViewAsType(source, R.id.slot_text, "field 'slot_text'", AppCompatTextView.class);
    target.time_remaining = Utils.findRequiredViewAsType(source, R.id.time_remaining, "field 'time_remaining'", AppCompatTextView.class);
    target.kits_punched_today_parent_ll = Utils.findRequiredViewAsType(source, R.id.kits_punched_today_parent_ll, "field 'kits_punched_today_parent_ll'", LinearLayout.class);
    target.kits_punched_today_values = Utils.findRequiredViewAsType(source, R.id.kits_punched_today_values, "field 'kits_punched_today_values'", AppCompatTextView.class);
    target.total_added_kits = Utils.findRequiredViewAsType(source, R.id.total_added_kits, "field 'total_added_kits'", AppCompatTextView.class);
    target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", AppCompatImageView.class);
    target.enter_kit_serial_no = Utils.findRequiredViewAsType(source, R.id.enter_kit_serial_no, "field 'enter_kit_serial_no'", AppCompatEditText.class);
    target.added_kits_rcv = Utils.findRequiredViewAsType(source, R.id.added_kits_rcv, "field 'added_kits_rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ISD_SalesPunchFragmentDialog target = this.target;
    // A second unbind throws because target was already cleared; clearing target before the fields
    // makes the first call the only successful one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the dialog's views are null
    // afterwards; the handler's null checks on slot_text and time_remaining tolerate that state.
    target.back_image = null;
    target.tittle_text = null;
    target.submit_tv = null;
    target.fixedMapView = null;
    target.store_id_name = null;
    target.slot_text = null;
    target.time_remaining = null;
    target.kits_punched_today_parent_ll = null;
    target.kits_punched_today_values = null;
    target.total_added_kits = null;
    target.add_button = null;
    target.enter_kit_serial_no = null;
    target.added_kits_rcv = null;
  }
}
