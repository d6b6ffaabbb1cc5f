/*
 * Names one warranty option for spinner lists as a name and a numeric value read from JSON, mapped
 * to a Room table named warranty_type.
 */
package com.branebex.isdrm.sales.pojos;

import android.arch.persistence.room.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.io.Serializable;

@Entity(tableName = "warranty_type")
public class WarrantyType implements SpinnerItem2, Serializable
{
    /**
     * Lies far outside the range 1 to 5, so it cannot collide with the year constants below.
     */
    public final static int SELECT_WARRANTY = 1111111;

    public final static int ONE_YEAR = 1;
    public final static int TWO_YEAR = 2;
    public final static int THREE_YEAR = 3;
    public final static int FOUR_YEAR = 4;
    public final static int FIVE_YEAR = 5;

    @Expose
    @SerializedName("name")
    String name;
    /**
     * The JSON key "value" lands in id, and getValue returns it, so the stored id and the spinner
     * value are the same number.
     */
    @Expose
    @SerializedName("value")
    int id;

    public WarrantyType(String name, int id)
    {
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

    @Override
    public String toString()
    {
        return "WarrantyType{" +
                "name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
