/*
 * Gives a SaleReportFragment its CommonHelper, summary presenter and SessionPrefs, each through
 * its own injectMembers overload. The summary presenter is kept in salesReportPresenter and the
 * SessionPrefs in preferences.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.summary.SummaryContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class SaleReportFragmentInjector {
  public static void injectMembers(SaleReportFragment instance, CommonHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectMembers(SaleReportFragment instance,
      SummaryContract.SummaryPresenter salesReportPresenter) {
    instance.salesReportPresenter = salesReportPresenter;
  }

  public static void injectMembers(SaleReportFragment instance, SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
