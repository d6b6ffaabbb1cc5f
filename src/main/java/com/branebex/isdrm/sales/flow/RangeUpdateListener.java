package com.branebex.isdrm.sales.flow;

public interface RangeUpdateListener {
    /**
     * Reports the picked time as formatted text together with its hour and minute; the last value
     * is always 0.
     */
    void onRangeUpdated(String time, int hour, int minute, int unused);
}
