/*
 * Carries a summary of kit figures that Gson fills from seven JSON keys of the same names, each
 * held as a float. Every field has a getter and a setter, and toString lists all seven. Because
 * the fields are float, a whole count such as kits sold reads back as a value like 12.0. A caller
 * that shows an integer has to cast or round it. When Gson builds the object itself, a missing key
 * leaves its field at the default 0.0.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SVC_HomeKItsStatusAndCircleData implements Serializable {

    @Expose
    @SerializedName("kits_sold")
    float kits_sold;

    /**
     * The percentage is stored as sent. Nothing here derives it from kits_rejected and kits_sold,
     * or keeps the three consistent.
     */
    @Expose
    @SerializedName("kits_rejected_percentage")
    float kits_rejected_percentage;

    @Expose
    @SerializedName("fine_incurred")
    float fine_incurred;

    /**
     * A float keeps only about seven significant digits, so a large total such as 12345678.9
     * cannot be held exactly.
     */
    @Expose
    @SerializedName("total_active_kit_value")
    float total_active_kit_value;

    @Expose
    @SerializedName("kits_rejected")
    float kits_rejected;

    @Expose
    @SerializedName("kits_activated")
    float kits_activated;

    /**
     * This is a separate count. No code here adds it to kits_activated or checks it against
     * kits_sold.
     */
    @Expose
    @SerializedName("kits_partially_activated")
    float kits_partially_activated;

    /**
     * The arguments follow the field order. All seven are floats, so swapping two of them still
     * compiles and silently puts values in the wrong fields.
     */
    public SVC_HomeKItsStatusAndCircleData(float kits_sold, float kits_rejected_percentage, float fine_incurred, float total_active_kit_value, float kits_rejected, float kits_activated, float kits_partially_activated) {
        this.kits_sold = kits_sold;
        this.kits_rejected_percentage = kits_rejected_percentage;
        this.fine_incurred = fine_incurred;
        this.total_active_kit_value = total_active_kit_value;
        this.kits_rejected = kits_rejected;
        this.kits_activated = kits_activated;
        this.kits_partially_activated = kits_partially_activated;
    }

    public float getKits_sold() {
        return kits_sold;
    }

    public void setKits_sold(float kits_sold) {
        this.kits_sold = kits_sold;
    }

    public float getKits_rejected_percentage() {
        return kits_rejected_percentage;
    }

    public void setKits_rejected_percentage(float kits_rejected_percentage) {
        this.kits_rejected_percentage = kits_rejected_percentage;
    }

    public float getFine_incurred() {
        return fine_incurred;
    }

    public void setFine_incurred(float fine_incurred) {
        this.fine_incurred = fine_incurred;
    }

    public float getTotal_active_kit_value() {
        return total_active_kit_value;
    }

    public void setTotal_active_kit_value(float total_active_kit_value) {
        this.total_active_kit_value = total_active_kit_value;
    }

    public float getKits_rejected() {
        return kits_rejected;
    }

    public void setKits_rejected(float kits_rejected) {
        this.kits_rejected = kits_rejected;
    }

    public float getKits_activated() {
        return kits_activated;
    }

    public void setKits_activated(float kits_activated) {
        this.kits_activated = kits_activated;
    }

    public float getKits_partially_activated() {
        return kits_partially_activated;
    }

    public void setKits_partially_activated(float kits_partially_activated) {
        this.kits_partially_activated = kits_partially_activated;
    }

    @Override
    public String toString() {
        // Each float prints with Java's default formatting, so a value of 5 shows as 5.0.
        return "SVC_HomeKItsStatusAndCircleData{" +
                "kits_sold=" + kits_sold +
                ", kits_rejected_percentage=" + kits_rejected_percentage +
                ", fine_incurred=" + fine_incurred +
                ", total_active_kit_value=" + total_active_kit_value +
                ", kits_rejected=" + kits_rejected +
                ", kits_activated=" + kits_activated +
                ", kits_partially_activated=" + kits_partially_activated +
                '}';
    }
}
