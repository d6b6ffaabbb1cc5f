/*
 * Callback with three events: a page selected, a page removed by index, and finished.
 */
package com.branebex.isdrm.sales.flow;

public interface PageListener {

    void onPageSelected(int pageIndex);

    void onPageRemoved(int pageIndex);

    void onFinished();
}
