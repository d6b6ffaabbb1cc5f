package com.branebex.isdrm.sales.pojos;

/**
 * The values sent as query parameters to the premium calculation: product price, category id and
 * the warranty duration.
 */
public class CalcPremiumRequest {

    /**
     * Only getters are public. The fields can still be written from within this package. Because
     * price is a float it keeps about 7 significant digits, so a value such as 123456.78 is not
     * stored exactly.
     */
    float price;
    int category;
    int duration;

    public CalcPremiumRequest(float price, int category, int duration) {
        this.price = price;
        this.category = category;
        this.duration = duration;
    }

    public float getPrice() {
        return price;
    }

    public int getCategory() {
        return category;
    }

    public int getDuration() {
        return duration;
    }
}
