package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the reply to a kit sale: the id the sold kit was stored under.
 */
public class FinalKitSubmitResponse implements Serializable {

    /**
     * Gson leaves this at 0 when the reply has no id.
     */
    @Expose
    @SerializedName("id")
    int id;

    public int getId() {
        return id;
    }
}
