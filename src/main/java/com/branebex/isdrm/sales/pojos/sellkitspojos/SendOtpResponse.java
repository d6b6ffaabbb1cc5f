/*
 * Holds an integer under the JSON key "status"; with no accessors, it can be read only by
 * same-package code or through reflection.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendOtpResponse implements Serializable {

    @Expose
    @SerializedName("status")
    int status;

    public SendOtpResponse(int status) {
        this.status = status;
    }

}
