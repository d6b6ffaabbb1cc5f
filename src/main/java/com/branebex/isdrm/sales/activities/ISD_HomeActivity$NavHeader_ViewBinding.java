/*
 * Binds the navigation header's five views into an ISD_HomeActivity.NavHeader by looking up each
 * id under the given source view, and releases them in unbind. The constructor fills the target's
 * fields. unbind nulls those fields and the stored target, so a second unbind throws.
 */
package com.branebex.isdrm.sales.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class ISD_HomeActivity$NavHeader_ViewBinding implements Unbinder {
  private ISD_HomeActivity.NavHeader target;

  @UiThread
  public ISD_HomeActivity$NavHeader_ViewBinding(ISD_HomeActivity.NavHeader target, View source) {
    // The stored target lets unbind reach the same header later, and it also records whether the
    // bindings are still live.
    this.target = target;

    target.profile_image_view = Utils.findRequiredViewAsType(source, R.id.profile_image_view, "field 'profile_image_view'", AppCompatImageView.class);
    target.profile_name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", AppCompatTextView.class);
    target.profile_email_address = Utils.findRequiredViewAsType(source, R.id.profile_email_address, "field 'profile_email_address'", AppCompatTextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", AppCompatTextView.class);
    target.delete_cache = Utils.findRequiredViewAsType(source, R.id.delete_cache, "field 'delete_cache'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ISD_HomeActivity.NavHeader target = this.target;
    // The target is nulled just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_image_view = null;
    target.profile_name = null;
    target.profile_email_address = null;
    target.logout = null;
    target.delete_cache = null;
  }
}
