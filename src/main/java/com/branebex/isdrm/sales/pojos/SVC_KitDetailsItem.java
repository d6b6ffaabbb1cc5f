/*
 * Holds a sold kit's product for display and is filled only through its constructor, because
 * nothing here maps it from JSON. Each field is a primitive or a String, so Java serialization
 * needs nothing further. The purchase date is the only value that can change after construction.
 */
package com.branebex.isdrm.sales.pojos;

import java.io.Serializable;

/**
 * A sold kit's product as shown on screen: the ids from the server with the category, brand and
 * model names beside them.
 */
public class SVC_KitDetailsItem implements Serializable {

    /**
     * itemid, category, brand and model have no getters, so only code in this package can read
     * these ids.
     */
    int itemid;
    int category;
    /**
     * categoryName, brandName and modelname are the display names for the ids beside them,
     * supplied by whoever builds the item.
     */
    String categoryName;
    int brand;
    String brandName;
    int model;
    String modelname;
    String purchasedate;
    String serialnumber;
    String invoice;
    float price;

    public SVC_KitDetailsItem(int itemid, int category, String categoryName, int brand, String brandName, int model,
                              String modelname, String purchasedate, String serialnumber, String invoice, float price) {
        this.itemid = itemid;
        this.category = category;
        this.categoryName = categoryName;
        this.brand = brand;
        this.brandName = brandName;
        this.model = model;
        this.modelname = modelname;
        this.purchasedate = purchasedate;
        this.serialnumber = serialnumber;
        this.invoice = invoice;
        this.price = price;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModelname() {
        return modelname;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    /**
     * purchasedate is the only field that can change after construction, for example to replace
     * the server's text with a reformatted date.
     */
    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public String getInvoice() {
        return invoice;
    }

    public float getPrice() {
        return price;
    }
}
