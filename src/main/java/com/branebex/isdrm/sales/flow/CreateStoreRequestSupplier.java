/*
 * Supplies a store-creation request object when a caller asks for one.
 */
package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.CreateStoreRequest;

public interface CreateStoreRequestSupplier {
    CreateStoreRequest getCreateStoreRequest();
}
