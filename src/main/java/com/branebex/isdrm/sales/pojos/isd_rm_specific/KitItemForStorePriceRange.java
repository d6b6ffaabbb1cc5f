/*
 * Holds one kit entry for a store's price range as Gson reads it from JSON, with each JSON key
 * bound to a field through @SerializedName. A list of these arrives inside
 * KitItemForStorePriceRangeWrapper. The isSelected flag is local state that a caller can toggle
 * through isSelected/setSelected; it is not part of the JSON mapping.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KitItemForStorePriceRange implements Serializable {

    /**
     * Flags such as status, is_active and is_verified are plain ints, not booleans, so a caller
     * compares them against numeric codes; a key missing from the JSON leaves the int at 0.
     */
    @Expose
    @SerializedName("status")
    int status;

    @Expose
    @SerializedName("activation_code")
    String activation_code;

    @Expose
    @SerializedName("store_id")
    int store_id;

    @Expose
    @SerializedName("is_active")
    int is_active;

    @Expose
    @SerializedName("warranty_type")
    int warranty_type;

    /**
     * amount is kept as a String, so any arithmetic or sorting by price needs the caller to parse
     * it first.
     */
    @Expose
    @SerializedName("amount")
    String amount;

    @Expose
    @SerializedName("warranty_id")
    String warranty_id;

    @Expose
    @SerializedName("is_verified")
    int is_verified;

    @Expose
    @SerializedName("id")
    int id;

    boolean isSelected = false;

    /**
     * The constructor has no parameter for isSelected, so every instance built here starts
     * unselected. Gson does not use this constructor, because the class has no no-arg constructor.
     */
    public KitItemForStorePriceRange(int status, String activation_code, int store_id, int is_active, int warranty_type, String amount, String warranty_id, int is_verified, int id) {
        this.status = status;
        this.activation_code = activation_code;
        this.store_id = store_id;
        this.is_active = is_active;
        this.warranty_type = warranty_type;
        this.amount = amount;
        this.warranty_id = warranty_id;
        this.is_verified = is_verified;
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActivation_code() {
        return activation_code;
    }

    public void setActivation_code(String activation_code) {
        this.activation_code = activation_code;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getWarranty_type() {
        return warranty_type;
    }

    public void setWarranty_type(int warranty_type) {
        this.warranty_type = warranty_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWarranty_id() {
        return warranty_id;
    }

    public void setWarranty_id(String warranty_id) {
        this.warranty_id = warranty_id;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(int is_verified) {
        this.is_verified = is_verified;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The string covers every JSON field but leaves out isSelected, so a selection change is not
     * visible in logs.
     */
    @Override
    public String toString() {
        return "KitItemForStorePriceRange{" +
                "status=" + status +
                ", activation_code='" + activation_code + '\'' +
                ", store_id=" + store_id +
                ", is_active=" + is_active +
                ", warranty_type=" + warranty_type +
                ", amount='" + amount + '\'' +
                ", warranty_id='" + warranty_id + '\'' +
                ", is_verified=" + is_verified +
                ", id=" + id +
                '}';
    }
}
