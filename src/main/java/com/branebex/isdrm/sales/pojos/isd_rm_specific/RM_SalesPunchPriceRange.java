/*
 * Holds a price band by id and bounds; the spinner shows the bounds as text and reports the id as
 * its value.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.util.ArrayList;

/**
 * A kit price band offered in the RM sales punch spinner, shown as "min - max".
 */
public class RM_SalesPunchPriceRange implements SpinnerItem2 {

    int id;
    float minValue;
    float maxValue;

    public RM_SalesPunchPriceRange(int id, float minValue, float maxValue) {
        this.id = id;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    @Override
    public String getName() {
        // Each bound is cast to int, which drops the fraction: bounds of 499.9f and 2500.5f show
        // as "499 - 2500".
        return (int) minValue + " - " + (int) maxValue;
    }

    @Override
    public int getValue() {
        return id;
    }

    /**
     * A null list gives an empty one; otherwise the same items come back in the same order.
     */
    public static ArrayList<SpinnerItem2> getSpinnerInterfaces(ArrayList<RM_SalesPunchPriceRange> list) {
        ArrayList<SpinnerItem2> items = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            items.add(list.get(i));
        }
        return items;
    }
}
