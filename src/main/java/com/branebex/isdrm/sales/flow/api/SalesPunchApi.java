/*
 * Retrofit call that posts a sales punch request body with the token, username and role headers;
 * the reply carries only a status, with no data.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.SalesPunchRequest;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SalesPunchApi {

    @POST("isd/salespunch/")
    Single<NetworkResponseWithoutData> submitSalesPunch (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Body SalesPunchRequest salesPunchRequest
    );
}
