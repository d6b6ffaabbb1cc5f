/*
 * Holds one product's details and moves them between Android components through a Parcel. The
 * details are category, brand, serial number, purchase date, invoice flag, price, model name and
 * an invoice Bitmap. writeToParcel writes the eight fields in declaration order, and the Parcel
 * constructor, which CREATOR calls, reads them back in that same order. The getters and setters
 * give plain access to each field.
 */
package com.branebex.isdrm.sales.pojos;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class SVC_SellAddProductRcvItem implements Parcelable {

    String productCategory;
    String brand;
    String serialNumber;
    String purchaseDate;
    /**
     * Because the field starts with "is", the accessors are isInvoiceAvailable() and
     * setInvoiceAvailable. The flag is set on its own and is not tied to whether invoiceImage is
     * null.
     */
    boolean isInvoiceAvailable;
    float price;
    String modelName;
    /**
     * A Bitmap is itself Parcelable and is written with its pixel data. The parcel's size
     * therefore grows with the image.
     */
    Bitmap invoiceImage;

    public SVC_SellAddProductRcvItem(String productCategory, String brand, String serialNumber, String purchaseDate, boolean isInvoiceAvailable, float price, String modelName, Bitmap invoiceImage) {
        this.productCategory = productCategory;
        this.brand = brand;
        this.serialNumber = serialNumber;
        this.purchaseDate = purchaseDate;
        this.isInvoiceAvailable = isInvoiceAvailable;
        this.price = price;
        this.modelName = modelName;
        this.invoiceImage = invoiceImage;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public boolean isInvoiceAvailable() {
        return isInvoiceAvailable;
    }

    public void setInvoiceAvailable(boolean invoiceAvailable) {
        isInvoiceAvailable = invoiceAvailable;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Bitmap getInvoiceImage() {
        return invoiceImage;
    }

    public void setInvoiceImage(Bitmap invoiceImage) {
        this.invoiceImage = invoiceImage;
    }

    protected SVC_SellAddProductRcvItem(Parcel in) {
        productCategory = in.readString();
        brand = in.readString();
        serialNumber = in.readString();
        purchaseDate = in.readString();
        // A Parcel has no boolean here, so one byte stands in for it. writeToParcel stores 1 for
        // true and 0 for false, and any nonzero byte reads back as true.
        isInvoiceAvailable = in.readByte() != 0;
        price = in.readFloat();
        modelName = in.readString();
        // Passing Bitmap's class loader lets readParcelable find the Bitmap creator. A null image
        // written by writeParcelable comes back as null.
        invoiceImage = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productCategory);
        dest.writeString(brand);
        dest.writeString(serialNumber);
        dest.writeString(purchaseDate);
        dest.writeByte((byte) (isInvoiceAvailable ? 1 : 0));
        dest.writeFloat(price);
        dest.writeString(modelName);
        // flags is passed on so the Bitmap is written with the same write flags as this object.
        dest.writeParcelable(invoiceImage, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SVC_SellAddProductRcvItem> CREATOR = new Parcelable.Creator<SVC_SellAddProductRcvItem>() {
        @Override
        public SVC_SellAddProductRcvItem createFromParcel(Parcel in) {
            return new SVC_SellAddProductRcvItem(in);
        }

        @Override
        public SVC_SellAddProductRcvItem[] newArray(int size) {
            return new SVC_SellAddProductRcvItem[size];
        }
    };

    @Override
    public String toString() {
        return "SVC_SellAddProductRcvItem{" +
                "productCategory='" + productCategory + '\'' +
                ", brand='" + brand + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", purchaseDate='" + purchaseDate + '\'' +
                ", isInvoiceAvailable=" + isInvoiceAvailable +
                ", price=" + price +
                ", modelName='" + modelName + '\'' +
                ", invoiceImage=" + invoiceImage +
                '}';
    }
}
