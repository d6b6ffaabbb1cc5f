package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;

public interface StoreLoadListener {
    /**
     * Passes the store id on its own as well as the loaded response.
     */
    void onStoreLoaded(int storeId, StoreFullDataResponse storeFullDataResponse);
}
