/*
 * Wires the attendance row holder to its three text views and releases them later. The constructor
 * looks up each view by id inside the row and stores it on the holder, and unbind may run only
 * once per binding.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_AttendanceTodayAdapter$NormalViewHolderToday_ViewBinding implements Unbinder {
  private RM_AttendanceTodayAdapter.NormalViewHolderToday target;

  @UiThread
  public RM_AttendanceTodayAdapter$NormalViewHolderToday_ViewBinding(RM_AttendanceTodayAdapter.NormalViewHolderToday target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if the row lacks the id or the
    // view is not an AppCompatTextView.
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", AppCompatTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", AppCompatTextView.class);
    target.check_in_time = Utils.findRequiredViewAsType(source, R.id.check_in_time, "field 'check_in_time'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_AttendanceTodayAdapter.NormalViewHolderToday target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second call fail at the check above.
    this.target = null;

    target.store_name = null;
    target.location = null;
    target.check_in_time = null;
  }
}
