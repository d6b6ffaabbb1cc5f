package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one product model found by a search, with its category and brand ids. type
 * 1111111111 marks a model typed in by the user rather than picked from the results.
 */
public class SearchedProductItem implements Serializable {

    /**
     * category, brand and id have no getters here. Only model is read.
     */
    @Expose
    @SerializedName("category")
    int category;

    @Expose
    @SerializedName("brand")
    int brand;

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("model")
    String model;

    /**
     * A marker of 1111111111 still fits in an int, whose maximum is 2147483647.
     */
    @Expose
    @SerializedName("type")
    int type;

    public SearchedProductItem(int category, int brand, int id, String model, int type) {
        this.category = category;
        this.brand = brand;
        this.id = id;
        this.model = model;
        this.type = type;
    }

    public String getModel() {
        return model;
    }
}
