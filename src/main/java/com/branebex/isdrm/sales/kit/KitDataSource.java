/*
 * Sends the kit payload through KitApi with a fixed JSON content type and an Authorization value
 * built from the session token. It records the server's message and status from each response as a
 * side effect, and getMessage exposes that message, which KitRepositoryImpl passes to the
 * presenter's error path.
 */
package com.branebex.isdrm.sales.kit;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.FinalKitSubmitResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.SellKitFullStep;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class KitDataSource {

    private KitApi api;
    String authToken, message;
    private SessionPrefs session;
    int status = 0;

    public KitDataSource(KitApi api, SessionPrefs session) {
        this.api = api;
        this.session = session;
        // Built once at construction, so a token stored in SessionPrefs later is not seen by this
        // instance.
        this.authToken = "Token " + session.getUserToken();
    }

    public Single<NetworkResponse<FinalKitSubmitResponse>> submitKit(SellKitFullStep.Upload_FinalSubmissionData uploadFinalSubmissionData) {
        // Keep the last server message and status before passing the response on
        return api.submitKit("application/json", authToken, uploadFinalSubmissionData)
                .flatMap(new Function<NetworkResponse<FinalKitSubmitResponse>, SingleSource<NetworkResponse<FinalKitSubmitResponse>>>() {

                    @Override
                    public SingleSource<NetworkResponse<FinalKitSubmitResponse>> apply(NetworkResponse<FinalKitSubmitResponse> response) {
                        // Only responses that reach flatMap update these fields. An HTTP error or
                        // network failure skips this function, so message keeps its previous
                        // value, or null before any response.
                        message = response.getMessage();
                        status = response.getStatus();
                        return Single.just(response);
                    }
                });
    }

    public String getMessage() {
        return message;
    }
}
