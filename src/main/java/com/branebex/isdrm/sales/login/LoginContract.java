/*
 * Declares the login contract: a repository that sends the sign-in request and remembers a
 * message, a presenter that runs that request, and a callback through which the presenter reports
 * the outcome to a view.
 */
package com.branebex.isdrm.sales.login;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginResponse;

import io.reactivex.Single;

public interface LoginContract {

    interface LoginRepository {
        Single<NetworkResponse<LoginResponse>> login(String email, String password);

        String getLastMessage();
    }

    interface LoginCallback {
        void onResult(boolean success, String message, LoginResponse result);
    }


    interface LoginPresenter {
        void dispose();

        void setView(LoginCallback logincallback);

        void login(String email, String password);
    }

}
