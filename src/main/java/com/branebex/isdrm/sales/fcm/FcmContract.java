/*
 * Declares the three roles of the FCM flow. A presenter runs repository calls and reports results
 * to a view. The view callback interface is implemented by FcmPayloadService, and the repository
 * returns RxJava Singles for device registration and for local payload storage.
 */
package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;

import io.reactivex.Single;

public class FcmContract {

    public interface FcmPresenter {
        void registerToken(String fcmToken, String userToken);

        void insertPayload(FCMPayload payload);

        void attachView(FcmPayloadView view);

        void dispose();
    }

    public interface FcmPayloadView {
        /**
         * In FcmPresenterImpl, requestId is 1 when a registration response arrives and 0 when the
         * call errors.
         */
        void onResult(boolean status, String message, int requestId);

        void onPayloadResult(boolean success, String message, FCMPayload payload);
    }

    public interface FcmRepository {
        Single<NetworkResponse<String>> registerDevice(String fcmToken, String userToken);

        Single<FCMPayload> savePayload(FCMPayload payload);
    }
}
