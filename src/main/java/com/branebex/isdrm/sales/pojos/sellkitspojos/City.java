/*
 * A city is not a table of its own: it lives inside State's cities column, written and read as
 * JSON by CityListConverter, so any field added here also changes that stored text. Gson fills it
 * from JSON, and spinners show its name with its id as the value.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * City of a State with its pin codes; stored inside the state's cities column as JSON.
 */
public class City implements SpinnerItem2, Serializable
{
    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("pincodes")
    ArrayList<Integer> pincodes;

    @Expose
    @SerializedName("id")
    int id;

    public City(String name, ArrayList<Integer> pincodes, int id)
    {
        this.name = name;
        this.pincodes = pincodes;
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public ArrayList<Integer> getPincodes() {
        return pincodes;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getValue() {
        return id;
    }

    /**
     * A null list gives an empty one; the order is kept.
     */
    public static ArrayList<SpinnerItem2> getCities(ArrayList<City> cities) {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();

        for (int i = 0; cities != null && i < cities.size(); i++) {
            spinnerItems.add(cities.get(i));
        }

        return spinnerItems;
    }
}
