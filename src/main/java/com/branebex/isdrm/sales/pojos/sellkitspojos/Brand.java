/*
 * One brand serves three uses at once: Gson reads it from JSON, Room keeps it as a row of
 * brand_table, and spinners show its name and report its id.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Brand from the brands id->name map; the id is the spinner value.
 */
@Entity(tableName = "brand_table")
public class Brand implements SpinnerItem2, Serializable
{
    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "name")
    String name;

    /**
     * The primary key; BrandDao inserts with REPLACE, so a second brand with the same id
     * overwrites the first row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("brand_id")
    @ColumnInfo(name = "brand_id")
    int brandid;

    /**
     * BrandDaoImpl.getAll builds each row back through this constructor, passing the name first
     * and then the id.
     */
    public Brand(String name, int brandid)
    {
        this.name = name;
        this.brandid = brandid;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getBrandid() {
        return brandid;
    }

    @Override
    public int getValue() {
        return brandid;
    }

    /**
     * A null list gives an empty one; the items keep their order.
     */
    public static ArrayList<SpinnerItem2> getAllSpinnerItems(ArrayList<Brand> brands) {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();

        for (int i = 0; brands != null && i < brands.size(); i++) {
            spinnerItems.add(brands.get(i));
        }

        return spinnerItems;
    }
}
