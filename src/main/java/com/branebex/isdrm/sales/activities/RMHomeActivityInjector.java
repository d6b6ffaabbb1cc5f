/*
 * Assigns each dependency passed in straight to the matching @Inject field of an RM_HomeActivity,
 * with no checks, so a null argument is stored as is. The writes compile only because those fields
 * are package-visible and this class sits in the activity's package.
 */
package com.branebex.isdrm.sales.activities;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.logout.LogoutContract;
import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * Sets RM_HomeActivity's injected fields, one method per field.
 */
public final class RMHomeActivityInjector {
  public static void injectPrefs(RM_HomeActivity instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUiHelper(RM_HomeActivity instance, CommonHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectLogoutPresenter(RM_HomeActivity instance,
      LogoutContract.LogoutPresenter logoutPresenter) {
    instance.logoutPresenter = logoutPresenter;
  }

  public static void injectCachePresenter(RM_HomeActivity instance,
      SplashContract.SplashPresenter cachePresenter) {
    instance.cachePresenter = cachePresenter;
  }
}
