/*
 * Pairs two SurveyorHomeItem count sets, one held as total_request and one as
 * month_till_date_request, and passes them along as a Serializable object.
 */
package com.branebex.isdrm.sales.pojos;

import java.io.Serializable;

public class ServayorHomeData implements Serializable {
    /**
     * Unlike the other classes here, these fields carry no Gson annotations. Either may be null,
     * and toString then prints "null" for it.
     */
    SurveyorHomeItem total_request;
    SurveyorHomeItem month_till_date_request;

    public ServayorHomeData(SurveyorHomeItem total_request, SurveyorHomeItem month_till_date_request) {
        this.total_request = total_request;
        this.month_till_date_request = month_till_date_request;
    }

    public SurveyorHomeItem getTotal_request() {
        return total_request;
    }

    public void setTotal_request(SurveyorHomeItem total_request) {
        this.total_request = total_request;
    }

    public SurveyorHomeItem getMonth_till_date_request() {
        return month_till_date_request;
    }

    public void setMonth_till_date_request(SurveyorHomeItem month_till_date_request) {
        this.month_till_date_request = month_till_date_request;
    }

    @Override
    public String toString() {
        return "ServayorHomeData{" +
                "total_request=" + total_request +
                ", month_till_date_request=" + month_till_date_request +
                '}';
    }
}
