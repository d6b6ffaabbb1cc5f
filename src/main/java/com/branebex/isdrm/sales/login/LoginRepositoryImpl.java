/*
 * Repository that forwards login calls and message lookups straight to its session, so the message
 * it reports is whatever the session stored from the latest response.
 */
package com.branebex.isdrm.sales.login;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginResponse;

import io.reactivex.Single;

public class LoginRepositoryImpl implements LoginContract.LoginRepository {
    LoginSession session;

    public LoginRepositoryImpl(LoginSession session) {
        this.session = session;
    }

    @Override
    public Single<NetworkResponse<LoginResponse>> login(String email, String password) {
        return session.login(email, password);
    }

    @Override
    public String getLastMessage() {
        return session.getLastMessage();
    }
}
