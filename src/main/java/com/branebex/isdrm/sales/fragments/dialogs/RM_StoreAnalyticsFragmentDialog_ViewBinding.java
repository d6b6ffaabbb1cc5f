/*
 * Connects an RM_StoreAnalyticsFragmentDialog to the views of its inflated layout and later
 * disconnects it. The constructor, reached through ButterKnife.bind in the dialog's onCreateView,
 * looks up fourteen views by id in the given root and assigns each to the dialog field of the same
 * name. unbind nulls those fields again and drops the dialog reference, so it can run only once.
 * The dialog's rootView is set by the dialog itself and is not touched here.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.custom_view.SVC_Home_Tab_Text;

public class RM_StoreAnalyticsFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private RM_StoreAnalyticsFragmentDialog target;

  /**
   * Must run on the UI thread. A lookup fails with an exception naming the field if the view is
   * missing or has another type, for example if last_month is not an SVC_Home_Tab_Text, so the
   * dialog's views are never null after binding.
   */
  @UiThread
  public RM_StoreAnalyticsFragmentDialog_ViewBinding(RM_StoreAnalyticsFragmentDialog target,
      View source) {
    this.target = target;

    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", AppCompatTextView.class);
    target.store_address = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'store_address'", AppCompatTextView.class);
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.last_month = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'last_month'", SVC_Home_Tab_Text.class);
    target.mid_month = Utils.findRequiredViewAsType(source, R.id.mid_month, "field 'mid_month'", SVC_Home_Tab_Text.class);
    target.first_month = Utils.findRequiredViewAsType(source, R.id.first_month, "field 'first_month'", SVC_Home_Tab_Text.class);
    target.visit_history = Utils.findRequiredViewAsType(source, R.id.visit_history, "field 'visit_history'", AppCompatTextView.class);
    target.all_visit_history_data_parent = Utils.findRequiredViewAsType(source, R.id.all_visit_history_data_parent, "field 'all_visit_history_data_parent'", LinearLayout.class);
    target.value_of_kits_present = Utils.findRequiredViewAsType(source, R.id.value_of_kits_present, "field 'value_of_kits_present'", AppCompatTextView.class);
    target.total_kits_present = Utils.findRequiredViewAsType(source, R.id.total_kits_present, "field 'total_kits_present'", AppCompatTextView.class);
    target.value_of_kits_sold = Utils.findRequiredViewAsType(source, R.id.value_of_kits_sold, "field 'value_of_kits_sold'", AppCompatTextView.class);
    target.total_kits_sold = Utils.findRequiredViewAsType(source, R.id.total_kits_sold, "field 'total_kits_sold'", AppCompatTextView.class);
    target.total_visits = Utils.findRequiredViewAsType(source, R.id.total_visits, "field 'total_visits'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared, which makes unbind one-shot: a
    // second call throws IllegalStateException.
    RM_StoreAnalyticsFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fourteen fields that the constructor filled and leaves the dialog's other
    // fields alone. Any view lookup added above needs a matching line here.
    target.store_name = null;
    target.store_address = null;
    target.back_image = null;
    target.tittle_text = null;
    target.last_month = null;
    target.mid_month = null;
    target.first_month = null;
    target.visit_history = null;
    target.all_visit_history_data_parent = null;
    target.value_of_kits_present = null;
    target.total_kits_present = null;
    target.value_of_kits_sold = null;
    target.total_kits_sold = null;
    target.total_visits = null;
  }
}
