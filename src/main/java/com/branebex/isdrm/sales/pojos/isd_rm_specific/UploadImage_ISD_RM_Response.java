package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of an uploaded image: its id and the URL it is served at.
 */
public class UploadImage_ISD_RM_Response implements Serializable {

    /**
     * Gson leaves this at 0 when the reply has no id.
     */
    @Expose
    @SerializedName("id")
    int id;

    /**
     * Null when the reply has no url.
     */
    @Expose
    @SerializedName("url")
    String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
