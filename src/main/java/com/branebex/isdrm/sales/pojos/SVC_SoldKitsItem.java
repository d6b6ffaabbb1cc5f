/*
 * Holds one sold kit record filled by Gson: customer name, address, status code and text, product
 * count, invoice number, creation date, contact number and serial number. Each field has a getter
 * and a setter, and toString lists them all. Several Java names differ from their JSON keys. The
 * @SerializedName values, not the field names, decide which key fills which field.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SVC_SoldKitsItem implements Serializable {

    @Expose
    @SerializedName("customer_name")
    String customer_name;

    @Expose
    @SerializedName("address")
    String address;

    /**
     * The JSON key contains a hyphen, "status-code", which cannot be a Java identifier. The
     * annotation maps it to status_code.
     */
    @Expose
    @SerializedName("status-code")
    int status_code;

    @Expose
    @SerializedName("product_count")
    int product_count;

    @Expose
    @SerializedName("invoice")
    int invoice;

    /**
     * Filled from the "created_at" key despite the field name. It is kept as the raw String and
     * never parsed into a date here.
     */
    @Expose
    @SerializedName("created_at")
    String purchase_date;

    /**
     * A long holds numbers past int's maximum of 2147483647, such as the ten-digit 9876543210.
     * Being numeric, it cannot keep a leading zero or a plus sign.
     */
    @Expose
    @SerializedName("contact")
    long contact;

    /**
     * Numeric field: the JSON value must be an integer within int range to be read into it.
     */
    @Expose
    @SerializedName("serial_no")
    int serial_no;

    @Expose
    @SerializedName("status")
    String status;

    public SVC_SoldKitsItem(String customer_name, String address, int status_code, int product_count, int invoice, String purchase_date, long contact, int serial_no, String status) {
        this.customer_name = customer_name;
        this.address = address;
        this.status_code = status_code;
        this.product_count = product_count;
        this.invoice = invoice;
        this.purchase_date = purchase_date;
        this.contact = contact;
        this.serial_no = serial_no;
        this.status = status;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public long getContact() {
        return contact;
    }

    public void setContact(long contact) {
        this.contact = contact;
    }

    public int getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(int serial_no) {
        this.serial_no = serial_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The label prints as "purchasedate", without the underscore the field name has.
        return "SVC_SoldKitsItem{" +
                "customer_name='" + customer_name + '\'' +
                ", address='" + address + '\'' +
                ", status_code=" + status_code +
                ", product_count=" + product_count +
                ", invoice=" + invoice +
                ", purchasedate='" + purchase_date + '\'' +
                ", contact=" + contact +
                ", serial_no=" + serial_no +
                ", status='" + status + '\'' +
                '}';
    }
}
