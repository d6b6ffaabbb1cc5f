/*
 * Sets three fields on an SVC_SellPaymentFragment from a CommonHelper, a kit presenter and a
 * premium presenter. The kit presenter is stored as finalSubmitPresenter. Each overload is one
 * assignment with no checks.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.kit.KitContract;
import com.branebex.isdrm.sales.premium.PremiumContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class SVCSellPaymentFragmentInjector {
  public static void injectMembers(SVC_SellPaymentFragment instance, CommonHelper messageHelper) {
    instance.messageHelper = messageHelper;
  }

  public static void injectMembers(SVC_SellPaymentFragment instance,
      KitContract.Presenter finalSubmitPresenter) {
    instance.finalSubmitPresenter = finalSubmitPresenter;
  }

  public static void injectMembers(SVC_SellPaymentFragment instance,
      PremiumContract.PremiumPresenter premiumPresenter) {
    instance.premiumPresenter = premiumPresenter;
  }
}
