package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the calculated premium for a product and warranty term.
 */
public class CalcPremiumResponse {

    @Expose
    @SerializedName("premium")
    float premium;

    public float getPremium() {
        return premium;
    }
}
