/*
 * Holds one kits summary response as Gson maps it. The "count" key fills count and the "result"
 * key fills the list, and plain getters and setters expose both. count is stored as sent and is
 * never checked against the list's size.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class KitsSummaryWrapper implements Serializable {

    @Expose
    @SerializedName("count")
    int count;

    /**
     * The JSON key is the singular "result" although the accessors are named getResults and
     * setResults. Gson goes by the annotation, not the accessor names.
     */
    @Expose
    @SerializedName("result")
    ArrayList<KitsSummaryItem> result;

    public KitsSummaryWrapper(int count, ArrayList<KitsSummaryItem> result) {
        this.count = count;
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<KitsSummaryItem> getResults() {
        return result;
    }

    public void setResults(ArrayList<KitsSummaryItem> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "KitsSummaryWrapper{" +
                "count=" + count +
                ", results=" + result +
                '}';
    }
}
