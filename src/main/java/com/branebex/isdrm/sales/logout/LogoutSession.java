/*
 * Sends the logout request with an authorization value built from the stored user token, and
 * exposes a message field.
 */
package com.branebex.isdrm.sales.logout;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LogoutApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;

public class LogoutSession {

    private LogoutApi api;
    private String token = null;
    private String lastMessage;
    private SessionPrefs prefs;

    public LogoutSession(LogoutApi api, SessionPrefs prefs) {
        this.api = api;
        this.prefs = prefs;

        // The token is read once, when the session is created
        this.token = prefs.getUserToken();
    }

    public Single<NetworkResponse<Object>> logout() {
        // The token is prefixed with "Token "; for example, a stored token abc is sent as "Token
        // abc".
        return this.api.logout("Token " + token);
    }


    public String getMessage() {
        return lastMessage;
    }
}
