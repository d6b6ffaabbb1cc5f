/*
 * Carries a store's summary analytics as Gson reads it from JSON: kits sold and left, both as
 * counts and as values, plus the visit total. The class only holds the numbers and does not
 * enforce any relation between them.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RM_StoreAnalyticsResponse implements Serializable {

    @Expose
    @SerializedName("total_kits_sold")
    int total_kits_sold;

    @Expose
    @SerializedName("total_kits_left")
    int total_kits_left;

    @Expose
    @SerializedName("total_visits")
    int total_visits;

    @Expose
    @SerializedName("total_kits_left_value")
    int total_kits_left_value;

    /**
     * The JSON key here is "total_kit_sold_value" with singular "kit", unlike
     * "total_kits_left_value"; the key must match the server exactly, or the field silently stays
     * 0.
     */
    @Expose
    @SerializedName("total_kit_sold_value")
    int total_kit_sold_value;


    /**
     * All five parameters are int, so argument order is unchecked. The order is sold, left,
     * visits, left value, sold value, which is not the same as the order in the getters' names.
     */
    public RM_StoreAnalyticsResponse(int total_kits_sold, int total_kits_left, int total_visits, int total_kits_left_value, int total_kit_sold_value) {
        this.total_kits_sold = total_kits_sold;
        this.total_kits_left = total_kits_left;
        this.total_visits = total_visits;
        this.total_kits_left_value = total_kits_left_value;
        this.total_kit_sold_value = total_kit_sold_value;
    }

    public int getTotal_kits_sold() {
        return total_kits_sold;
    }

    public void setTotal_kits_sold(int total_kits_sold) {
        this.total_kits_sold = total_kits_sold;
    }

    public int getTotal_kits_left() {
        return total_kits_left;
    }

    public void setTotal_kits_left(int total_kits_left) {
        this.total_kits_left = total_kits_left;
    }

    public int getTotal_visits() {
        return total_visits;
    }

    public void setTotal_visits(int total_visits) {
        this.total_visits = total_visits;
    }

    public int getTotal_kits_left_value() {
        return total_kits_left_value;
    }

    public void setTotal_kits_left_value(int total_kits_left_value) {
        this.total_kits_left_value = total_kits_left_value;
    }

    public int getTotal_kit_sold_value() {
        return total_kit_sold_value;
    }

    public void setTotal_kit_sold_value(int total_kit_sold_value) {
        this.total_kit_sold_value = total_kit_sold_value;
    }

    @Override
    public String toString() {
        return "RM_StoreAnalyticsResponse{" +
                "total_kits_sold=" + total_kits_sold +
                ", total_kits_left=" + total_kits_left +
                ", total_visits=" + total_visits +
                ", total_kits_left_value=" + total_kits_left_value +
                ", total_kit_sold_value=" + total_kit_sold_value +
                '}';
    }
}
