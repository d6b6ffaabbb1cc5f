/*
 * Calls the premium endpoint with the stored auth token and the request's price, category and
 * duration. It records the message from each successful response so that later failures can report
 * it. The token is read from SessionPrefs once, in the constructor.
 */
package com.branebex.isdrm.sales.premium;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.PremiumApi;
import com.branebex.isdrm.sales.pojos.CalcPremiumRequest;
import com.branebex.isdrm.sales.pojos.CalcPremiumResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class PremiumService {

    private PremiumApi api;
    private String authToken;
    private SessionPrefs session;
    private String lastMessage;

    public PremiumService(PremiumApi api, SessionPrefs session) {
        this.api = api;
        this.session = session;
        // A token saved to SessionPrefs after this point reaches requests only through a new
        // PremiumService.
        this.authToken = "Token " + session.getUserToken();
    }

    public Single<NetworkResponse<CalcPremiumResponse>> calculatePremium(CalcPremiumRequest request) {
        return api.fetchPremium(authToken, request.getPrice(), request.getCategory(), request.getDuration())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        return storeLastMessage((NetworkResponse<CalcPremiumResponse>)o);
                    }

                    public SingleSource<NetworkResponse<CalcPremiumResponse>> storeLastMessage(NetworkResponse<CalcPremiumResponse> res) {
                        // Written when a response arrives and read later by the presenter. It
                        // keeps its value until the next successful response replaces it.
                        lastMessage = res.getMessage();
                        return Single.just(res);
                    }
                });
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
