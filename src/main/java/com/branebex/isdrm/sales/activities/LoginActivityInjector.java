/*
 * Assigns each dependency passed in straight to the matching field of a LoginActivity, without
 * checks, so a null is stored as is. This works only because those fields are not private and this
 * class shares the activity's package.
 */
package com.branebex.isdrm.sales.activities;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.fcm.FcmContract;
import com.branebex.isdrm.sales.login.LoginContract;
import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * Sets LoginActivity's injected fields, one method per field.
 */
public final class LoginActivityInjector {
  public static void injectUiHelper(LoginActivity instance, CommonHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectPrefs(LoginActivity instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectLoginPresenter(LoginActivity instance,
      LoginContract.LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectFcmPresenter(LoginActivity instance,
      FcmContract.FcmPresenter fcmPresenter) {
    instance.fcmPresenter = fcmPresenter;
  }
}
