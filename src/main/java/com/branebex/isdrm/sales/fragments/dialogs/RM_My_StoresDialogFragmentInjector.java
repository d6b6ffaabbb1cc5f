/*
 * Sets the stores fragment's helper, session preferences, store presenter and check-in presenter,
 * with one static overload per type. The SessionPrefs overload fills a field named locationCache.
 * Each call overwrites only its own field, so the four calls can run in any order.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RM_My_StoresDialogFragmentInjector {

    public static void inject(RM_My_StoresDialogFragment fragment,
                              CommonHelper appUtils) {
        fragment.appUtils = appUtils;
    }

    public static void inject(RM_My_StoresDialogFragment fragment,
                              SessionPrefs locationCache) {
        fragment.locationCache = locationCache;
    }

    public static void inject(RM_My_StoresDialogFragment fragment,
                              StoreContract.StorePresenter storePresenter) {
        fragment.storePresenter = storePresenter;
    }

    public static void inject(RM_My_StoresDialogFragment fragment,
                              CheckInContract.CheckInPresenter checkInPresenter) {
        fragment.checkInPresenter = checkInPresenter;
    }
}
