/*
 * Connects the three text views of an AssureLeadsRcvAdapter row holder to the views in its layout,
 * and later releases them. The constructor finds each id inside source, failing with an exception
 * that names the field if a view is missing or of another type; unbind nulls the fields once.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class AssureLeadsRcvAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private AssureLeadsRcvAdapter.NormalViewHolder target;

  @UiThread
  public AssureLeadsRcvAdapter$NormalViewHolder_ViewBinding(AssureLeadsRcvAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", AppCompatTextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", AppCompatTextView.class);
    target.interested_assure = Utils.findRequiredViewAsType(source, R.id.interested_assure, "field 'interested_assure'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssureLeadsRcvAdapter.NormalViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer = null;
    target.contact = null;
    target.interested_assure = null;
  }
}
