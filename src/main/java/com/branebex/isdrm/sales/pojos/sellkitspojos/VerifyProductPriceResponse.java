/*
 * Holds the reply to a product price check: a result code plus premium and coverage amounts, read
 * from the JSON keys "result", "premium" and "coverage". The three code constants and three
 * messages sit side by side, but the class itself does not map a code to its message.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyProductPriceResponse implements Serializable {

    /**
     * Codes for result: 1 pairs by name with ACTIVATED_MESSAGE, 2 with REJECTED_MESSAGE and 3 with
     * PENDING_MESSAGE; any other int is stored unchanged.
     */
    public static final int ACTIVATED = 1;
    public static final int REJECTED = 2;
    public static final int PENDING = 3;


    public static final String ACTIVATED_MESSAGE = "Product validated successfully";
    public static final String REJECTED_MESSAGE = "Price too high";
    public static final String PENDING_MESSAGE = "Data sent to ops for verification";


    @Expose
    @SerializedName("result")
    int result;

    @Expose
    @SerializedName("premium")
    float premium;

    @Expose
    @SerializedName("coverage")
    float coverage;

    public VerifyProductPriceResponse(int result, float premium,
                                      float coverage) {
        this.result = result;
        this.premium = premium;
        this.coverage = coverage;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public float getPremium() {
        return premium;
    }

    public void setPremium(float premium) {
        this.premium = premium;
    }

    public float getCoverage() {
        return coverage;
    }

    public void setCoverage(float coverage) {
        this.coverage = coverage;
    }

    @Override
    public String toString() {
        return "VerifyProductPriceResponse{" +
                "result=" + result +
                ", premium=" + premium +
                ", coverage=" + coverage +
                '}';
    }
}
