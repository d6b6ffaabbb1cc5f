/*
 * Connects a NavHeader's view fields to the views found by id under the given source view, and
 * clears them again on unbind. Each lookup throws if its id is missing or the view has another
 * type, naming the field in the message. unbind() may run only once; a second call throws because
 * the target reference is already null.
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

public class RM_HomeActivity$NavHeader_ViewBinding implements Unbinder {
  private RM_HomeActivity.NavHeader target;

  @UiThread
  public RM_HomeActivity$NavHeader_ViewBinding(RM_HomeActivity.NavHeader target, View source) {
    this.target = target;

    // The source here is the header view that NavHeader's constructor binds against, so every id
    // must exist in the header layout.
    target.profile_image_view = Utils.findRequiredViewAsType(source, R.id.profile_image_view, "field 'profile_image_view'", AppCompatImageView.class);
    target.profile_name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", AppCompatTextView.class);
    target.profile_email_address = Utils.findRequiredViewAsType(source, R.id.profile_email_address, "field 'profile_email_address'", AppCompatTextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", AppCompatTextView.class);
    target.delete_cache = Utils.findRequiredViewAsType(source, R.id.delete_cache, "field 'delete_cache'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_HomeActivity.NavHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above reject any later call.
    this.target = null;

    // Drops the header's references to its views so they are not held through this object.
    target.profile_image_view = null;
    target.profile_name = null;
    target.profile_email_address = null;
    target.logout = null;
    target.delete_cache = null;
  }
}
