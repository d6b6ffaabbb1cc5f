/*
 * Carries a product search response as Gson maps it, pairing the "count" key with the "results"
 * list of SearchedProductItem entries. The constructor and setters store the given list reference
 * as is. Unlike the kits summary wrapper, the key here is the plural "results".
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductSerachItemWrapper implements Serializable {

    /**
     * count comes straight from the JSON and is kept apart from results.size(). Nothing here keeps
     * the two equal.
     */
    @Expose
    @SerializedName("count")
    int count;

    @Expose
    @SerializedName("results")
    List<SearchedProductItem> results;

    public ProductSerachItemWrapper(int count, List<SearchedProductItem> results) {
        this.count = count;
        this.results = results;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SearchedProductItem> getResults() {
        return results;
    }

    public void setResults(List<SearchedProductItem> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "ProductSerachItemWrapper{" +
                "count=" + count +
                ", results=" + results +
                '}';
    }
}
