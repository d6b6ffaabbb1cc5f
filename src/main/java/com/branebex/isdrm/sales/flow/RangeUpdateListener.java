package com.branebex.isdrm.sales.flow;

public interface RangeUpdateListener {
    /**
     * Gives the bounds and the current value in one call.
     */
    void onRangeUpdated(String string, int minValue, int maxValue, int currentValue);
}
