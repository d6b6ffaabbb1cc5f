/*
 * Callback with no arguments for implementers to react to a confirmation.
 */
package com.branebex.isdrm.sales.flow;

public interface ConfirmListener {

    void onConfirmed();
}
