/*
 * Sets the activity's four bound view fields from views found by id under a source view, and
 * clears them on unbind. A missing id or wrong view type throws at bind time with the field named.
 * unbind throws if the fields were already cleared.
 */
package com.branebex.isdrm.sales.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_HomeActivity_ViewBinding implements Unbinder {
  private RM_HomeActivity target;

  @UiThread
  public RM_HomeActivity_ViewBinding(RM_HomeActivity target) {
    // The decor view is the root of the window, so every id set by setContentView can be found
    // under it; this binding has to run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RM_HomeActivity_ViewBinding(RM_HomeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.fragment_holder = Utils.findRequiredViewAsType(source, R.id.fragment_holder, "field 'fragment_holder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_HomeActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.fragment_holder = null;
  }
}
