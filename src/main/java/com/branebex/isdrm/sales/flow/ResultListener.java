package com.branebex.isdrm.sales.flow;

public interface ResultListener {

    /**
     * Reports whether a range was chosen, with its start and end dates.
     */
    void onResult(boolean result, String startDate, String endDate);
}
