/*
 * Two static overloads copy a CommonHelper and a SessionPrefs into the matching fields of an
 * RM_CheckInLocationFragment, one field per call.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RMCheckInLocationFragmentInjector {
  public static void injectMembers(RM_CheckInLocationFragment instance,
      CommonHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectMembers(RM_CheckInLocationFragment instance,
      SessionPrefs locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
