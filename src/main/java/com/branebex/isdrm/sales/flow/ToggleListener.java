/*
 * Callback that receives one boolean flag each time a toggle is reported.
 */
package com.branebex.isdrm.sales.flow;

public interface ToggleListener {
    void onToggled(boolean flag);
}
