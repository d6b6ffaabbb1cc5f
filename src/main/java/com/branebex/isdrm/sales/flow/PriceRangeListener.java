package com.branebex.isdrm.sales.flow;

public interface PriceRangeListener {
    /**
     * Reports the picked date as formatted text together with its year, month (from 0) and day.
     */
    void onPriceRangeSet(String date, int year, int month, int day);
}
