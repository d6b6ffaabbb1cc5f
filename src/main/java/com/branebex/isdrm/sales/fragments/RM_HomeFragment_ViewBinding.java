/*
 * Looks up the home fragment's four menu rows, the check-in label and the user-name label in the
 * inflated layout and stores them in its fields; unbind then nulls those six fields so the
 * fragment stops holding the views. The constructor is marked to run on the UI thread. The binding
 * is single-use: after unbind the target is null and a second call throws.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_HomeFragment_ViewBinding implements Unbinder {
  private RM_HomeFragment target;

  @UiThread
  public RM_HomeFragment_ViewBinding(RM_HomeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw, with the quoted field
    // description in the message.
    target.check_in_ll = Utils.findRequiredViewAsType(source, R.id.check_in_ll, "field 'check_in_ll'", LinearLayout.class);
    target.check_in_tv = Utils.findRequiredViewAsType(source, R.id.check_in_tv, "field 'check_in_tv'", AppCompatTextView.class);
    target.sales_punch_ll = Utils.findRequiredViewAsType(source, R.id.sales_punch_ll, "field 'sales_punch_ll'", LinearLayout.class);
    target.lead_ll = Utils.findRequiredViewAsType(source, R.id.lead_ll, "field 'lead_ll'", LinearLayout.class);
    target.reports_ll = Utils.findRequiredViewAsType(source, R.id.reports_ll, "field 'reports_ll'", LinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_in_ll = null;
    target.check_in_tv = null;
    target.sales_punch_ll = null;
    target.lead_ll = null;
    target.reports_ll = null;
    target.user_name = null;
  }
}
