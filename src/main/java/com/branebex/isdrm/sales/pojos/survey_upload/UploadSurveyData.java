/*
 * Packs a kit's survey answers for upload as a kit id plus one UploadSurveyProductItem per kit
 * item, under the JSON keys "kitid" and "items". getSurveyData builds it from SVR_KitDetailsItem
 * objects, passing each one to UploadSurveyProductItem.getUploadProductItem.
 */
package com.branebex.isdrm.sales.pojos.survey_upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.pojos.SVR_KitDetailsItem;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadSurveyData implements Serializable {

    @Expose
    @SerializedName("kitid")
    int kitid;

    @Expose
    @SerializedName("items")
    ArrayList<UploadSurveyProductItem> items;

    public UploadSurveyData(int kitid, ArrayList<UploadSurveyProductItem> items) {
        this.kitid = kitid;
        this.items = items;
    }

    /**
     * Keeps the input order and gives an empty, non-null items list when list is null or empty;
     * three items in give three converted entries. Each element must be non-null, since the
     * converter calls methods on it.
     */
    public static UploadSurveyData getSurveyData(int kitid, ArrayList<SVR_KitDetailsItem> list) {

        ArrayList<UploadSurveyProductItem> items = new ArrayList<>();

        for (int i = 0; list != null && i < list.size(); i++) {
            items.add(UploadSurveyProductItem.getUploadProductItem(list.get(i)));
        }

        return new UploadSurveyData(kitid, items);

    }

    public int getKitid() {
        return kitid;
    }

    public void setKitid(int kitid) {
        this.kitid = kitid;
    }

    public ArrayList<UploadSurveyProductItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<UploadSurveyProductItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "UploadSurveyData{" +
                "kitid=" + kitid +
                ", items=" + items +
                '}';
    }
}
