/*
 * Assigns each dependency passed in straight to the matching field of an ISD_HomeActivity, with no
 * checks, so a null argument is stored as is. The writes compile only because the target fields
 * are not private and this class sits in the activity's package.
 */
package com.branebex.isdrm.sales.activities;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.logout.LogoutContract;
import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * Sets ISD_HomeActivity's injected fields, one method per field.
 */
public final class HomeActivityInjector {
  public static void injectPrefs(ISD_HomeActivity instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUiHelper(ISD_HomeActivity instance, CommonHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectLogoutPresenter(ISD_HomeActivity instance,
      LogoutContract.LogoutPresenter logoutPresenter) {
    instance.logoutPresenter = logoutPresenter;
  }

  public static void injectCachePresenter(ISD_HomeActivity instance,
      SplashContract.SplashPresenter cachePresenter) {
    instance.cachePresenter = cachePresenter;
  }
}
