/*
 * Holds a city name and its list of integer pin codes, read from the JSON keys "name" and
 * "pincodes"; TempState groups these objects in a map.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TempCity implements Serializable {

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("pincodes")
    ArrayList<Integer> pincodes;

    public TempCity(String name, ArrayList<Integer> pincodes) {
        this.name = name;
        this.pincodes = pincodes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<Integer> getPinCodes() {
        return pincodes;
    }

    public void setPinCodes(ArrayList<Integer> pincodes) {
        this.pincodes = pincodes;
    }

    @Override
    public String toString() {
        return "TempCity{" +
                "name='" + name + '\'' +
                ", pinCodes=" + pincodes +
                '}';
    }
}
