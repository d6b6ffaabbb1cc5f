/*
 * Gson reads a sold kit's detail as a single "product" object. Every value is reached through
 * getProduct() and then the nested getters. If the reply has no "product" key, getProduct()
 * returns null.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one sold kit's detail. brand and model are text: either a numeric id or a name
 * typed in when the kit was sold.
 */
public class SoldKitDetail implements Serializable {

    @Expose
    @SerializedName("product")
    Product product;

    public Product getProduct() {
        return product;
    }

    /**
     * id, category and price are primitives, so a missing key leaves 0 rather than null. The text
     * fields stay null.
     */
    public static class Product implements Serializable {
        @Expose
        @SerializedName("id")
        int id;

        @Expose
        @SerializedName("category")
        int category;

        /**
         * This is a String so that it can hold either a numeric id such as "12" or a typed-in
         * name. A caller that needs the number must tell the two apart before parsing.
         */
        @Expose
        @SerializedName("brand")
        String brand;

        /**
         * This follows the same rule as brand: it is either a numeric model id in text form or a
         * model name entered by hand.
         */
        @Expose
        @SerializedName("model")
        String model;

        @Expose
        @SerializedName("purchasedate")
        String purchasedate;

        @Expose
        @SerializedName("serialnumber")
        String serialnumber;

        /**
         * This is kept exactly as sent; nothing here turns it into an image or a URL.
         */
        @Expose
        @SerializedName("invoiceimage")
        String invoiceimage;

        @Expose
        @SerializedName("price")
        float price;

        public int getId() {
            return id;
        }

        public int getCategory() {
            return category;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getPurchasedate() {
            return purchasedate;
        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getInvoiceimage() {
            return invoiceimage;
        }

        public float getPrice() {
            return price;
        }
    }
}
