/*
 * Retrofit endpoint that lists follow-up items for one date, sent as the date query value, with
 * the token, username and role headers.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_FollowUpsItem;

import java.util.ArrayList;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface FollowUpApi {

    /**
     * If date is null, Retrofit omits it from the URL.
     */
    @GET("isd/followup/")
    Single<NetworkResponse<ArrayList<RM_FollowUpsItem>>> fetchFollowUps (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Query("date") String date
    );
}
