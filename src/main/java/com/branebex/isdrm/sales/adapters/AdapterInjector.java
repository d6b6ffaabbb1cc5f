/*
 * Assigns a given store presenter directly into a StoreAutoCompleteAdapter's package-visible
 * presenter field.
 */
package com.branebex.isdrm.sales.adapters;

import com.branebex.isdrm.sales.store.StoreContract;

public final class AdapterInjector {

    public static void injectPresenter(StoreAutoCompleteAdapter target, StoreContract.StorePresenter presenter) {
        target.presenter = presenter;
    }
}
