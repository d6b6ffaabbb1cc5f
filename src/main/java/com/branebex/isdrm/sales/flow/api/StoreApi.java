/*
 * Retrofit endpoints to search, create, read and update stores, each returning an RxJava
 * Observable. The three search methods share one path and differ only in their query parameters.
 * Create and update use the same request body type and the same response envelope.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseForStoreCreation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CreateStoreRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreApi {
    /**
     * The search calls send no auth headers. This one matches stores by name and returns short
     * search results.
     */
    @GET("stores/search")
    Observable<NetworkResponse<ArrayList<StoreSearchResponse>>> searchStoresByName(@Query("name") String name);

    /**
     * Latitude and longitude are sent as strings, and full store data is returned.
     */
    @GET("stores/search")
    Observable<NetworkResponse<ArrayList<StoreFullDataResponse>>> searchStoresByLocation(@Query("lat") String lat, @Query("lng") String lng);

    @POST("stores/")
    Observable<NetworkResponseForStoreCreation> createStore(@Header("Authorization") String authorization, @Header("username") String username, @Header("role") String role, @Body CreateStoreRequest createStoreRequest);

    /**
     * The id fills {STORE_ID}, and the response is not wrapped in NetworkResponse.
     */
    @GET("stores/{STORE_ID}")
    Observable<GetStoreDetailResponse> fetchStoreDetail(@Header("Authorization") String authorization, @Header("username") String username, @Header("role") String role, @Path("STORE_ID") String storeId);

    /**
     * Addresses the store by slug rather than by id, and the path ends in a slash, unlike
     * fetchStoreDetail.
     */
    @PUT("stores/{SLUG}/")
    Observable<NetworkResponseForStoreCreation> updateStore(@Header("Authorization") String authorization, @Header("username") String username, @Header("role") String role, @Path("SLUG") String slug, @Body CreateStoreRequest createStoreRequest);

    /**
     * Filters stores by the rm_name query value and returns full store data.
     */
    @GET("stores/search")
    Observable<NetworkResponse<ArrayList<StoreFullDataResponse>>> searchStoresByRm(@Query("rm_name") String rmName);
}
