/*
 * Retrofit endpoints for check-ins and visit history, each returning an RxJava Single and each
 * sending the Authorization, username and role headers. Two POST methods share the isd/checkin/
 * path and differ only in the type of body they serialise.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISDCheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheckInApi {

    /**
     * The data is a map of maps keyed twice by strings and ending in CheckInData values, limited
     * by the start and end dates.
     */
    @GET("isd/checkin/")
    Single<NetworkResponse<HashMap<String,HashMap<String,CheckInData>>>> fetchCheckIns (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Query("start_date") String start_date
            , @Query("end_date") String end_date
    );

    /**
     * The reply is only the status envelope, with no data payload.
     */
    @POST("isd/checkin/")
    Single<NetworkResponseWithoutData> submitCheckIn (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Body CheckInSubmitRequest checkInSubmitRequest
    );

    /**
     * The store ID is sent as an int query value, so it is always present. The result is a list of
     * string-keyed maps of visit entries.
     */
    @GET("isd/visit_history/")
    Single<NetworkResponse<ArrayList<HashMap<String,RM_VisitHistory>>>> fetchVisitHistory (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Query("store") int storeID
    );

    /**
     * Uses the same path and verb as submitCheckIn; only the body type differs.
     */
    @POST("isd/checkin/")
    Single<NetworkResponseWithoutData> submitIsdCheckIn (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Body ISDCheckInSubmitRequest isdCheckInSubmitRequest
    );
}
