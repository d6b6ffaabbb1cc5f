/*
 * Sends a sales punch to the API with authorization, user id and device id values taken from the
 * session. It keeps the message of the latest successful response for getMessage. The flatMap runs
 * before any subscriber gets the response, so the message is already stored when the presenter's
 * onSuccess reads it.
 */
package com.branebex.isdrm.sales.remote;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.SalesPunchApi;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.SalesPunchRequest;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class PunchRemoteService {
    String authorization,userId,deviceId,message;
    SessionPrefs session;
    SalesPunchApi api;
    public PunchRemoteService(SessionPrefs session, SalesPunchApi api) {
        this.session = session;
        this.api = api;
        // These values are read once, at construction, so a token changed in the session later is
        // not seen by this instance.
        this.authorization = "Token " + session.getUserToken();
        this.userId = session.getUserId();
        this.deviceId = session.getRole();
    }
    public Single<NetworkResponseWithoutData> submitPunch(SalesPunchRequest request){
        return api.submitSalesPunch(authorization,userId,deviceId,request).flatMap(new Function<NetworkResponseWithoutData, SingleSource<NetworkResponseWithoutData>>() {
            @Override
            public SingleSource<NetworkResponseWithoutData> apply(NetworkResponseWithoutData responseWithoutData) throws Exception {
                return storeMessage(responseWithoutData);
            }
            // Keeps the server's message so the presenter can show it later.
            public SingleSource<NetworkResponseWithoutData> storeMessage(NetworkResponseWithoutData responseMessage) {
                message = responseMessage.getMessage();
                return Single.just(responseMessage);
            }
        });
    }

    public String getMessage() { return message; }
}
