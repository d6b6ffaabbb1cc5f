/*
 * Holds the single integer code from the JSON key "result"; getStatus and setStatus read and write
 * that same field, so "status" and "result" name one value.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseWithResultStatus implements Serializable {

    @Expose
    @SerializedName("result")
    int result;

    public ResponseWithResultStatus(int result) {
        this.result = result;
    }

    public int getStatus() {
        return result;
    }

    public void setStatus(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseWithResultStatus{" +
                "result=" + result +
                '}';
    }
}
