/*
 * Retrofit interface that fetches analytics for one store over a date range and returns the result
 * as an RxJava Single.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AnalyticsApi {

    /**
     * The three headers carry the token, username and role. Store and both dates go in the query
     * string, and Retrofit leaves out any query value that is null.
     */
    @GET("isd/analytics/")
    Single<NetworkResponse<RM_StoreAnalyticsResponse>> fetchStoreAnalytics (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Query("store") String store
            , @Query("start_date") String start_date
            , @Query("end_date") String end_date
    );
}
