/*
 * Runs the logout request off the main thread and reports the outcome once to the registered view,
 * with a flag, a message and a status code. setView must be called before logout. dispose cancels
 * the pending request held in the single disposable field.
 */
package com.branebex.isdrm.sales.logout;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.util.AppUtils;

import retrofit2.HttpException;

public class LogoutPresenterImpl implements LogoutContract.LogoutPresenter {

    private LogoutContract.LogoutCallback view;
    private LogoutContract.LogoutRepository repository;

    private io.reactivex.disposables.Disposable disposable;

    public LogoutPresenterImpl(LogoutContract.LogoutRepository repository) {
        this.repository = repository;
    }

    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void setView(LogoutContract.LogoutCallback view) {
        this.view = view;
    }

    @Override
    public void logout() {
        // The call runs on the IO scheduler and results are delivered to the view on the main
        // thread.
        disposable = repository.logout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NetworkResponse<Object>>() {
                    @Override
                    public void onSuccess(NetworkResponse<Object> response) {
                        // Any response that arrives is reported as success, whatever its status
                        // field holds, and that status is passed along.
                        view.onResult(true, response.getMessage(), response.getStatus());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The repository message is used when it is not empty, otherwise a fixed
                        // text; HTTP errors pass their own code, and every other error reports
                        // 400.
                        String message = repository.getMessage();
                        if (e instanceof HttpException) {
                            HttpException ex = (HttpException) e;
                            view.onResult(false, AppUtils.isEmpty(message) ? "Sorry logout failed" : message, ex.code());
                        } else {
                            view.onResult(false, AppUtils.isEmpty(message) ? "Sorry logout failed" : message, 400);
                        }
                    }
                });
    }
}
