/*
 * Passes a CommonHelper to the add-brand dialog fragment by writing its field directly, so this
 * must run before the fragment reads helper.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * Sets SV_SellAddNewBrandDialogFragment's injected CommonHelper.
 */
public final class SVSellAddNewBrandDialogFragmentInjector {
  public static void injectMembers(SV_SellAddNewBrandDialogFragment instance, CommonHelper helper) {
    instance.helper = helper;
  }
}
