/*
 * Carries a new lead to the server: the constructor copies each argument into a field, and Gson
 * writes each field under the key in its annotation. Nothing is checked or converted on the way.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a new lead. customer_interest is sent as 1 for yes and 0 for no.
 */
public class LeadSubmitRequest implements Serializable {

    @Expose
    @SerializedName("firstname")
    String firstname;

    @Expose
    @SerializedName("lastname")
    String lastname;

    @Expose
    @SerializedName("city")
    String city;

    @Expose
    @SerializedName("state")
    String state;

    @Expose
    @SerializedName("address")
    String address;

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
     * A long, so a ten-digit number such as 9876543210 fits; the int limit is 2147483647.
     */
    @Expose
    @SerializedName("mobile")
    long mobile;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("customer_interest")
    int customer_interest;

    /**
     * Arguments are taken by position and most are Strings, so swapping two of them, such as city
     * and state, still compiles and sends the wrong values.
     */
    public LeadSubmitRequest(String firstname, String lastname, String city, String state, String address,
                             String product_category, String product_model, String product_purchased_on,
                             long mobile, String email, String image, int customer_interest) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.city = city;
        this.state = state;
        this.address = address;
        this.product_category = product_category;
        this.product_model = product_model;
        this.product_purchased_on = product_purchased_on;
        this.mobile = mobile;
        this.email = email;
        this.image = image;
        this.customer_interest = customer_interest;
    }
}
