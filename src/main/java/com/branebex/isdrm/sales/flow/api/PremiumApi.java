/*
 * Retrofit call that gets a premium for a price, category and duration, all sent as query values,
 * with only a token header.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.CalcPremiumResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface PremiumApi {

    /**
     * Retrofit sends the float through toString; for example, 1999.0f is sent as price=1999.0.
     */
    @GET("zopperassure/premium")
    Single<NetworkResponse<CalcPremiumResponse>> fetchPremium (
            @Header("Authorization") String token
            , @Query("price") float mrpPrice
            , @Query("category") int categoryId
            , @Query("duration") int uptoWeeks
    );
}
