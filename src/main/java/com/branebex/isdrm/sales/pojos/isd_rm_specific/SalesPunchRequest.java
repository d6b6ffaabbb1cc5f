package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of a sales punch: the store, the kits sold, the time slot and where the punch was made.
 */
public class SalesPunchRequest implements Serializable {

    /**
     * The store id is an int here, while GetStoreDetailResponse holds it as text.
     */
    @Expose
    @SerializedName("store")
    int store;

    /**
     * The caller's list is stored as is, so changes made to it before the body is written are
     * sent.
     */
    @Expose
    @SerializedName("kits")
    ArrayList<String> kits;

    /**
     * Sent as given. The slot is not checked here.
     */
    @Expose
    @SerializedName("slot")
    String slot;

    @Expose
    @SerializedName("lat")
    double lat;

    @Expose
    @SerializedName("lng")
    double lng;

    public SalesPunchRequest(int store, ArrayList<String> kits, String slot, double lat, double lng) {
        this.store = store;
        this.kits = kits;
        this.slot = slot;
        this.lat = lat;
        this.lng = lng;
    }
}
