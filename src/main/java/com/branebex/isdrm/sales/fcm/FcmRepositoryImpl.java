package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;

import io.reactivex.n;

/**
 * Thin pass-through; every call is delegated to PayloadRepository without change.
 */
public class FcmRepositoryImpl implements FcmContract.FcmRepository {

    private PayloadRepository payloadRepository;

    public FcmRepositoryImpl(PayloadRepository repository) {
        this.payloadRepository = repository;
    }


    @Override
    public n<NetworkResponse<String>> registerDevice(String fcmToken, String userToken) {
        return payloadRepository.registerDevice(fcmToken, userToken);
    }

    @Override
    public n<FCMPayload> savePayload(FCMPayload payload) {
        return payloadRepository.savePayload(payload);
    }
}
