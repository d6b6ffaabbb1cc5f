/*
 * Assigns the given CommonHelper to the snackbarHelper field of a SellWarranty.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.util.CommonHelper;

public final class SellWarrantyInjector {
  public static void injectMembers(SellWarranty instance, CommonHelper snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }
}
