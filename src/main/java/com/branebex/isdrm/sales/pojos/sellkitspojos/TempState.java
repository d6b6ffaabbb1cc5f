/*
 * Holds a state name and a map from string keys to TempCity objects, filled from the JSON keys
 * "name" and "cities".
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class TempState implements Serializable {

    @Expose
    @SerializedName("name")
    String name;

    /**
     * Each map key is separate from its TempCity's own name, and nothing here keeps the two equal;
     * getCities returns this same map, so a caller's edits reach this object.
     */
    @Expose
    @SerializedName("cities")
    HashMap<String,TempCity> cities;

    public TempState(String name, HashMap<String, TempCity> cities) {
        this.name = name;
        this.cities = cities;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, TempCity> getCities() {
        return cities;
    }

    public void setCities(HashMap<String, TempCity> cities) {
        this.cities = cities;
    }

    @Override
    public String toString() {
        return "TempState{" +
                "name=" + name +
                ", cities=" + cities +
                '}';
    }
}
