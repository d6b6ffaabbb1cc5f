/*
 * Retrofit endpoints for the list of states and for one state's cities. Both paths start with a
 * slash, so Retrofit resolves them from the host root rather than under any path in the base URL.
 */
package com.branebex.isdrm.sales.flow.api;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_City;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_State;

import java.util.ArrayList;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface LocationApi {

    /**
     * The replies are bare lists, not wrapped in the NetworkResponse envelope used by the other
     * calls.
     */
    @GET("/states/")
    Single<ArrayList<ISD_State>> fetchStates (
            @Header("Authorization") String header
            , @Header("username") String username
            , @Header("role") String role
    );

    /**
     * The state argument fills the {STATE} segment, and Retrofit URL-encodes it.
     */
    @GET("/states/{STATE}/cities")
    Single<ArrayList<ISD_City>> fetchCities (
            @Header("Authorization") String header
            , @Header("username") String username
            , @Header("role") String role
            , @Path("STATE") String state
    );
}
