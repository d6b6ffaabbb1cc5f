/*
 * Declares the single kit submission endpoint for Retrofit: a POST to a path relative to the base
 * URL, with the payload as the JSON body and both headers supplied by the caller on each call.
 */
package com.branebex.isdrm.sales.kit;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.FinalKitSubmitResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.SellKitFullStep;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface KitApi {

    @POST("zopperassure/kit")
    Single<NetworkResponse<FinalKitSubmitResponse>> submitKit(
            @Header("Content-Type") String string,
            @Header("Authorization") String authToken,
            @Body SellKitFullStep.Upload_FinalSubmissionData uploadFinalSubmissionData);

}
