/*
 * Puts a CommonHelper into the detail dialog's imageLoader field through one static inject method.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.util.CommonHelper;

public final class AssureLeadFormDetailDialogInjector {
    public static void inject(AssureLeadFormDetailDialog dialog,
                              CommonHelper imageLoader) {
        dialog.imageLoader = imageLoader;
    }
}
