/*
 * Holds an Integer item id from the JSON key "itemid" and a string-to-string map from the key
 * "success".
 */
package com.branebex.isdrm.sales.pojos.survey_upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class UploadSurveyResponse implements Serializable {

    /**
     * An Integer rather than an int, so it can hold null.
     */
    @Expose
    @SerializedName("itemid")
    Integer itemid;

    /**
     * The field and its accessors are named itemignored, but Gson fills the field from the JSON
     * key "success"; go by that key, not the field name, when reading the reply.
     */
    @Expose
    @SerializedName("success")
    HashMap<String, String> itemignored;

    public UploadSurveyResponse(Integer itemid, HashMap<String, String> itemignored) {
        this.itemid = itemid;
        this.itemignored = itemignored;
    }

    public Integer getItemid() {
        return itemid;
    }

    public void setItemid(Integer itemid) {
        this.itemid = itemid;
    }

    public HashMap<String, String> getItemignored() {
        return itemignored;
    }

    public void setItemignored(HashMap<String, String> itemignored) {
        this.itemignored = itemignored;
    }

    @Override
    public String toString() {
        return "UploadSurveyResponse{" +
                "itemid=" + itemid +
                ", itemignored=" + itemignored +
                '}';
    }

}
