package com.branebex.isdrm.sales.flow;

public interface PriceRangeListener {
    /**
     * Reports the chosen price together with the bounds it was picked from.
     */
    void onPriceRangeSet(String string, int minPrice, int maxPrice, int selectedPrice);
}
