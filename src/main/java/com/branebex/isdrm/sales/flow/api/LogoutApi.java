/*
 * Retrofit logout call that posts with only an Authorization header and no body; the data in the
 * reply is untyped.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LogoutApi {

    @POST("homeassure/logout")
    Single<NetworkResponse<Object>> logout (
            @Header("Authorization") String token
    );
}
