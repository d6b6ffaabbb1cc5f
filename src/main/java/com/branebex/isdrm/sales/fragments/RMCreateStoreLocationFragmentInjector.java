/*
 * Stores a CommonHelper and a SessionPrefs into an RM_CreateStoreLocationFragment. Each goes
 * through its own static overload, which performs a single field assignment and returns nothing.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RMCreateStoreLocationFragmentInjector {
  public static void injectMembers(RM_CreateStoreLocationFragment instance,
      CommonHelper locationPermissionHelper) {
    instance.locationPermissionHelper = locationPermissionHelper;
  }

  public static void injectMembers(RM_CreateStoreLocationFragment instance,
      SessionPrefs userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }
}
