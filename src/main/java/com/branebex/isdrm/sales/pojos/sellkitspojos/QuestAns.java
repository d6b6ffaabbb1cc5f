package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.util.AppUtils;

import java.io.Serializable;

/**
 * Gson model of one survey question about a kit item and the answer given. sorting orders the
 * questions; 111111 marks the user acceptance question.
 */
public class QuestAns implements Serializable {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("sorting")
    int sorting;

    /**
     * Text whatever the question. There is no setter, so it changes only through parsing.
     */
    @Expose
    @SerializedName("answered_value")
    String answeredValue;

    public int getId() {
        return id;
    }

    /**
     * Returns the raw sort key. Nothing here orders the questions.
     */
    public int getSortingInt() {
        return sorting;
    }

    public String getAnsweredValue() {
        return answeredValue;
    }

    /**
     * Answered once a non-empty value is held.
     */
    public boolean isAnswered() {
        return !AppUtils.isEmpty(answeredValue);
    }
}
