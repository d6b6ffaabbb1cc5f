package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a promoter's check-in: the selfie and where it was taken, taken over from a
 * CheckInSubmitRequest marked ISD.
 */
public class ISDCheckInSubmitRequest implements Serializable {

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("latitude")
    double latitude;

    @Expose
    @SerializedName("longitude")
    double longitude;

    /**
     * Copies only the image and coordinates, so other fields of the request are not sent. request
     * must not be null.
     */
    public ISDCheckInSubmitRequest(CheckInSubmitRequest request) {
        this.image = request.getImage();
        this.latitude = request.getLatitude();
        this.longitude = request.getLongitude();
    }
}
