/*
 * Callback that receives one boolean each time a checked state changes.
 */
package com.branebex.isdrm.sales.flow;

public interface CheckedChangeListener {

    void onCheckedChanged(boolean flag);
}
