/*
 * Runs a login request off the main thread and turns its response or error into a single call on
 * the registered callback, carrying a success flag, a message and the user data. setView must be
 * called before login, because results go straight to the view field. dispose cancels the most
 * recent pending request.
 */
package com.branebex.isdrm.sales.login;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginResponse;
import com.branebex.isdrm.sales.util.AppUtils;

import retrofit2.HttpException;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    LoginContract.LoginRepository repository;
    LoginContract.LoginCallback view;


    /**
     * Holds only the latest subscription; a second login call replaces it, so dispose then cancels
     * only that one.
     */
    io.reactivex.disposables.Disposable disposable;


    public LoginPresenterImpl(LoginContract.LoginRepository repository) {
        this.repository = repository;
    }

    @Override
    public void login(String email, String password) {
        // The request runs on the IO scheduler and results arrive on the Android main thread, so
        // the callback can update the UI.
        disposable = repository.login(email, password)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NetworkResponse<LoginResponse>>() {
                    @Override
                    public void onSuccess(NetworkResponse<LoginResponse> response) {
                        // A null response falls back to the repository's last stored message, then
                        // to a fixed failure text.
                        if (response != null) {
                            // A 200 status with data is the only success case; for example, status
                            // 200 with null data reports failure with the server message, or a
                            // default text if that message is empty.
                            if (response.getStatus() == 200 && response.getData() != null) {
                                view.onResult(true, "success", response.getData());
                            } else if (response.getStatus() == 200 && response.getData() == null) {
                                view.onResult(false, !AppUtils.isEmpty(response.getMessage()) ? response.getMessage() : "Sorry no user details found", response.getData());
                            } else
                                view.onResult(false, response.getMessage(), response.getData());

                        } else
                            view.onResult(false, !AppUtils.isEmpty(repository.getLastMessage()) ? repository.getLastMessage() : "Validating user details failed", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP 400 maps to an authentication message; other HTTP codes and
                        // non-HTTP errors get the generic failure text.
                        if (e instanceof HttpException) {
                            HttpException exp = (HttpException) e;
                            switch (exp.code()) {
                                case 400:
                                    view.onResult(false, "Invalid user authentication", null);
                                    break;
                                default:
                                    view.onResult(false, "Validating user details failed", null);
                                    break;
                            }
                        } else {
                            view.onResult(false, "Validating user details failed", null);
                        }
                    }
                });

    }

    @Override
    public void setView(LoginContract.LoginCallback logincallback) {
        this.view = logincallback;
    }

    @Override
    public void dispose() {
        // Does nothing if no login has run yet or the request is already disposed, so it can be
        // called more than once.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
