/*
 * Pairs a category name with its id, so a spinner can show the name and report the id as its
 * value.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.util.ArrayList;

/**
 * A kit category offered in the RM sales punch spinner.
 */
public class RM_SalesPunchCategory implements SpinnerItem2 {

    String name;
    int id;

    public RM_SalesPunchCategory(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        return id;
    }

    /**
     * Returns a new list with the same items in the same order, so spinner positions match the
     * input; a null input gives an empty list.
     */
    public static ArrayList<SpinnerItem2> getInterfaces(ArrayList<RM_SalesPunchCategory> list) {
        ArrayList<SpinnerItem2> items = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            items.add(list.get(i));
        }
        return items;
    }
}
