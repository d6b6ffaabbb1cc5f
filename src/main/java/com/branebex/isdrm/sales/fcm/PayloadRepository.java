package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.RegisterApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import io.reactivex.n;
import io.reactivex.p;

import java.util.concurrent.Callable;

/**
 * Joins the registration API with the local database; sessionStore is kept but not read here.
 */
public class PayloadRepository {

    private RegisterApi api;
    private SessionPrefs sessionStore;
    private BranebexDatabase database;

    public PayloadRepository(RegisterApi api, SessionPrefs sessionStore, BranebexDatabase database) {
        this.api = api;
        this.sessionStore = sessionStore;
        this.database = database;
    }

    public n<NetworkResponse<String>> registerDevice(String fcmToken, String userToken) {
        // The server expects the user token prefixed with "Token ", e.g. "Token abc123".
        String authtoken = "Token " + userToken;
        return api.registerToken(authtoken, fcmToken);
    }

    public n<FCMPayload> savePayload(FCMPayload payload) {
        // Deferred so the database insert runs on the subscribing scheduler
        return n.a(new Callable<p<FCMPayload>>() {
            @Override
            public p<FCMPayload> call() {
                return insert();
            }

            p<FCMPayload> insert() {
                // A row id above 0 means the insert worked; otherwise null is returned, which the
                // reactive library reports as an error to the subscriber instead of emitting a
                // value.
                if (database.fcmDao().insert(payload) > 0)
                    return n.a(payload);
                return null;
            }
        });
    }
}
