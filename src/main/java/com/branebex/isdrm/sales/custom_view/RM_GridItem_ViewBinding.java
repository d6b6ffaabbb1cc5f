/*
 * Binds RM_GridItem's imageIcon and buttonName to views found by id under a source view, and
 * throws if either view is missing or has the wrong type; unbind sets both fields back to null.
 */
package com.branebex.isdrm.sales.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_GridItem_ViewBinding implements Unbinder {
  private RM_GridItem target;

  @UiThread
  public RM_GridItem_ViewBinding(RM_GridItem target) {
    // When no source view is given, the item itself is used as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public RM_GridItem_ViewBinding(RM_GridItem target, View source) {
    this.target = target;

    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", AppCompatImageView.class);
    target.buttonName = Utils.findRequiredViewAsType(source, R.id.button_name, "field 'buttonName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_GridItem target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.buttonName = null;
  }
}
