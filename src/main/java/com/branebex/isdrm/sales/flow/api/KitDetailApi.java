/*
 * Retrofit endpoint that fetches one sold kit's detail by its numeric id in the path, as an RxJava
 * Observable, with only a token header.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.SoldKitDetail;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface KitDetailApi {

    @GET("zopperassure/kit/{id}")
    Observable<NetworkResponse<SoldKitDetail>> fetchSoldKitDetail(
            @Header("Authorization") String token,
            @Path("id") int kitId
    );
}
