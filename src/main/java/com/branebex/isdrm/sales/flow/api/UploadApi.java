/*
 * Retrofit multipart uploads of a single file part, each sending a Transfer-Encoding header value
 * that the caller chooses.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;

import java.util.HashMap;

import io.reactivex.Single;
import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    /**
     * Returns a string-to-string map inside the NetworkResponse envelope.
     */
    @Multipart
    @POST("homeassure/media")
    Single<NetworkResponse<HashMap<String,String>>> uploadMedia (
            @Header("Transfer-Encoding") String transferEncoding
            , @Header("Authorization") String header
            , @Part MultipartBody.Part part
    );

    /**
     * Also sends a Client-Key header, and returns its own response type rather than the envelope.
     */
    @Multipart
    @POST("image/upload/")
    Single<UploadImage_ISD_RM_Response> uploadImage (
            @Header("Transfer-Encoding") String type,
            @Header("Authorization") String auth,
            @Header("Client-Key") String clientKey,
            @Part MultipartBody.Part image
    );
}
