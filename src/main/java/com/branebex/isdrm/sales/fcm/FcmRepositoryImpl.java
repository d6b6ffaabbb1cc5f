/*
 * Implements the repository contract by passing both calls unchanged to PayloadRepository, so the
 * presenter depends only on the FcmContract interface.
 */
package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;

import io.reactivex.Single;

public class FcmRepositoryImpl implements FcmContract.FcmRepository {

    private PayloadRepository payloadRepository;

    public FcmRepositoryImpl(PayloadRepository repository) {
        this.payloadRepository = repository;
    }


    @Override
    public Single<NetworkResponse<String>> registerDevice(String fcmToken, String userToken) {
        // The "Token" prefix for the auth header is added inside PayloadRepository, not here.
        return payloadRepository.registerDevice(fcmToken, userToken);
    }

    @Override
    public Single<FCMPayload> savePayload(FCMPayload payload) {
        return payloadRepository.savePayload(payload);
    }
}
