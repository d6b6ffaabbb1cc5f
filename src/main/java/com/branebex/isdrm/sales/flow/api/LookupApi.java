/*
 * Retrofit lookup endpoints that send no headers, each returning an RxJava Observable of a
 * map-shaped response envelope.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.TempState;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface LookupApi {

    /**
     * Locations come back as a map from string keys to TempState values.
     */
    @GET("homeassure/noauth/locations")
    Observable<NetworkResponse<HashMap<String, TempState>>> fetchLocations();

    /**
     * Categories and brands map integer keys to string names; item and kit statuses map strings to
     * strings.
     */
    @GET("homeassure/noauth/categories")
    Observable<NetworkResponse<HashMap<Integer, String>>> fetchCategories();

    @GET("homeassure/noauth/brands")
    Observable<NetworkResponse<HashMap<Integer, String>>> fetchBrands();

    @GET("homeassure/noauth/itemstatuses")
    Observable<NetworkResponse<HashMap<String, String>>> fetchItemStatuses();

    @GET("zopperassure/noauth/kitstatuses")
    Observable<NetworkResponse<HashMap<String, String>>> fetchKitStatuses();
}
