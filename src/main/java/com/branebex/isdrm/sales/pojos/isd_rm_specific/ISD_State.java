/*
 * Wraps a state id and name received as JSON so it can serve as a SpinnerItem2, with getName for
 * display and getValue returning the id as an int. getSpinnerItems converts a state list into a
 * new list of the interface type.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.io.Serializable;
import java.util.ArrayList;

public class ISD_State implements SpinnerItem2, Serializable {

    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("name")
    public String name;

    public ISD_State(long id, String name) {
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
        // Casting long to int drops the high 32 bits; for example, 4294967298 becomes 2 and
        // 2147483648 becomes -2147483648.
        return (int) id;
    }

    @Override
    public String toString() {
        return "ISD_State{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Returns an empty list for null input. Otherwise it copies every state reference, in order,
     * into a fresh list without modifying the argument.
     */
    public static ArrayList<SpinnerItem2> getSpinnerItems(ArrayList<ISD_State> states) {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();

        if (null != states) {
            for (SpinnerItem2 item : states) {
                spinnerItems.add(item);
            }
        }

        return spinnerItems;
    }
}
