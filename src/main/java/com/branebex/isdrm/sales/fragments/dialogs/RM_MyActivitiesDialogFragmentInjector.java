/*
 * Writes a check-in presenter or a CommonHelper into the activities fragment. The two static
 * overloads differ only in the second parameter type, which selects the field.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RM_MyActivitiesDialogFragmentInjector {
    public static void inject(RM_MyActivitiesDialogFragment fragment,
                              CheckInContract.CheckInPresenter checkInPresenter) {
        fragment.checkInPresenter = checkInPresenter;
    }

    public static void inject(RM_MyActivitiesDialogFragment fragment,
                              CommonHelper appHelper) {
        fragment.appHelper = appHelper;
    }
}
