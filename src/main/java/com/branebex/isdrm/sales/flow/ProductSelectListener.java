/*
 * Callback that receives one searched product item when a selection is reported.
 */
package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.SearchedProductItem;

public interface ProductSelectListener {

    void onProductSelected(SearchedProductItem searchedProductItem);
}
