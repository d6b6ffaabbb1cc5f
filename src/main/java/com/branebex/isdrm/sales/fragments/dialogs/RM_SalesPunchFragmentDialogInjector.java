package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.kit2.KitContracts;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.remote.PunchContract;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.CommonHelper;

/**
 * One overload per dependency, picked by parameter type. The field names do not follow the types:
 * the helper goes to punchView, SessionPrefs to locationUploader and the store presenter to
 * kitPresenter.
 */
public final class RM_SalesPunchFragmentDialogInjector {

    public static void inject(RM_SalesPunchFragmentDialog dialog,
                              CommonHelper punchView) {
        dialog.punchView = punchView;
    }

    public static void inject(RM_SalesPunchFragmentDialog dialog,
                              SessionPrefs locationUploader) {
        dialog.locationUploader = locationUploader;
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
                              StoreContract.StorePresenter kitPresenter) {
        dialog.kitPresenter = kitPresenter;
    }
}
