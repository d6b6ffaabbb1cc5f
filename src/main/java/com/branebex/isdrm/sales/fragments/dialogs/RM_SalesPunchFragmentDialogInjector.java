/*
 * Writes the five dependencies of the RM sales punch dialog straight into its fields: a helper,
 * session preferences, a punch presenter stored as distributorPresenter, a kit presenter stored as
 * priceRangeKitsPresenter, and a store presenter. No overload checks its argument or the dialog.
 * The calls are independent, so their order does not matter, and repeating one replaces the
 * earlier value.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.kit2.KitContracts;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.remote.PunchContract;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * One overload per dependency, picked by parameter type.
 */
public final class RM_SalesPunchFragmentDialogInjector {

    public static void inject(RM_SalesPunchFragmentDialog dialog,
                              CommonHelper helper) {
        dialog.helper = helper;
    }

    public static void inject(RM_SalesPunchFragmentDialog dialog,
                              SessionPrefs sessionPrefs) {
        dialog.sessionPrefs = sessionPrefs;
    }

    public static void inject(RM_SalesPunchFragmentDialog dialog,
                              PunchContract.PunchPresenter distributorPresenter) {
        dialog.distributorPresenter = distributorPresenter;
    }

    public static void inject(RM_SalesPunchFragmentDialog dialog,
                              KitContracts.KitPresenter priceRangeKitsPresenter) {
        dialog.priceRangeKitsPresenter = priceRangeKitsPresenter;
    }

    public static void inject(RM_SalesPunchFragmentDialog dialog,
                              StoreContract.StorePresenter storePresenter) {
        dialog.storePresenter = storePresenter;
    }
}
