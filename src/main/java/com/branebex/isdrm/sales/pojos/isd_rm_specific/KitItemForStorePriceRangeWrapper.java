/*
 * Wraps a counted page of KitItemForStorePriceRange entries: count and results are read side by
 * side from one JSON object.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class KitItemForStorePriceRangeWrapper implements Serializable {

    @Expose
    @SerializedName("count")
    int count;

    /**
     * count is read from its own JSON key and is never derived from results.size(); setResults and
     * setCount update each field independently, so the two can differ.
     */
    @Expose
    @SerializedName("results")
    ArrayList<KitItemForStorePriceRange> results;

    public KitItemForStorePriceRangeWrapper(int count, ArrayList<KitItemForStorePriceRange> results) {
        this.count = count;
        this.results = results;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<KitItemForStorePriceRange> getResults() {
        return results;
    }

    public void setResults(ArrayList<KitItemForStorePriceRange> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "KitItemForStorePriceRangeWrapper{" +
                "count=" + count +
                ", results=" + results +
                '}';
    }
}
