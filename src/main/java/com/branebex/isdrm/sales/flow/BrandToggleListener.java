/*
 * Callback that reports a brand together with its new checked state.
 */
package com.branebex.isdrm.sales.flow;

import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;

public interface BrandToggleListener {

    void onBrandToggled(Brand brand, boolean checked);
}
