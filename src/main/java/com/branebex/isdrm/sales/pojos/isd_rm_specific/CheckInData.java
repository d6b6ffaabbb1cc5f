package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model of one user's check-ins on one day. The server keys these by date and user id, so
 * the date is set from the map key after parsing.
 */
public class CheckInData implements Serializable {

    /**
     * Gson fills the other fields. Only setDate writes date after parsing, so it stays null until
     * that call.
     */
    @Expose
    @SerializedName("date")
    String date;

    /**
     * Taken as sent. Nothing here checks it against the size of checkin_history.
     */
    @Expose
    @SerializedName("store_count")
    int store_count;

    @Expose
    @SerializedName("checkin_history")
    ArrayList<CheckInHistoryItem> checkin_history;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStore_count() {
        return store_count;
    }

    /**
     * Returns the parsed list itself, or null when the key was absent.
     */
    public ArrayList<CheckInHistoryItem> getCheckin_history() {
        return checkin_history;
    }

    @Override
    public String toString() {
        return "CheckInData{" +
                "date='" + date + '\'' +
                ", store_count=" + store_count +
                ", checkin_history=" + checkin_history +
                '}';
    }
}
