/*
 * Connects the follow-up row holder to its seven text views and its button container, and releases
 * them again. The constructor finds each view by id in the row and stores it on the holder. unbind
 * drops the holder reference and nulls every field, and throws if it is called a second time.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_FollowUpsAdapter$NormalViewHolderToday_ViewBinding implements Unbinder {
  private RM_FollowUpsAdapter.NormalViewHolderToday target;

  @UiThread
  public RM_FollowUpsAdapter$NormalViewHolderToday_ViewBinding(RM_FollowUpsAdapter.NormalViewHolderToday target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of a type other than the one named, ends
    // in an exception that quotes the field description.
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", AppCompatTextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", AppCompatTextView.class);
    target.analytics = Utils.findRequiredViewAsType(source, R.id.analytics, "field 'analytics'", AppCompatTextView.class);
    target.sales_punch = Utils.findRequiredViewAsType(source, R.id.sales_punch, "field 'sales_punch'", AppCompatTextView.class);
    target.check_in = Utils.findRequiredViewAsType(source, R.id.check_in, "field 'check_in'", AppCompatTextView.class);
    target.buttons_parent = Utils.findRequiredViewAsType(source, R.id.buttons_parent, "field 'buttons_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_FollowUpsAdapter.NormalViewHolderToday target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call fail at the check above.
    this.target = null;

    target.store_name = null;
    target.address = null;
    target.location = null;
    target.edit = null;
    target.analytics = null;
    target.sales_punch = null;
    target.check_in = null;
    target.buttons_parent = null;
  }
}
