package com.branebex.isdrm.sales.flow;

public interface ResultListener {

    /**
     * The message and id are read together with the success flag.
     */
    void onResult(boolean result, String message, String id);
}
