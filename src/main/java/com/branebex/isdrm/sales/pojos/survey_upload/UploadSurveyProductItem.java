/*
 * Turns one SVR_KitDetailsItem into an uploadable record: the item's id under "id" and its answers
 * under "answers", as a map from question id to answered value.
 */
package com.branebex.isdrm.sales.pojos.survey_upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.pojos.SVR_KitDetailsItem;

import java.io.Serializable;
import java.util.HashMap;

public class UploadSurveyProductItem implements Serializable {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("answers")
    HashMap<String, String> answers;

    public UploadSurveyProductItem(int id, HashMap<String, String> answers) {
        this.id = id;
        this.answers = answers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HashMap<String, String> getAnswers() {
        return answers;
    }

    public void setAnswers(HashMap<String, String> answers) {
        this.answers = answers;
    }

    @Override
    public String toString() {
        return "UploadSurveyProductItem{" +
                "id=" + id +
                ", answers=" + answers +
                '}';
    }

    /**
     * Each key is the question id turned into a string by concatenation, so questions 4 and 7
     * answered "Yes" and "No" give {"4"="Yes", "7"="No"}. A repeated id keeps the later answer, a
     * null question list gives an empty map, and item itself must be non-null.
     */
    public static UploadSurveyProductItem getUploadProductItem(SVR_KitDetailsItem item) {

        HashMap<String, String> answers = new HashMap<>();

        for (int i = 0; item.getQuestions() != null && i < item.getQuestions().size(); i++) {
            answers.put("" + item.getQuestions().get(i).getId(), item.getQuestions().get(i).getAnsweredValue());
        }

        return new UploadSurveyProductItem(item.getItemid(), answers);

    }

}
