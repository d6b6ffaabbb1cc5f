/*
 * Declares the logout contract: a repository that issues the request and exposes a message, a
 * presenter that drives it, and a callback that receives a success flag, a message and a status
 * code.
 */
package com.branebex.isdrm.sales.logout;

import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;

public interface LogoutContract {

    interface LogoutCallback {
        void onResult(boolean success, String message, int status);
    }

    interface LogoutRepository {
        Single<NetworkResponse<Object>> logout();

        String getMessage();
    }

    interface LogoutPresenter {
        void dispose();

        void setView(LogoutCallback view);

        void logout();
    }

}
