/*
 * Connects the create-store dialog's four view fields to views found by id in the inflated layout,
 * and clears them again on unbind; findRequiredViewAsType fails when a view is missing or of
 * another type.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_CreateStoreFragmentDialog_ViewBinding implements Unbinder {
  private RM_CreateStoreFragmentDialog target;

  @UiThread
  public RM_CreateStoreFragmentDialog_ViewBinding(RM_CreateStoreFragmentDialog target,
      View source) {
    this.target = target;

    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.general = Utils.findRequiredViewAsType(source, R.id.general, "field 'general'", AppCompatTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_CreateStoreFragmentDialog target = this.target;
    // Unbinding works once: the target is dropped first, so a second call throws and does not
    // touch the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_image = null;
    target.tittle_text = null;
    target.general = null;
    target.location = null;
  }
}
