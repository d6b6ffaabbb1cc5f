/*
 * Gathers what is submitted for a store check-in. That covers the store id and name, coordinates,
 * an image, branding answers, retailer status, a visit summary and a follow-up date and time, and
 * Gson serialises them under the keys shown. Callers build it with one of two constructors or the
 * no-argument one plus setters. The two argument constructors take latitude and longitude in
 * opposite orders, so the argument positions matter.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckInSubmitRequest implements Serializable {

    /**
     * Defaults to false, and neither argument constructor touches it. It is serialised as false
     * unless setISD is called.
     */
    @Expose
    @SerializedName("isISD")
    private boolean isISD = false;

    @Expose
    @SerializedName("store")
    int store;

    @Expose
    @SerializedName("store_name")
    String store_name;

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
     * No constructor sets this flag. It stays false until setBranebex_branding_choosen is called,
     * independently of branebex_branding.
     */
    @Expose
    @SerializedName("branebex_branding_choosen")
    boolean branebex_branding_choosen;

    @Expose
    @SerializedName("branding_image")
    String branding_image;

    /**
     * Plain int whose meaning is not checked here; 0 is what any constructor that skips it leaves.
     */
    @Expose
    @SerializedName("retailer_status")
    int retailer_status;

    @Expose
    @SerializedName("visit_summary")
    String visit_summary;

    /**
     * Date and time are kept as free-form strings; no format is parsed or enforced in this class.
     */
    @Expose
    @SerializedName("follow_up_date")
    String follow_up_date;

    @Expose
    @SerializedName("follow_up_time")
    String follow_up_time;

    /**
     * Leaves numbers at 0, booleans false and strings null, for filling through the setters.
     */
    public CheckInSubmitRequest() {

    }

    /**
     * Takes latitude before longitude. For example, (5, "A", 12.9, 77.6, img) stores latitude 12.9
     * and longitude 77.6.
     */
    public CheckInSubmitRequest(int store, String store_name, double latitude, double longitude,  String image) {
        this.store = store;
        this.store_name = store_name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.image = image;
    }

    /**
     * Takes longitude before latitude, the reverse of the shorter constructor. The same (5, "A",
     * 12.9, 77.6, …) here stores longitude 12.9 and latitude 77.6. isISD and
     * branebex_branding_choosen stay false.
     */
    public CheckInSubmitRequest(int store, String store_name, double longitude, double latitude, String image, boolean branebex_branding, String branding_image, int retailer_status, String visit_summary, String follow_up_date, String follow_up_time) {
        this.store = store;
        this.store_name = store_name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.image = image;
        this.branebex_branding = branebex_branding;
        this.branding_image = branding_image;
        this.retailer_status = retailer_status;
        this.visit_summary = visit_summary;
        this.follow_up_date = follow_up_date;
        this.follow_up_time = follow_up_time;
    }

    public boolean isISD() {
        return isISD;
    }

    public void setISD(boolean ISD) {
        isISD = ISD;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    /**
     * Uses camelCase unlike the other accessors but reads and writes the store_name field.
     */
    public String getStoreName() {
        return store_name;
    }

    public void setStoreName(String store_name) {
        this.store_name = store_name;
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

    public boolean isBranebex_branding_choosen() {
        return branebex_branding_choosen;
    }

    public void setBranebex_branding_choosen(boolean branebex_branding_choosen) {
        this.branebex_branding_choosen = branebex_branding_choosen;
    }

    public String getBranding_image() {
        return branding_image;
    }

    public void setBranding_image(String branding_image) {
        this.branding_image = branding_image;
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

    /**
     * isISD, store_name and branebex_branding_choosen are left out of this string.
     */
    @Override
    public String toString() {
        return "CheckInSubmitRequest{" +
                "store=" + store +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", image='" + image + '\'' +
                ", branebex_branding=" + branebex_branding +
                ", branding_image='" + branding_image + '\'' +
                ", retailer_status=" + retailer_status +
                ", visit_summary='" + visit_summary + '\'' +
                ", follow_up_date='" + follow_up_date + '\'' +
                ", follow_up_time='" + follow_up_time + '\'' +
                '}';
    }
}
