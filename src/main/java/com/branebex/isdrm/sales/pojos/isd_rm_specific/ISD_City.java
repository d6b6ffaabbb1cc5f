/*
 * Wraps a city id and name received as JSON so it can serve as a SpinnerItem2, giving getName for
 * display and getValue as an int. getSpinnerItems widens a list of cities into a new list of that
 * interface type.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.io.Serializable;
import java.util.ArrayList;

public class ISD_City implements SpinnerItem2, Serializable {

    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("name")
    public String name;

    public ISD_City(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getValue() {
        // The narrowing cast keeps only the low 32 bits, so an id of 4294967297 yields 1 and
        // 2147483648 yields -2147483648.
        return (int) id;
    }

    @Override
    public String toString() {
        return "ISD_City{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * A null list gives an empty result. Otherwise each city reference is added in order to a new
     * list, and the input list is left unchanged.
     */
    public static ArrayList<SpinnerItem2> getSpinnerItems(ArrayList<ISD_City> cities) {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();

        if (null != cities) {
            for (SpinnerItem2 item : cities) {
                spinnerItems.add(item);
            }
        }

        return spinnerItems;
    }
}
