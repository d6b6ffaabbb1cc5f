package com.branebex.isdrm.sales.pojos.isd_rm_specific;

/**
 * Delivery Profile Model of Create Store Req
 */

public class DeliveryProfile {
    /**
     * Both sizes default to 0 because the constructor only creates the object.
     */
    public int max_self_delivery_size_large, max_self_delivery_size_small;
}
