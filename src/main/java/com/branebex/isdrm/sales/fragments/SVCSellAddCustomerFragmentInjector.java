/*
 * Two overloads set the CommonHelper field and the splash presenter field of an
 * SVC_SellAddCustomerFragment, with one plain assignment per call.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class SVCSellAddCustomerFragmentInjector {
  public static void injectMembers(SVC_SellAddCustomerFragment instance, CommonHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectMembers(SVC_SellAddCustomerFragment instance,
      SplashContract.SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
