/*
 * Fills the RM check-in dialog's helper field and check-in presenter field, with one static
 * overload each chosen by argument type. Each call overwrites only its own field.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RM_CheckInFragmentDialogInjector {
    public static void inject(RM_CheckInFragmentDialog dialog,
                              CommonHelper dialogUtils) {
        dialog.dialogUtils = dialogUtils;
    }

    public static void inject(RM_CheckInFragmentDialog dialog,
                              CheckInContract.CheckInPresenter presenter) {
        dialog.presenter = presenter;
    }
}
