/*
 * Assigns the store analytics dialog's helper, analytics presenter and check-in presenter through
 * three static overloads. The CheckInPresenter is stored as visitHistoryPresenter. Each call
 * writes only its own field, accepts null, and replaces any earlier value.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.analytics.AnalyticsContract;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RM_StoreAnalyticsFragmentDialogInjector {
    public static void inject(RM_StoreAnalyticsFragmentDialog dialog,
                              CommonHelper dialogHelper) {
        dialog.dialogHelper = dialogHelper;
    }

    public static void inject(RM_StoreAnalyticsFragmentDialog dialog,
                              AnalyticsContract.Presenter analyticsPresenter) {
        dialog.analyticsPresenter = analyticsPresenter;
    }

    public static void inject(RM_StoreAnalyticsFragmentDialog dialog,
                              CheckInContract.CheckInPresenter visitHistoryPresenter) {
        dialog.visitHistoryPresenter = visitHistoryPresenter;
    }
}
