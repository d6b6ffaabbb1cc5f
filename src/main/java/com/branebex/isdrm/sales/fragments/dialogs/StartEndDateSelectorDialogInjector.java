package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * Writes the dialog's helper field directly, so that field must stay at least
 * package-visible.
 */
public final class StartEndDateSelectorDialogInjector {
  public static void inject(StartEndDateSelectorDialogFragment instance, CommonHelper helper) {
    instance.helper = helper;
  }
}
