/*
 * Repository that forwards logout calls and message lookups to its session unchanged, keeping no
 * state of its own.
 */
package com.branebex.isdrm.sales.logout;

import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;

public class LogoutRepositoryImpl implements LogoutContract.LogoutRepository {

    private LogoutSession session;

    public LogoutRepositoryImpl(LogoutSession session) {
        this.session = session;
    }

    @Override
    public Single<NetworkResponse<Object>> logout() {
        return session.logout();
    }

    @Override
    public String getMessage() {
        return session.getMessage();
    }

}
