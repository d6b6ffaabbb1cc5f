/*
 * Writes injected collaborators into an ISD_HomeFragment. Each injectMembers overload sets exactly
 * one field and does nothing else, so calling the same overload twice just replaces the earlier
 * value.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class ISDHomeFragmentInjector {
  public static void injectMembers(ISD_HomeFragment instance, SessionPrefs userManager) {
    instance.userManager = userManager;
  }

  public static void injectMembers(ISD_HomeFragment instance, CommonHelper appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectMembers(ISD_HomeFragment instance,
      CheckInContract.CheckInPresenter presenter) {
    instance.presenter = presenter;
  }
}
