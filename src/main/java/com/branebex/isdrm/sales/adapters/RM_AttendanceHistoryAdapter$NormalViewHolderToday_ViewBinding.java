/*
 * Links the history_date text view of an RM_AttendanceHistoryAdapter NormalViewHolderToday to the
 * today layout, and later releases it. The lookup throws, naming the field, if the view is absent
 * or is not a text view; unbind nulls it.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_AttendanceHistoryAdapter$NormalViewHolderToday_ViewBinding implements Unbinder {
  private RM_AttendanceHistoryAdapter.NormalViewHolderToday target;

  @UiThread
  public RM_AttendanceHistoryAdapter$NormalViewHolderToday_ViewBinding(RM_AttendanceHistoryAdapter.NormalViewHolderToday target,
      View source) {
    this.target = target;

    target.history_date = Utils.findRequiredViewAsType(source, R.id.history_date, "field 'history_date'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_AttendanceHistoryAdapter.NormalViewHolderToday target = this.target;
    // A null target marks an earlier unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_date = null;
  }
}
