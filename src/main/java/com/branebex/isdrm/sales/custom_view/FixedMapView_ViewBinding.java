/*
 * Binds FixedMapView's mapView, refresh and progressBar fields to views found by id under a source
 * view, and throws if any view is missing or has the wrong type; unbind clears the fields again.
 */
package com.branebex.isdrm.sales.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.branebex.isdrm.sales.R;

public class FixedMapView_ViewBinding implements Unbinder {
  private FixedMapView target;

  @UiThread
  public FixedMapView_ViewBinding(FixedMapView target) {
    // With no separate source view, the views are looked up under the target itself.
    this(target, target);
  }

  @UiThread
  public FixedMapView_ViewBinding(FixedMapView target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedMapView target = this.target;
    // unbind may run only once. A second call throws because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.refresh = null;
    target.progressBar = null;
  }
}
