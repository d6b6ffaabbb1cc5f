/*
 * A state is read by Gson, stored by Room as a row of state_table, and shown in spinners by name
 * with its id as the value. Its cities ride along in one text column, so loading a state loads all
 * of its cities.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.room_db.CityListConverter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * State with its cities; the cities are stored as JSON text through CityListConverter.
 */
@Entity(tableName = "state_table")
public class State implements SpinnerItem2, Serializable
{
    /**
     * The primary key of state_table.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id")
    int id;

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "name")
    String name;

    /**
     * Room cannot store a list directly; CityListConverter turns it into JSON text and back, and
     * null stays null.
     */
    @Expose
    @SerializedName("cities")
    @ColumnInfo(name = "cities")
    @TypeConverters(CityListConverter.class)
    ArrayList<City> cities;

    public State(int id, String name, ArrayList<City> cities)
    {
        this.id = id;
        this.name = name;
        this.cities = cities;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    @Override
    public int getValue() {
        return id;
    }

    /**
     * A null list gives an empty one; the order is kept.
     */
    public static ArrayList<SpinnerItem2> getStates(ArrayList<State> states) {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();

        for (int i = 0; states != null && i < states.size(); i++) {
            spinnerItems.add(states.get(i));
        }

        return spinnerItems;
    }
}
