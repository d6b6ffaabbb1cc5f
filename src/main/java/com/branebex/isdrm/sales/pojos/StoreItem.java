/*
 * Implements SpinnerItem2 with fixed results: getName returns null and getValue returns zero.
 */
package com.branebex.isdrm.sales.pojos;

import com.branebex.isdrm.sales.flow.SpinnerItem2;

public class StoreItem implements SpinnerItem2
{

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getValue() {
        return 0;
    }
}
