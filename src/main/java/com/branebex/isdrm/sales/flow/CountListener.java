/*
 * Callback that passes an integer count to its implementer on each call.
 */
package com.branebex.isdrm.sales.flow;

public interface CountListener {
    void onCountChanged(int count);
}
