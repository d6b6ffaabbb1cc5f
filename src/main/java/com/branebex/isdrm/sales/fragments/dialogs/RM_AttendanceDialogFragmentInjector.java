/*
 * Writes a CommonHelper into the attendance fragment's dialogUtils field through one static inject
 * method.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.util.CommonHelper;

public final class RM_AttendanceDialogFragmentInjector {
    public static void inject(RM_AttendanceDialogFragment fragment,
                              CommonHelper dialogUtils) {
        fragment.dialogUtils = dialogUtils;
    }
}
