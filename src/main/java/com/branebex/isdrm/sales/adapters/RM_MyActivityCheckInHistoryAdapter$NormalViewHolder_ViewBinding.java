/*
 * Connects the check-in history row holder to its single text view and releases it. The
 * constructor looks up history_date by id, and unbind, allowed once, detaches the holder and nulls
 * the field.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_MyActivityCheckInHistoryAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private RM_MyActivityCheckInHistoryAdapter.NormalViewHolder target;

  @UiThread
  public RM_MyActivityCheckInHistoryAdapter$NormalViewHolder_ViewBinding(RM_MyActivityCheckInHistoryAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Throws, quoting the field description, if the id is missing or the view is not an
    // AppCompatTextView.
    target.history_date = Utils.findRequiredViewAsType(source, R.id.history_date, "field 'history_date'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_MyActivityCheckInHistoryAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_date = null;
  }
}
