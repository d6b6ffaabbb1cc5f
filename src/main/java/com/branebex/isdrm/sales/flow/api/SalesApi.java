/*
 * Retrofit endpoints for sales performance, each sending the token, username and role headers.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.SVC_PerformanceItem;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SalesApi {

    /**
     * Returns an Observable of a list of items, while the other two methods return a Single of one
     * item.
     */
    @GET("isd/summary/")
    Observable<NetworkResponse<ArrayList<SVC_PerformanceItem>>> fetchSummary (
            @Header("Authorization") String header
            , @Header("username") String username
            , @Header("role") String role
    );

    /**
     * Returns one performance item limited by the given start and end dates.
     */
    @GET("isd/sales_data/")
    Single<NetworkResponse<SVC_PerformanceItem>> fetchSalesData (
            @Header("Authorization") String header
            , @Header("username") String username
            , @Header("role") String role
            , @Query("start_date") String start_date
            , @Query("end_date") String end_date
    );

    /**
     * Uses the same path as fetchSalesData but sends no date query values at all.
     */
    @GET("isd/sales_data/")
    Single<NetworkResponse<SVC_PerformanceItem>> fetchSalesDataForRm (
            @Header("Authorization") String token
            , @Header("username") String username
            , @Header("role") String role
    );
}
