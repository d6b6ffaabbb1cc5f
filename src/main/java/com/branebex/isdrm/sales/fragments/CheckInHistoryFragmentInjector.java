/*
 * Assigns dependencies into the fields of a CheckInHistoryFragment, one injectMembers overload per
 * type: a CommonHelper, a check-in presenter or a SessionPrefs. Each call writes exactly one field
 * and returns nothing.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class CheckInHistoryFragmentInjector {
  public static void injectMembers(CheckInHistoryFragment instance, CommonHelper helper) {
    instance.helper = helper;
  }

  public static void injectMembers(CheckInHistoryFragment instance,
      CheckInContract.CheckInPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMembers(CheckInHistoryFragment instance, SessionPrefs session) {
    instance.session = session;
  }
}
