/*
 * Pairs a count with a status detail text, filled by Gson from the "count" and "kitsStatusDetail"
 * keys. The count is a float, so a JSON value of 3 reads back as 3.0 and toString shows it that
 * way.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SVC_KitsStatusTypeItem implements Serializable{

    @Expose
    @SerializedName("count")
    float count;

    /**
     * This key is camelCase, unlike the snake_case keys in the other classes. It must match the
     * JSON spelling exactly.
     */
    @Expose
    @SerializedName("kitsStatusDetail")
    String kitsStatusDetail;

    public SVC_KitsStatusTypeItem(float count, String kitsStatusDetail) {
        this.count = count;
        this.kitsStatusDetail = kitsStatusDetail;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public String getKitsStatusDetail() {
        return kitsStatusDetail;
    }

    public void setKitsStatusDetail(String kitsStatusDetail) {
        this.kitsStatusDetail = kitsStatusDetail;
    }

    @Override
    public String toString() {
        return "SVC_KitsStatusTypeItem{" +
                "count=" + count +
                ", kitsStatusDetail='" + kitsStatusDetail + '\'' +
                '}';
    }
}
