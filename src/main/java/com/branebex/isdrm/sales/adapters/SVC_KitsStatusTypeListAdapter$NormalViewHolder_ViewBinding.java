/*
 * Looks up the count and detail text views of one kit status cell and assigns them to a
 * SVC_KitsStatusTypeListAdapter.NormalViewHolder, releasing both on unbind.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class SVC_KitsStatusTypeListAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SVC_KitsStatusTypeListAdapter.NormalViewHolder target;

  @UiThread
  public SVC_KitsStatusTypeListAdapter$NormalViewHolder_ViewBinding(SVC_KitsStatusTypeListAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Either id missing from the cell layout, or used by a view that is not of the stated text
    // view class, makes the lookup throw with the quoted field name.
    target.svc_kits_count = Utils.findRequiredViewAsType(source, R.id.svc_kits_count, "field 'svc_kits_count'", AppCompatTextView.class);
    target.svc_kits_detail = Utils.findRequiredViewAsType(source, R.id.svc_kits_detail, "field 'svc_kits_detail'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared at the end of the first.
    SVC_KitsStatusTypeListAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.svc_kits_count = null;
    target.svc_kits_detail = null;

    this.target = null;
  }
}
