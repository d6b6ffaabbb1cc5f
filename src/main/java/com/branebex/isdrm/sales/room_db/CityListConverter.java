/*
 * Room calls these two methods to write a City list into one text column and to read it back.
 */
package com.branebex.isdrm.sales.room_db;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branebex.isdrm.sales.pojos.sellkitspojos.City;

import java.util.ArrayList;

/**
 * Stores a state's city list as JSON text; null stays null both ways.
 */
public class CityListConverter {

    @TypeConverter
    public static String fromCities(ArrayList<City> cities) {
        return cities == null ? null : new Gson().toJson(cities);
    }

    @TypeConverter
    public static ArrayList<City> toCities(String json) {
        // The TypeToken carries the element type that erasure drops, so Gson builds City objects
        // rather than generic maps.
        return json == null ? null : new Gson().<ArrayList<City>>fromJson(json, new TypeToken<ArrayList<City>>() {}.getType());
    }
}
