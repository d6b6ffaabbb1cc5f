/*
 * Acts as the ProductStore that the sell flow's steps share: each step stores its own part through
 * the setters and reads the others through the getters, so all of them see the same objects. At
 * the end, getUploadFinalSubmissionData turns the collected parts into the one flat body posted
 * for the sale, held in the nested class. startedStep is only stored and returned here.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.ProductStore;

/**
 * The data of one run of the sell flow, shared by its three steps: customer, product and payment,
 * and the furthest step started.
 */
public class SellKitFullStep implements ProductStore {

    private Customer customer;
    private PaymentDetail paymentDetail;
    private Product product;
    /**
     * Defaults to 0 until setStartedStep is called.
     */
    private int startedStep;

    @Override
    public Customer getCustomerData() {
        return customer;
    }

    @Override
    public PaymentDetail getPaymentDetail() {
        return paymentDetail;
    }

    @Override
    public Product getProduct() {
        return product;
    }

    @Override
    public void setCustomerData(Customer customer) {
        this.customer = customer;
    }

    @Override
    public void setPaymentDetail(PaymentDetail paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    @Override
    public void setProduct(Product product) {
        this.product = product;
    }

    public int getStartedStep() {
        return startedStep;
    }

    @Override
    public void setStartedStep(int startedStep) {
        this.startedStep = startedStep;
    }

    /**
     * Returns this same object, not a copy, so changes made through it are seen by every step.
     */
    @Override
    public SellKitFullStep getFullData() {
        return this;
    }

    /**
     * Flattens the customer and product of the given flow into the body of the kit sale; the
     * payment detail goes as it is. Customer and product must both be set.
     */
    @Override
    public Upload_FinalSubmissionData getUploadFinalSubmissionData(SellKitFullStep sellKitFullStep) {
        // Reads from the argument, not from this object, so the fields of this instance play no
        // part in the result.
        Customer customer = sellKitFullStep.getCustomerData();
        Product product = sellKitFullStep.getProduct();
        Upload_FinalSubmissionData data = new Upload_FinalSubmissionData();

        data.customer_name = customer.getCustomerName();
        data.customer_phone = customer.getContact();
        data.customer_email = customer.getEmail();
        data.customer_address = customer.getAddress();
        // State, city and pin are taken as their name, name and value; if any of them is null, a
        // NullPointerException is thrown here.
        data.state = customer.getState().getName();
        data.city = customer.getCity().getName();
        data.pincode = customer.getPin().getValue();

        // Category goes as its int id, while brand is turned into text by concatenation: brand id
        // 7 becomes "7".
        data.category = product.getProductCategory().getCatid();
        data.brand = "" + product.getBrand().getBrandid();
        data.model = product.getModelName();
        data.purchasedate = product.getPurchaseDate();
        data.serialnumber = product.getSerialNumber();
        data.invoiceimage = product.getInvoiceHashReference();
        data.invoice_number = product.getInvoiceNo();
        data.price = product.getPrice();
        data.seller = product.getUserId();

        // The PaymentDetail object itself is placed in the body and is serialized nested under
        // payment.
        data.payment = sellKitFullStep.getPaymentDetail();
        return data;
    }

    /**
     * Body posted to sell a kit.
     */
    public static class Upload_FinalSubmissionData {
        @Expose
        @SerializedName("customer_name")
        String customer_name;

        @Expose
        @SerializedName("customer_phone")
        String customer_phone;

        @Expose
        @SerializedName("customer_email")
        String customer_email;

        @Expose
        @SerializedName("customer_address")
        String customer_address;

        @Expose
        @SerializedName("state")
        String state;

        @Expose
        @SerializedName("city")
        String city;

        /**
         * An int, taken from the Pin's getValue.
         */
        @Expose
        @SerializedName("pincode")
        int pincode;

        @Expose
        @SerializedName("category")
        int category;

        @Expose
        @SerializedName("brand")
        String brand;

        @Expose
        @SerializedName("model")
        String model;

        @Expose
        @SerializedName("purchasedate")
        String purchasedate;

        @Expose
        @SerializedName("serialnumber")
        String serialnumber;

        @Expose
        @SerializedName("invoiceimage")
        String invoiceimage;

        @Expose
        @SerializedName("invoice_number")
        String invoice_number;

        /**
         * The float price entered in the product step, copied unchanged.
         */
        @Expose
        @SerializedName("price")
        float price;

        @Expose
        @SerializedName("seller")
        String seller;

        @Expose
        @SerializedName("payment")
        PaymentDetail payment;
    }
}
