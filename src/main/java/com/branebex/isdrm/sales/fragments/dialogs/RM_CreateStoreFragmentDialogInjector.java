/*
 * Gives the store creation dialog its app helper and store presenter by direct field writes. The
 * overload is picked by the declared type of the argument.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RM_CreateStoreFragmentDialogInjector {
    public static void inject(RM_CreateStoreFragmentDialog dialog,
                              CommonHelper appHelper) {
        dialog.appHelper = appHelper;
    }

    public static void inject(RM_CreateStoreFragmentDialog dialog,
                              StoreContract.StorePresenter storePresenter) {
        dialog.storePresenter = storePresenter;
    }
}
