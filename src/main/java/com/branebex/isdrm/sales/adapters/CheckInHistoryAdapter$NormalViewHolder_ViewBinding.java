/*
 * Links the single date text view of a CheckInHistoryAdapter row holder to its layout, and later
 * releases it. The lookup fails with an exception naming the field if history_date is missing or
 * is not a text view.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class CheckInHistoryAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private CheckInHistoryAdapter.NormalViewHolder target;

  @UiThread
  public CheckInHistoryAdapter$NormalViewHolder_ViewBinding(CheckInHistoryAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.history_date = Utils.findRequiredViewAsType(source, R.id.history_date, "field 'history_date'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInHistoryAdapter.NormalViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_date = null;
  }
}
