/*
 * Injects a helper, a summary presenter and session preferences into the sale report dialog, with
 * one static overload per type. Each overload only assigns its field. The SummaryPresenter goes to
 * reportPresenter and SessionPrefs goes to userSession.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.summary.SummaryContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RM_SaleReportFragmentDialogInjector {

    public static void inject(RM_SaleReportFragmentDialog dialog,
                              CommonHelper commonUtils) {
        dialog.commonUtils = commonUtils;
    }

    public static void inject(RM_SaleReportFragmentDialog dialog,
                              SummaryContract.SummaryPresenter reportPresenter) {
        dialog.reportPresenter = reportPresenter;
    }

    public static void inject(RM_SaleReportFragmentDialog dialog,
                              SessionPrefs userSession) {
        dialog.userSession = userSession;
    }
}
