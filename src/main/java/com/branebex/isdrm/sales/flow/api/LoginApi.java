/*
 * Retrofit login call that posts a login request body and returns a Single of the login response
 * envelope.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * Sends no auth headers; the caller passes the Content-Type header value explicitly.
     */
    @POST("isd/login/")
    Single<NetworkResponse<LoginResponse>> login (
            @Header("Content-Type") String contentType
            , @Body LoginRequest loginRequest
    );
}
