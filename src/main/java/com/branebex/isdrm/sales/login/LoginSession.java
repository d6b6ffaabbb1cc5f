/*
 * Sends login requests through the API and records the message of each response so callers can
 * read it later. The message field is shared state, written on whichever thread delivers the
 * response and set only once a response arrives.
 */
package com.branebex.isdrm.sales.login;

import com.branebex.isdrm.sales.flow.api.LoginApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginResponse;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class LoginSession {
    private LoginApi api;
    private String lastMessage;

    public LoginSession(LoginApi api) {
        this.api = api;
    }

    public Single<NetworkResponse<LoginResponse>> login(String email, String password) {
        // The credentials are wrapped in a request object and passed along with the JSON media
        // type string.
        return api.login("application/json", new LoginRequest(email, password))
                .flatMap(new Function<NetworkResponse<LoginResponse>, SingleSource<? extends NetworkResponse<LoginResponse>>>() {
                    @Override
                    public SingleSource<NetworkResponse<LoginResponse>> apply(NetworkResponse<LoginResponse> response) {
                        // Keep the server message so it can be shown when the result is unusable
                        lastMessage = response.getMessage();
                        // The response continues downstream unchanged; storing its message is the
                        // only added effect.
                        return Single.just(response);
                    }
                });
    }


    /**
     * Returns null until a first response has been received.
     */
    public String getLastMessage() {
        return lastMessage;
    }
}
