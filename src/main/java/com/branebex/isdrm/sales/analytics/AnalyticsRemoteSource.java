/*
 * Calls the analytics API with credentials taken from the session and unwraps the NetworkResponse
 * envelope into its data. The server's message and status are kept in fields as a side effect, and
 * getMessage exposes the message to the repository and presenter once the Single emits.
 */
package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.flow.api.AnalyticsApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsResponse;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class AnalyticsRemoteSource {

    AnalyticsApi service;
    SessionPrefs userSession;
    String authToken, clientId, clientSecret,message;
    int status;

    public AnalyticsRemoteSource(SessionPrefs userSession, AnalyticsApi service){
        this.userSession = userSession;
        this.service = service;

        // Credentials are read once here, so a later change in the session is not seen by this
        // instance; for example, token abc is sent as "Token abc".
        authToken = "Token " + userSession.getUserToken();
        clientId = userSession.getUserId();
        clientSecret = userSession.getRole();
    }

    public Single<RM_StoreAnalyticsResponse> fetchAnalytics(RM_StoreAnalyticsRequest request){
        return service.fetchStoreAnalytics(authToken, clientId, clientSecret,
                request.getStore_id(), request.getStart_date(), request.getEnd_date())
                .flatMap(new Function<NetworkResponse<RM_StoreAnalyticsResponse>, SingleSource<RM_StoreAnalyticsResponse>>(){
                    // Keeps the server's message and status, then emits the payload.
                    @Override
                    public SingleSource<RM_StoreAnalyticsResponse> apply(NetworkResponse<RM_StoreAnalyticsResponse> response) throws Exception {
                        message = response.getMessage();
                        status = response.getStatus();

                        // Single.just rejects null, so a response with no data ends in onError
                        // instead of onSuccess.
                        return Single.just(response.getData());
                    }
                });
    }

    public String getMessage(){
        return message;
    }
}
