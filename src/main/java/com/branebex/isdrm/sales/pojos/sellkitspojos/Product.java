/*
 * Holds what the product step collects, with setters for editing in place. SellKitFullStep copies
 * it field by field into the sale body, where category and brand go as their ids and userId goes
 * as seller.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import java.io.Serializable;

/**
 * The product entered in the second step of the sell flow. invoiceHashReference is the URL of the
 * uploaded invoice image, imageBitmapAddress the local path of the photo.
 */
public class Product implements Serializable {

    /**
     * Whole Category and Brand objects are kept rather than just their ids; both are Serializable,
     * so a Product can be serialized along with them.
     */
    Category productCategory;
    Brand brand;
    String modelName;
    String purchaseDate;
    String serialNumber;
    float price;
    /**
     * Not copied into the sale body; only the invoice reference is sent, as invoiceimage.
     */
    String imageBitmapAddress;
    String invoiceHashReference;
    String invoiceNo;
    /**
     * Has a getter but no setter, so it is fixed when the Product is built.
     */
    String userId;

    /**
     * Ten positional arguments, seven of them Strings, so swapped Strings still compile and land
     * in the wrong fields.
     */
    public Product(Category productCategory, Brand brand, String modelName, String purchaseDate, String serialNumber,
                   float price, String imageBitmapAddress, String invoiceHashReference, String invoiceNo, String userId) {
        this.productCategory = productCategory;
        this.brand = brand;
        this.modelName = modelName;
        this.purchaseDate = purchaseDate;
        this.serialNumber = serialNumber;
        this.price = price;
        this.imageBitmapAddress = imageBitmapAddress;
        this.invoiceHashReference = invoiceHashReference;
        this.invoiceNo = invoiceNo;
        this.userId = userId;
    }

    public Category getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(Category productCategory) {
        this.productCategory = productCategory;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getImageBitmapAddress() {
        return imageBitmapAddress;
    }

    public void setImageBitmapAddress(String imageBitmapAddress) {
        this.imageBitmapAddress = imageBitmapAddress;
    }

    public String getInvoiceHashReference() {
        return invoiceHashReference;
    }

    /**
     * The setter's name differs from the field's; it writes invoiceHashReference, the value that
     * getInvoiceHashReference reads.
     */
    public void setInvoiceImageHashReference(String invoiceHashReference) {
        this.invoiceHashReference = invoiceHashReference;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getUserId() {
        return userId;
    }
}
