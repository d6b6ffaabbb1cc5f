/*
 * Runs a kit submission on the io scheduler and reports the outcome to the attached view on the
 * Android main thread. submit subscribes to the repository's request and keeps the subscription so
 * dispose can cancel it. The observer turns both server responses and failures into a single
 * onSubmitResult call carrying a success flag, a message, the response and a status code.
 */
package com.branebex.isdrm.sales.kit;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.FinalKitSubmitResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.SellKitFullStep;

import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class KitPresenter implements KitContract.Presenter {

    KitContract.Repository repository;
    KitContract.View view;
    /**
     * Holds only the latest subscription. Calling submit again overwrites it, so dispose cancels
     * only the most recent request.
     */
    Disposable disposable;

    public KitPresenter(KitContract.Repository repository) {
        this.repository = repository;
    }

    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void attachView(KitContract.View view) {
        this.view = view;
    }

    @Override
    public void submit(SellKitFullStep.Upload_FinalSubmissionData submissionData) {
        // attachView must have been called before the result arrives, because both callbacks use
        // view without a null check.
        disposable = repository.submitKit(submissionData)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NetworkResponse<FinalKitSubmitResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request records no message, so repository.getToken() returns
                        // one from an earlier response on the same data source, if any, else the
                        // fallback is used. Example: a 500 reply reports false, that message, a
                        // null response and status 500.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            view.onSubmitResult(false, !AppUtils.isEmpty(repository.getToken())
                                    ? repository.getToken() : "Kit submission failed", null, exception.code());
                        } else {
                            // Failures that are not HTTP errors, such as timeouts or parse errors,
                            // are reported with status 400.
                            view.onSubmitResult(false, !AppUtils.isEmpty(repository.getToken())
                                    ? repository.getToken() : "Kit submission failed", null, 400);
                        }
                    }

                    @Override
                    public void onSuccess(NetworkResponse<FinalKitSubmitResponse> kitSubmitResponseNetworkResponse) {
                        String message = kitSubmitResponseNetworkResponse.getMessage();
                        // Success depends on the status in the body, not on the HTTP code.
                        // Example: an HTTP 200 reply whose body status is 201 is reported as a
                        // failure, with the response attached and status 201.
                        if (kitSubmitResponseNetworkResponse.getStatus() == 200) {
                            view.onSubmitResult(true, AppUtils.isEmpty(message) ? "Kit submitted successfully" : message, kitSubmitResponseNetworkResponse, kitSubmitResponseNetworkResponse.getStatus());
                        } else {
                            view.onSubmitResult(false, AppUtils.isEmpty(message) ? "Kit submission failed" : message, kitSubmitResponseNetworkResponse, kitSubmitResponseNetworkResponse.getStatus());
                        }
                    }
                });
    }
}
