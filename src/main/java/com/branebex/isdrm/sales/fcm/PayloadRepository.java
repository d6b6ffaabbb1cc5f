/*
 * Data source for the FCM flow. Device registration calls the remote RegisterApi with a
 * "Token"-prefixed authorization value. Payload saving inserts into the local database's FCM DAO
 * and emits the payload on success.
 */
package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.RegisterApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

public class PayloadRepository {

    private RegisterApi api;
    private SessionPrefs sessionStore;
    private BranebexDatabase database;

    public PayloadRepository(RegisterApi api, SessionPrefs sessionStore, BranebexDatabase database) {
        this.api = api;
        this.sessionStore = sessionStore;
        this.database = database;
    }

    public Single<NetworkResponse<String>> registerDevice(String fcmToken, String userToken) {
        // Example: userToken "abc" becomes "Token abc".
        String authtoken = "Token " + userToken;
        return api.registerToken(authtoken, fcmToken);
    }

    public Single<FCMPayload> savePayload(FCMPayload payload) {
        // Deferred so the database insert runs on the subscribing scheduler
        return Single.defer(new Callable<SingleSource<FCMPayload>>() {
            @Override
            public SingleSource<FCMPayload> call() {
                // The insert runs again on every subscription, so subscribing twice to one
                // returned Single inserts twice.
                return insert();
            }

            SingleSource<FCMPayload> insert() {
                // A result above zero counts as success, and the same payload object is then
                // emitted.
                if (database.fcmDao().insert(payload) > 0)
                    return Single.just(payload);
                return null;
            }
        });
    }
}
