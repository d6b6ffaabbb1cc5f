/*
 * Contract for the shared sell-kit flow data: getters and setters for the customer, payment detail
 * and product, a starting step number, and the assembled full-step data.
 */
package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.sellkitspojos.Customer;
import com.branebex.isdrm.sales.pojos.sellkitspojos.PaymentDetail;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Product;
import com.branebex.isdrm.sales.pojos.sellkitspojos.SellKitFullStep;

public interface ProductStore {

    Customer getCustomerData();

    PaymentDetail getPaymentDetail();

    Product getProduct();

    void setCustomerData(Customer customer);

    void setPaymentDetail(PaymentDetail paymentDetail);

    void setProduct(Product product);

    void setStartedStep(int StartedStep);

    SellKitFullStep getFullData();

    /**
     * Derives final-submission upload data from the full-step object it is given, such as the one
     * getFullData returns.
     */
    SellKitFullStep.Upload_FinalSubmissionData getUploadFinalSubmissionData(SellKitFullStep sellKitFullStep);
}
