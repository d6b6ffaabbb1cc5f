package com.branebex.isdrm.sales.activities;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.fcm.FcmContract;
import com.branebex.isdrm.sales.login.LoginContract;
import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * Sets LoginActivity's injected fields. The overload is picked by the argument's static type.
 */
public final class LoginActivityInjector {
  public static void injectUiHelper(LoginActivity instance, CommonHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectUiHelper(LoginActivity instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFcmPresenter(LoginActivity instance,
      LoginContract.LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectFcmPresenter(LoginActivity instance,
      FcmContract.FcmPresenter fcmPresenter) {
    instance.fcmPresenter = fcmPresenter;
  }
}
