/*
 * Sets the CommonHelper, check-in presenter and SessionPrefs fields of an RM_AttendanceHistory
 * instance, one per overload. None of them checks its argument, so a null argument is stored as
 * given.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RMAttendanceHistoryInjector {
  public static void injectMembers(RM_AttendanceHistory instance, CommonHelper appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectMembers(RM_AttendanceHistory instance,
      CheckInContract.CheckInPresenter checkInPresenter) {
    instance.checkInPresenter = checkInPresenter;
  }

  public static void injectMembers(RM_AttendanceHistory instance, SessionPrefs locationStore) {
    instance.locationStore = locationStore;
  }
}
