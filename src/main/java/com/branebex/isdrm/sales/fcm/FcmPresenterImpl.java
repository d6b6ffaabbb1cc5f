/*
 * Runs repository Singles on the io scheduler, delivers their results on the Android main thread,
 * and reports them to the attached view. registerToken and insertPayload each store their
 * Disposable in a field, and dispose cancels whichever subscriptions are still active. attachView
 * must be called before results arrive, since both callbacks report through the view field.
 */
package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;

public class FcmPresenterImpl implements FcmContract.FcmPresenter {
    private FcmContract.FcmRepository repository;
    private FcmContract.FcmPayloadView view;

    /**
     * Each new registerToken or insertPayload call overwrites its field, so dispose can reach only
     * the most recent subscription of each kind.
     */
    private io.reactivex.disposables.Disposable disposableOne, disposableTwo, disposableThree, registrationDisposable, payloadDisposable;

    private final String logTag = "FCM_Presenter";

    public FcmPresenterImpl(FcmContract.FcmRepository repository) {
        this.repository = repository;
    }

    @Override
    public void dispose() {

        // The null check covers calls made before any subscription; isDisposed skips subscriptions
        // that have already finished or been cancelled.
        if (registrationDisposable != null && !registrationDisposable.isDisposed())
            registrationDisposable.dispose();
        if (payloadDisposable != null && !payloadDisposable.isDisposed())
            payloadDisposable.dispose();

        if (disposableOne != null && !disposableOne.isDisposed())
            disposableOne.dispose();

        if (disposableTwo != null && !disposableTwo.isDisposed())
            disposableTwo.dispose();

        if (disposableThree != null && !disposableThree.isDisposed())
            disposableThree.dispose();

    }

    @Override
    public void attachView(FcmContract.FcmPayloadView view) {
        this.view = view;
    }

    @Override
    public void registerToken(String fcmToken, String userToken) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the view touch UI in its callbacks.
        registrationDisposable = repository.registerDevice(fcmToken, userToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NetworkResponse<String>>() {
                           @Override
                           public void onSuccess(NetworkResponse<String> response) {
                               if (view != null) {
                                   // Success means the response's status field equals 200; for
                                   // example, status 401 gives onResult(false, message, 1).
                                   view.onResult(response.getStatus() == 200, response.getMessage(), 1);
                               }
                           }

                           @Override
                           public void onError(Throwable throwable) {
                               if (view != null) {
                                   // Errors report requestId 0, which sets them apart from the 1
                                   // used for any received response.
                                   view.onResult(false, "FCM registration failed", 0);
                               }
                           }
                       }
                );
    }

    @Override
    public void insertPayload(FCMPayload payload) {
        // The repository defers the insert, so it runs on the io scheduler chosen here.
        payloadDisposable = repository.savePayload(payload)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<FCMPayload>() {
                    @Override
                    public void onSuccess(FCMPayload payload) {
                        // Passes on the payload emitted by the repository rather than the
                        // argument.
                        view.onPayloadResult(true, "FCM Payload inserted successfully", payload);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onPayloadResult(false, "FCM Payload insert failed", null);
                    }
                });
    }
}
