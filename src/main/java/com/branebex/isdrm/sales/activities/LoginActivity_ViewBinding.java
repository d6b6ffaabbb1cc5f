/*
 * Attaches the login screen's user id field, password field, login button and root layout by id,
 * from the window's decor view or a given root, and clears them in unbind. Each lookup requires
 * its id with a matching view type.
 */
package com.branebex.isdrm.sales.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching the decor view only works once setContentView has run, and LoginActivity binds
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.login_user_id_et = Utils.findRequiredViewAsType(source, R.id.login_user_id_et, "field 'login_user_id_et'", AppCompatEditText.class);
    target.login_password_et = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'login_password_et'", AppCompatEditText.class);
    target.login_tv_btn = Utils.findRequiredViewAsType(source, R.id.login_tv_btn, "field 'login_tv_btn'", TextView.class);
    target.login_root_ll = Utils.findRequiredViewAsType(source, R.id.login_root_ll, "field 'login_root_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a repeated unbind throw.
    this.target = null;

    target.login_user_id_et = null;
    target.login_password_et = null;
    target.login_tv_btn = null;
    target.login_root_ll = null;
  }
}
