/*
 * Sets the sales punch dialog's UI helper, punch presenter, summary presenter and session
 * preferences from outside, by writing its fields directly. The overload is resolved from the
 * static type of the second argument, so a bare null needs a cast to pick the field. Each call
 * overwrites only its own field.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.remote.PunchContract;
import com.branebex.isdrm.sales.summary.SummaryContract;
import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * One overload per dependency for the sales punch dialog.
 */
public final class ISD_SalesPunchFragmentDialogInjector {

    public static void inject(ISD_SalesPunchFragmentDialog dialog,
                              CommonHelper uiHelper) {
        dialog.uiHelper = uiHelper;
    }

    public static void inject(ISD_SalesPunchFragmentDialog dialog,
                              PunchContract.PunchPresenter salesPunchPresenter) {
        dialog.salesPunchPresenter = salesPunchPresenter;
    }

    public static void inject(ISD_SalesPunchFragmentDialog dialog,
                              SummaryContract.SummaryPresenter summaryPresenter) {
        dialog.summaryPresenter = summaryPresenter;
    }

    public static void inject(ISD_SalesPunchFragmentDialog dialog,
                              SessionPrefs sessionPrefs) {
        dialog.sessionPrefs = sessionPrefs;
    }
}
