/*
 * Binds the location fragment's create button and map view from its layout into the fragment's
 * fields, and on unbind clears the reference and both fields; unbind can run once, and a second
 * call throws.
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

public class RM_CreateStoreLocationFragment_ViewBinding implements Unbinder {
  private RM_CreateStoreLocationFragment target;

  @UiThread
  public RM_CreateStoreLocationFragment_ViewBinding(RM_CreateStoreLocationFragment target,
      View source) {
    this.target = target;

    target.create_store = Utils.findRequiredViewAsType(source, R.id.create_store, "field 'create_store'", AppCompatTextView.class);
    // The map is looked up by the id storeLocationMap but stored in fixedMapView, so the quoted
    // description names the field, not the id.
    target.fixedMapView = Utils.findRequiredViewAsType(source, R.id.storeLocationMap, "field 'fixedMapView'", FixedMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_CreateStoreLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.create_store = null;
    target.fixedMapView = null;
  }
}
