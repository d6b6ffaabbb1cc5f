/*
 * One category is read from JSON by Gson, stored as a row of category_table by Room, and shown in
 * spinners by name with its id as the value.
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
 * Category from the categories id->name map; the id is the spinner value.
 */
@Entity(tableName = "category_table")
public class Category implements SpinnerItem2, Serializable
{
    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "name")
    String name;

    /**
     * The primary key, and also the value SellKitFullStep sends as the sale's category.
     */
    @PrimaryKey
    @Expose
    @SerializedName("category_id")
    @ColumnInfo(name = "category_id")
    int catid;

    public Category(String name, int catid)
    {
        this.name = name;
        this.catid = catid;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getCatid() {
        return catid;
    }

    @Override
    public int getValue() {
        return catid;
    }

    /**
     * Returns the same categories, in order, typed as spinner items; a null list gives an empty
     * list.
     */
    public static ArrayList<SpinnerItem2> getAllSpinnerItems(ArrayList<Category> categories) {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();

        for (int i = 0; categories != null && i < categories.size(); i++) {
            spinnerItems.add(categories.get(i));
        }

        return spinnerItems;
    }
}
