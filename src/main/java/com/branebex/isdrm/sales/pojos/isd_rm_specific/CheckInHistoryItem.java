/*
 * Gson reads one check-in into five values, and toString prints all of them for logging. latitude
 * and longitude are primitives and read 0.0 when missing. store_id and checkin_time are kept as
 * text exactly as sent.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one check-in: the store, where it was made and at what time.
 */
public class CheckInHistoryItem implements Serializable {

    /**
     * store_id is text here even if the server sends digits, so compare it as a string.
     */
    @Expose
    @SerializedName("store_id")
    String store_id;

    @Expose
    @SerializedName("store_name")
    String store_name;

    /**
     * A missing coordinate reads 0.0, not null, so 0.0 can't be told apart from an absent value.
     */
    @Expose
    @SerializedName("latitude")
    double latitude;

    @Expose
    @SerializedName("longitude")
    double longitude;

    /**
     * This is kept as the server's text, because nothing here parses it into a time.
     */
    @Expose
    @SerializedName("checkin_time")
    String checkin_time;

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    @Override
    public String toString() {
        return "CheckInHistoryItem{" +
                "store_id='" + store_id + '\'' +
                ", store_name='" + store_name + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", checkin_time='" + checkin_time + '\'' +
                '}';
    }
}
