package com.branebex.isdrm.sales.pojos.isd_rm_specific;

/**
 * The store and date range sent as query parameters for store analytics.
 */
public class RM_StoreAnalyticsRequest {

    /**
     * No Gson annotations, so these values are read through the getters. The dates are text and
     * their format is not checked.
     */
    String store_id;
    String start_date;
    String end_date;

    /**
     * Arguments go store, start, end. All three are Strings, so a swap still compiles.
     */
    public RM_StoreAnalyticsRequest(String store_id, String start_date, String end_date) {
        this.store_id = store_id;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
