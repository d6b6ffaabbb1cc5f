package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.remote.PunchContract;
import com.branebex.isdrm.sales.summary.SummaryContract;
import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * One overload per dependency for the sales punch dialog. The SessionPrefs instance goes into the
 * field named mapProvider.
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
                              SummaryContract.SummaryPresenter storeDataPresenter) {
        dialog.storeDataPresenter = storeDataPresenter;
    }

    public static void inject(ISD_SalesPunchFragmentDialog dialog,
                              SessionPrefs mapProvider) {
        dialog.mapProvider = mapProvider;
    }
}
