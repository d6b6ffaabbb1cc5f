/*
 * Holds one lead as read back from the server: Gson fills each field from the JSON key in its
 * annotation, and the getters hand the values out unchanged. There are no setters, so values stay
 * as parsed.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one lead in the promoter's lead list.
 */
public class LeadListItemData implements Serializable {

    @Expose
    @SerializedName("firstname")
    String firstname;

    @Expose
    @SerializedName("lastname")
    String lastname;

    /**
     * A long, since a ten-digit number such as 9876543210 is past the int limit of 2147483647.
     */
    @Expose
    @SerializedName("mobile")
    long mobile;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("address")
    String address;

    @Expose
    @SerializedName("state")
    String state;

    @Expose
    @SerializedName("city")
    String city;

    @Expose
    @SerializedName("product_category")
    String product_category;

    @Expose
    @SerializedName("product_model")
    String product_model;

    @Expose
    @SerializedName("product_purchased_on")
    String product_purchased_on;

    /**
     * Read as a JSON boolean here, while LeadSubmitRequest sends the same key as the int 1 or 0.
     */
    @Expose
    @SerializedName("customer_interest")
    boolean customer_interest;

    @Expose
    @SerializedName("image")
    String image;

    /**
     * Kept as raw text; no date parsing happens here.
     */
    @Expose
    @SerializedName("updated_at")
    String updated_at;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public long getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getProduct_category() {
        return product_category;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getProduct_purchased_on() {
        return product_purchased_on;
    }

    public boolean isCustomer_interest() {
        return customer_interest;
    }

    public String getImage() {
        return image;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
