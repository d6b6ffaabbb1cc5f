/*
 * Models one follow-up entry for a store visit as Gson maps it from JSON: store identity,
 * location, visit time, images, a branding flag, a status code and the scheduled follow-up date
 * and time. Every field except isCheckedIn comes in through the long constructor or through Gson.
 * isCheckedIn is set separately through setCheckedIn and, being annotated, also travels in JSON.
 * Dates and times stay as raw strings, and nothing here parses or checks them.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RM_FollowUpsItem implements Serializable {

    @Expose
    @SerializedName("id")
    int id;

    /**
     * Two accessor pairs, getSlug/setSlug and getStore_slug/setStore_slug, both read and write
     * this one field, so a change through either is seen by both.
     */
    @Expose
    @SerializedName("store_slug")
    String store_slug;

    @Expose
    @SerializedName("address")
    String address;

    /**
     * store and store_name are separate JSON keys kept in separate fields; nothing here derives
     * one from the other.
     */
    @Expose
    @SerializedName("store")
    String store;

    @Expose
    @SerializedName("store_name")
    String store_name;

    @Expose
    @SerializedName("visited_timestamp")
    String visited_timestamp;

    /**
     * Coordinates are doubles, so a JSON object without them yields 0.0 for both, a position a
     * caller cannot tell apart from a real one by type alone.
     */
    @Expose
    @SerializedName("longitude")
    double longitude;

    @Expose
    @SerializedName("latitude")
    double latitude;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("branebex_branding")
    boolean branebex_branding;

    /**
     * retailer_status is a numeric code whose meaning is not defined in this class.
     */
    @Expose
    @SerializedName("retailer_status")
    int retailer_status;

    @Expose
    @SerializedName("visit_summary")
    String visit_summary;

    @Expose
    @SerializedName("follow_up_date")
    String follow_up_date;

    @Expose
    @SerializedName("follow_up_time")
    String follow_up_time;

    @Expose
    @SerializedName("branding_image")
    String branding_image;

    @Expose
    @SerializedName("isCheckedIn")
    private boolean isCheckedIn = false;


    /**
     * Fifteen positional parameters, several of them Strings in a row (store_slug, address, store,
     * store_name, visited_timestamp), so the compiler cannot catch swapped arguments. isCheckedIn
     * is not among them and starts false.
     */
    public RM_FollowUpsItem(int id, String store_slug, String address, String store, String store_name, String visited_timestamp, double longitude, double latitude, String image, boolean branebex_branding, int retailer_status, String visit_summary, String follow_up_date, String follow_up_time, String branding_image) {
        this.id = id;
        this.store_slug = store_slug;
        this.address = address;
        this.store = store;
        this.store_name = store_name;
        this.visited_timestamp = visited_timestamp;
        this.longitude = longitude;
        this.latitude = latitude;
        this.image = image;
        this.branebex_branding = branebex_branding;
        this.retailer_status = retailer_status;
        this.visit_summary = visit_summary;
        this.follow_up_date = follow_up_date;
        this.follow_up_time = follow_up_time;
        this.branding_image = branding_image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSlug() {
        return store_slug;
    }

    public void setSlug(String store_slug) {
        this.store_slug = store_slug;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getVisited_timestamp() {
        return visited_timestamp;
    }

    public void setVisited_timestamp(String visited_timestamp) {
        this.visited_timestamp = visited_timestamp;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isBranebex_branding() {
        return branebex_branding;
    }

    public void setBranebex_branding(boolean branebex_branding) {
        this.branebex_branding = branebex_branding;
    }

    public int getRetailer_status() {
        return retailer_status;
    }

    public void setRetailer_status(int retailer_status) {
        this.retailer_status = retailer_status;
    }

    public String getVisit_summary() {
        return visit_summary;
    }

    public void setVisit_summary(String visit_summary) {
        this.visit_summary = visit_summary;
    }

    public String getFollow_up_date() {
        return follow_up_date;
    }

    public void setFollow_up_date(String follow_up_date) {
        this.follow_up_date = follow_up_date;
    }

    public String getFollow_up_time() {
        return follow_up_time;
    }

    public void setFollow_up_time(String follow_up_time) {
        this.follow_up_time = follow_up_time;
    }

    public String getBranding_image() {
        return branding_image;
    }

    public void setBranding_image(String branding_image) {
        this.branding_image = branding_image;
    }

    public String getStore_slug() {
        return store_slug;
    }

    public void setStore_slug(String store_slug) {
        this.store_slug = store_slug;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    /**
     * The output omits store_name and isCheckedIn even though both are JSON fields.
     */
    @Override
    public String toString() {
        return "RM_FollowUpsItem{" +
                "id=" + id +
                ", store_slug='" + store_slug + '\'' +
                ", address='" + address + '\'' +
                ", store='" + store + '\'' +
                ", visited_timestamp='" + visited_timestamp + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", image='" + image + '\'' +
                ", branebex_branding=" + branebex_branding +
                ", retailer_status=" + retailer_status +
                ", visit_summary='" + visit_summary + '\'' +
                ", follow_up_date='" + follow_up_date + '\'' +
                ", follow_up_time='" + follow_up_time + '\'' +
                ", branding_image='" + branding_image + '\'' +
                '}';
    }
}
