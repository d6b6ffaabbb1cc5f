/*
 * Holds the payment for a kit sale: a numeric payment id, a transaction id string, the amount, who
 * paid and a warranty type id. Gson maps each field to a JSON key, using camelCase for paymentId
 * and snake_case for the rest. The class only stores values, which are set through the constructor
 * or setters and read back through getters.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDetail implements Serializable {

    /**
     * Codes meant for payment_type; nothing in this class checks that the field holds 1 or 2, so
     * any int is stored as given.
     */
    public static final int PAYMENT_BY_CUSTOMER = 1;
    public static final int PAYMENT_BY_SELF = 2;

    @Expose
    @SerializedName("paymentId")
    long paymentId;

    @Expose
    @SerializedName("transaction_id")
    String transactionId;

    /**
     * A float keeps only about seven significant digits, so large amounts or long decimal parts
     * are rounded when stored.
     */
    @Expose
    @SerializedName("amount")
    float amount;

    @Expose
    @SerializedName("payment_type")
    int payment_type;

    @Expose
    @SerializedName("warranty_type_id")
    int warrantyTypeId;

    public PaymentDetail(long paymentId, String transactionId, float amount, int payment_type,
                         int warrantyTypeId) {
        this.paymentId = paymentId;
        this.transactionId = transactionId;
        this.amount = amount;
        this.payment_type = payment_type;
        this.warrantyTypeId = warrantyTypeId;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getWarrantyTypeId() {
        return warrantyTypeId;
    }

    public void setWarrantyTypeId(int warrantyTypeId) {
        this.warrantyTypeId = warrantyTypeId;
    }

    @Override
    public String toString() {
        return "PaymentDetail{" +
                "paymentId=" + paymentId +
                ", transactionId='" + transactionId + '\'' +
                ", amount=" + amount +
                ", payment_type=" + payment_type +
                ", warrantyTypeId=" + warrantyTypeId +
                '}';
    }
}
