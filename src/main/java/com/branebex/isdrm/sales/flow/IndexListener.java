package com.branebex.isdrm.sales.flow;

public interface IndexListener {
    /**
     * Called with the position of the item the user picked.
     */
    void onIndexSelected(int index);
}
