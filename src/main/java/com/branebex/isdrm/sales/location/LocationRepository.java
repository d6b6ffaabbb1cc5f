/*
 * Fetches the state list and a state's city list from the location API, sending the credentials
 * read from the session at construction. Each call returns the API's Single after a flatMap that
 * rewraps the same list with Single.just, so the list and its order pass through unchanged. A null
 * list from the API makes Single.just throw, failing the Single with a non-HTTP error that the
 * presenter reports as 400.
 */
package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LocationApi;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_City;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_State;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;

public class LocationRepository {

    /**
     * These fields are package-private, so other classes in this package can read or replace them.
     */
    LocationApi api;
    SessionPrefs session;
    String authToken;
    String clientKey;
    String clientSecret;

    public LocationRepository(final SessionPrefs session, final LocationApi api) {
        this.session = session;
        this.api = api;
        this.authToken = "Token " + session.getUserToken();
        this.clientKey = session.getUserId();
        this.clientSecret = session.getRole();
    }

    public Single<ArrayList<ISD_State>> loadStates() {
        return api.fetchStates(authToken, clientKey, clientSecret)
        .flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                return wrap((ArrayList<ISD_State>) o);
            }

            public SingleSource<ArrayList<ISD_State>> wrap(ArrayList<ISD_State> states) {
                return Single.just(states);
            }
        });
    }

    public Single<ArrayList<ISD_City>> loadCities(String stateId) {
        return api.fetchCities(authToken, clientKey, clientSecret, stateId)
        .flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                return wrap((ArrayList<ISD_City>) o);
            }

            public SingleSource<ArrayList<ISD_City>> wrap(ArrayList<ISD_City> cities) {
                return Single.just(cities);
            }
        });
    }
}
