/*
 * Wraps an Integer pin code as a SpinnerItem2 entry; getPins turns a list of codes into entries in
 * the same order, and a null list gives an empty one.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.util.ArrayList;

public class Pin implements SpinnerItem2 {

    Integer integer;

    public Pin(Integer integer) {
        this.integer = integer;
    }


    @Override
    public String getName() {

        return integer == SpinnerItem.SELECT_FILED ? "Select Pin" : integer + "";
    }

    @Override
    public int getValue() {
        // Unboxes the Integer, so a null entry throws here.
        return integer;
    }

    public static ArrayList<SpinnerItem2> getPins(ArrayList<Integer> list) {

        ArrayList<SpinnerItem2> list2 = new ArrayList<>();

        for (int i = 0; list != null && i < list.size(); i++) {
            list2.add(new Pin(list.get(i)));
        }

        return list2;

    }

}
