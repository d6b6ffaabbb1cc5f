package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LocationApi;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_City;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_State;

import io.reactivex.n;
import io.reactivex.p;

import java.util.ArrayList;

/**
 * Credentials are read once when the object is built; later session changes are not seen.
 */
public class LocationRepository {

    LocationApi session;
    SessionPrefs service;
    String authToken;
    String clientKey;
    String clientSecret;

    public LocationRepository(final SessionPrefs service, final LocationApi sessionApi) {
        this.service = service;
        this.session = sessionApi;
        // The header value is the word Token, a space, then the stored token; for example, abc
        // becomes "Token abc".
        this.authToken = "Token " + service.getUserToken();
        this.clientKey = service.getUserId();
        this.clientSecret = service.getRole();
    }

    public n<ArrayList<ISD_State>> loadStates() {
        // The flat-map only rewraps the list into a single-item stream, so the data passes through
        // unchanged.
        return session.fetchStates(authToken, clientKey, clientSecret)
        .a(new io.reactivex.c.e() {
            @Override
            public Object apply(Object o) {
                return wrap((ArrayList<ISD_State>) o);
            }

            // A null list here would make the stream error rather than emit null.
            public p<ArrayList<ISD_State>> wrap(ArrayList<ISD_State> states) {
                return n.a(states);
            }
        });
    }

    public n<ArrayList<ISD_City>> loadCities(String stateId) {
        return session.fetchCities(authToken, clientKey, clientSecret, stateId)
        .a(new io.reactivex.c.e() {
            @Override
            public Object apply(Object o) {
                return wrap((ArrayList<ISD_City>) o);
            }

            public p<ArrayList<ISD_City>> wrap(ArrayList<ISD_City> cities) {
                return n.a(cities);
            }
        });
    }
}
