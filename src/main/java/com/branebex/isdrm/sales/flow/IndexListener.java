package com.branebex.isdrm.sales.flow;

public interface IndexListener {
    /**
     * Called with the code of the dialog that closed.
     */
    void onIndexSelected(int code);
}
