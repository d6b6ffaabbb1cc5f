/*
 * Retrofit call that lists warranty kits for one store between a minimum and a maximum limit, with
 * the token, username and role headers.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.KitItemForStorePriceRange;

import java.util.ArrayList;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface WarrantyApi {

    /**
     * The limits and the store id are ints, so Retrofit always sends them; the parameter named
     * store goes out as store_id.
     */
    @GET("isd/warranty_list/")
    Single<NetworkResponse<ArrayList<KitItemForStorePriceRange>>> fetchWarrantyList (
            @Header("Authorization") String Authorization
            , @Header("username") String username
            , @Header("role") String role
            , @Query("min_limit") int min_limit
            , @Query("max_limit") int max_limit
            , @Query("store_id") int store
    );
}
