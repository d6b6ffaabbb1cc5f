/*
 * Retrofit form-encoded POST that registers a device token, sent as the token field, under the
 * Authorization header.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RegisterApi {

    @FormUrlEncoded
    @POST("homeassure/register")
    Single<NetworkResponse<String>> registerToken (
            @Header("Authorization") String token
            , @Field("token") String deviceToken
    );
}
