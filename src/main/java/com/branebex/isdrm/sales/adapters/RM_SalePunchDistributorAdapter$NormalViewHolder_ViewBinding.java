/*
 * Looks up the five views of one distributor item row and assigns them to a
 * RM_SalePunchDistributorAdapter.NormalViewHolder, then clears them on unbind. divider is taken as
 * a plain View, while the other four are checked against their layout, image or text classes.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_SalePunchDistributorAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private RM_SalePunchDistributorAdapter.NormalViewHolder target;

  @UiThread
  public RM_SalePunchDistributorAdapter$NormalViewHolder_ViewBinding(RM_SalePunchDistributorAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws with the field name given here, so a row
    // layout lacking one of these ids fails when the holder is created.
    target.item_parent_ll = Utils.findRequiredViewAsType(source, R.id.item_parent_ll, "field 'item_parent_ll'", LinearLayout.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", AppCompatImageView.class);
    target.serial_no = Utils.findRequiredViewAsType(source, R.id.serial_no, "field 'serial_no'", AppCompatTextView.class);
    target.delete_button = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete_button'", AppCompatImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; target is null afterwards, so a second call throws.
    RM_SalePunchDistributorAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_parent_ll = null;
    target.check_box = null;
    target.serial_no = null;
    target.delete_button = null;
    target.divider = null;

    this.target = null;
  }
}
