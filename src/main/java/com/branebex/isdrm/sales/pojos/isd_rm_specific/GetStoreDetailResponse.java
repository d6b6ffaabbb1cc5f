/*
 * Gson reads one store's details into getter-backed fields plus a public payment_details object.
 * phone_nos uses the PhoneNo type from CreateStoreRequest, so store details and store creation
 * share one phone entry shape. Any field whose key is missing stays null. The class implements
 * Serializable, and so does its nested PaymentDetails.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one store's details, as loaded before editing it, checking in or punching sales
 * there.
 */
public class GetStoreDetailResponse implements Serializable {

    /**
     * store_id and slug are two separate values, each kept as text exactly as sent.
     */
    @Expose
    @SerializedName("store_id")
    String store_id;

    @Expose
    @SerializedName("slug")
    String slug;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("address")
    String address;

    @Expose
    @SerializedName("state")
    String state;

    @Expose
    @SerializedName("city")
    String city;

    /**
     * The pincode stays a String, which keeps any leading zeros.
     */
    @Expose
    @SerializedName("pincode")
    String pincode;

    @Expose
    @SerializedName("email")
    String email;

    /**
     * This list is null, not empty, when the reply has no phone_nos key.
     */
    @Expose
    @SerializedName("phone_nos")
    List<CreateStoreRequest.PhoneNo> phone_nos;

    /**
     * This has no getter and is read directly. It is null when the reply has no payment_details,
     * so check it before reading cheque_scan.
     */
    @Expose
    @SerializedName("payment_details")
    public PaymentDetails payment_details;

    /**
     * The uploaded cheque image: its id and its URL.
     */
    public static class PaymentDetails implements Serializable {
        /**
         * This is an int, so a missing cheque_scan reads 0.
         */
        @Expose
        @SerializedName("cheque_scan")
        public int cheque_scan;

        @Expose
        @SerializedName("cheque_scan_url")
        public String cheque_scan_url;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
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

    public String getPincode() {
        return pincode;
    }

    public String getEmail() {
        return email;
    }

    public List<CreateStoreRequest.PhoneNo> getPhone_nos() {
        return phone_nos;
    }

    /**
     * This leaves out payment_details, so the cheque data never shows up in this text.
     */
    @Override
    public String toString() {
        return "GetStoreDetailResponse{" +
                "store_id='" + store_id + '\'' +
                ", slug='" + slug + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", pincode='" + pincode + '\'' +
                ", email='" + email + '\'' +
                ", phone_nos=" + phone_nos +
                '}';
    }
}
