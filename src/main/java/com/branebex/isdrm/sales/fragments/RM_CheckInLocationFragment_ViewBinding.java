/*
 * Binds the map view and the create button of RM_CheckInLocationFragment by resource id, and
 * clears them again on unbind. Construction must follow inflation and come before the fragment
 * uses either field. A second unbind throws.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.custom_view.FixedMapView;

public class RM_CheckInLocationFragment_ViewBinding implements Unbinder {
  private RM_CheckInLocationFragment target;

  @UiThread
  public RM_CheckInLocationFragment_ViewBinding(RM_CheckInLocationFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or holds a view of another type.
    target.create_store = Utils.findRequiredViewAsType(source, R.id.create_store, "field 'create_store'", AppCompatTextView.class);
    target.fixedMapView = Utils.findRequiredViewAsType(source, R.id.storeLocationMap, "field 'fixedMapView'", FixedMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_CheckInLocationFragment target = this.target;
    // Clearing the stored fragment first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.create_store = null;
    target.fixedMapView = null;
  }
}
