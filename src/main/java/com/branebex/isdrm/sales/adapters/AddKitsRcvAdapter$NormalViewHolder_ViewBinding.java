/*
 * Connects the row widgets of an AddKitsRcvAdapter row holder to views in its inflated layout, and
 * later releases them. The constructor looks up each id inside source and stores it on the holder;
 * unbind nulls those fields and may be called only once.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class AddKitsRcvAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private AddKitsRcvAdapter.NormalViewHolder target;

  @UiThread
  public AddKitsRcvAdapter$NormalViewHolder_ViewBinding(AddKitsRcvAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: if the layout lacks this id, or the view is of another type, binding
    // fails with an exception naming the field.
    target.serial_no = Utils.findRequiredViewAsType(source, R.id.serial_no, "field 'serial_no'", AppCompatTextView.class);
    target.delete_button = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete_button'", AppCompatImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddKitsRcvAdapter.NormalViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serial_no = null;
    target.delete_button = null;
    target.divider = null;
  }
}
