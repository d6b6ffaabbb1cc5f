/*
 * Describes one performance row filled by Gson: a month label, two sold-kit counts, an amount, a
 * store name and id, and a list of serial numbers. getKits_sold_count is the only accessor with
 * logic. It falls back to kits_sold when kits_sold_count is 0, so a count comes back whichever of
 * the two keys the data carries.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SVC_PerformanceItem implements Serializable{

    @Expose
    @SerializedName("month")
    String month;

    @Expose
    @SerializedName("kits_sold")
    int kits_sold;

    /**
     * Gson leaves this at 0 when the "kits_sold_count" key is absent, and getKits_sold_count
     * treats 0 as unset.
     */
    @Expose
    @SerializedName("kits_sold_count")
    int kits_sold_count;

    /**
     * The amount is a float, so only about seven significant digits are kept.
     */
    @Expose
    @SerializedName("amount")
    float amount;

    @Expose
    @SerializedName("store_name")
    String store_name;

    @Expose
    @SerializedName("store_id")
    String store_id;

    /**
     * The list reference is stored and returned as is. It stays null if the key is absent.
     */
    @Expose
    @SerializedName("serial_numbers")
    ArrayList<String> serial_numbers;

    public SVC_PerformanceItem(String month, int kits_sold, int kits_sold_count, float amount, String store_name, String store_id, ArrayList<String> serial_numbers) {
        this.month = month;
        this.kits_sold = kits_sold;
        this.kits_sold_count = kits_sold_count;
        this.amount = amount;
        this.store_name = store_name;
        this.store_id = store_id;
        this.serial_numbers = serial_numbers;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getKits_sold() {
        return kits_sold;
    }

    public void setKits_sold(int kits_sold) {
        this.kits_sold = kits_sold;
    }

    /**
     * Example: kits_sold 7 with kits_sold_count 0 returns 7, and kits_sold 7 with kits_sold_count
     * 4 returns 4. A real count of 0 cannot be told apart from a missing one, so 0 always yields
     * kits_sold. getKits_sold still returns the raw field.
     */
    public int getKits_sold_count() {
        if(kits_sold_count == 0) return kits_sold;
        else return kits_sold_count;
    }

    public void setKits_sold_count(int kits_sold_count) {
        this.kits_sold_count = kits_sold_count;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public ArrayList<String> getSerial_numbers() {
        return serial_numbers;
    }

    public void setSerial_numbers(ArrayList<String> serial_numbers) {
        this.serial_numbers = serial_numbers;
    }

    @Override
    public String toString() {
        // store_id is printed without quotes even though it is a String, unlike store_name.
        return "SVC_PerformanceItem{" +
                "month='" + month + '\'' +
                ", kits_sold=" + kits_sold +
                ", kits_sold_count=" + kits_sold_count +
                ", amount=" + amount +
                ", store_name='" + store_name + '\'' +
                ", store_id=" + store_id +
                ", serial_numbers=" + serial_numbers +
                '}';
    }
}
