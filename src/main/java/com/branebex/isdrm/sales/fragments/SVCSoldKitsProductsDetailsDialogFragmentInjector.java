/*
 * Two single-assignment overloads give an SVC_SoldKitsProductsDetailsDialogFragment its
 * CommonHelper and its kit-details presenter, storing them in uiHelper and presenter.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.kits.details.KitDetailsContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class SVCSoldKitsProductsDetailsDialogFragmentInjector {
  public static void injectMembers(SVC_SoldKitsProductsDetailsDialogFragment instance,
      CommonHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectMembers(SVC_SoldKitsProductsDetailsDialogFragment instance,
      KitDetailsContract.KitDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
