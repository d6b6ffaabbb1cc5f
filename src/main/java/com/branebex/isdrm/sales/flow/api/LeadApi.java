/*
 * Retrofit endpoints that list leads and submit a new one, all returning RxJava Singles with the
 * token, username and role headers.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadSubmitRequest;

import java.util.ArrayList;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LeadApi {

    /**
     * Returns the unfiltered list; fetchLeadsByDate calls the same path with start_date and
     * end_date added.
     */
    @GET("isd/leads/list/")
    Single<NetworkResponse<ArrayList<LeadListItemData>>> fetchLeads (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
    );

    /**
     * The lead body is serialised by this Retrofit instance's converter, and the reply carries no
     * data.
     */
    @POST("isd/leads/")
    Single<NetworkResponseWithoutData> submitLead (
            @Header("Authorization") String token
            , @Header("username") String username
            , @Header("role") String role
            , @Body LeadSubmitRequest leadSubmitRequest
    );

    /**
     * Uses the same path as fetchLeads. Retrofit drops null date values, and with both dates null
     * the request is identical to fetchLeads.
     */
    @GET("isd/leads/list/")
    Single<NetworkResponse<ArrayList<LeadListItemData>>> fetchLeadsByDate (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Query("start_date") String start_date
            , @Query("end_date") String end_date
    );
}
