/*
 * Holds a visit count together with the list of individual visits, each a nested VisitHistoryItem
 * giving a store id, a date and a time, all as strings from JSON. Gson fills the outer object and
 * each list element through the @SerializedName keys.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RM_VisitHistory implements Serializable {

    @Expose
    @SerializedName("no_of_visits")
    int no_of_visits;

    /**
     * no_of_visits comes from its own JSON key and is not computed from this list's size, so the
     * two may disagree; the list is null when the key is missing.
     */
    @Expose
    @SerializedName("visit_history")
    ArrayList<VisitHistoryItem> visit_history;

    public RM_VisitHistory(int no_of_visits, ArrayList<VisitHistoryItem> visit_history) {
        this.no_of_visits = no_of_visits;
        this.visit_history = visit_history;
    }

    public int getNo_of_visits() {
        return no_of_visits;
    }

    public void setNo_of_visits(int no_of_visits) {
        this.no_of_visits = no_of_visits;
    }

    public ArrayList<VisitHistoryItem> getVisit_history() {
        return visit_history;
    }

    public void setVisit_history(ArrayList<VisitHistoryItem> visit_history) {
        this.visit_history = visit_history;
    }

    /**
     * Concatenating the list calls ArrayList.toString, which in turn prints each VisitHistoryItem
     * through its own toString.
     */
    @Override
    public String toString() {
        return "RM_VisitHistory{" +
                "no_of_visits=" + no_of_visits +
                ", visit_history=" + visit_history +
                '}';
    }

    /**
     * Static, so Gson can create elements without an enclosing RM_VisitHistory instance.
     */
    public static class VisitHistoryItem implements Serializable {

        /**
         * The JSON key "store_id" is bound to the field storeId and kept as a String, whereas
         * KitItemForStorePriceRange reads its own "store_id" key as an int.
         */
        @Expose
        @SerializedName("store_id")
        String storeId;

        @Expose
        @SerializedName("date")
        String date;

        @Expose
        @SerializedName("time")
        String time;

        public VisitHistoryItem(String storeId, String date, String time) {
            this.storeId = storeId;
            this.date = date;
            this.time = time;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "VisitHistoryItem{" +
                    "storeId='" + storeId + '\'' +
                    ", date='" + date + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
