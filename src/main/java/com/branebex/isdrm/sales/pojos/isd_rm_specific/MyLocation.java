package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.branebex.isdrm.sales.util.AppUtils;

/**
 * A latitude and longitude pair, stored in the session as JSON text.
 */
public class MyLocation {

    @Expose
    @SerializedName("lat")
    double lat;

    /**
     * toLocation reads back the keys lat and lng, so renaming them stops text already stored from
     * being read.
     */
    @Expose
    @SerializedName("lng")
    double lng;

    public MyLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Text form of a location, read back by toLocation.
     */
    public static String fromLocation(MyLocation location) {
        // A null location gives the text "null", which toLocation turns back into null.
        return new Gson().toJson(location);
    }

    /**
     * Empty text, as when nothing has been stored, gives null.
     */
    public static MyLocation toLocation(String text) {
        // Text that is not JSON of this shape makes Gson throw JsonSyntaxException.
        if (AppUtils.isEmpty(text)) return null;
        return new Gson().fromJson(text, MyLocation.class);
    }
}
