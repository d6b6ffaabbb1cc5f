/*
 * Gson fills a store's name and id from a search result, and the same object serves as a spinner
 * item shown by its name.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model of one store found by a name search; the store id is its spinner value.
 */
public class StoreSearchResponse implements SpinnerItem2, Serializable {

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("store_id")
    int store_id;

    public StoreSearchResponse(String name, int store_id) {
        this.name = name;
        this.store_id = store_id;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getStore_id() {
        return store_id;
    }

    @Override
    public int getValue() {
        // Returns the same number as getStore_id, so a spinner selection's value can be used
        // directly as the store id.
        return store_id;
    }

    /**
     * Wraps the search results for a spinner in their original order; a null list gives an empty
     * list.
     */
    public static ArrayList<SpinnerItem2> getSpinners(ArrayList<StoreSearchResponse> list) {
        ArrayList<SpinnerItem2> items = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            items.add(list.get(i));
        }
        return items;
    }
}
