package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;

public interface StoreLoadListener {
    /**
     * Passes the action picked on a store row together with that store.
     */
    void onStoreLoaded(int action, StoreFullDataResponse storeFullDataResponse);
}
