package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the reply to a store create or update: a true/false status and the action text
 * the server reports.
 */
public class NetworkResponseForStoreCreation {

    /**
     * false when "status" is missing, so such a reply reads as a failure.
     */
    @Expose
    @SerializedName("status")
    boolean status;

    @Expose
    @SerializedName("action")
    String action;

    public boolean isStatus() {
        return status;
    }

    public String getAction() {
        return action;
    }
}
