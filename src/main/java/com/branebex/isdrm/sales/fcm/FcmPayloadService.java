/*
 * Started service that stores FCM payloads. It injects a presenter, attaches itself as the
 * presenter's view, and passes each payload from a start intent to insertPayload. On a successful
 * insert it posts the stored payload to the static main-thread handler, when one is set. onDestroy
 * disposes the presenter's subscriptions.
 */
package com.branebex.isdrm.sales.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;
import com.branebex.isdrm.sales.util.AppUtils;

import javax.inject.Inject;

public class FcmPayloadService extends Service implements FcmContract.FcmPayloadView {
    private final String serviceName = "FCMPayloadHandlerService";

    /**
     * Static, so it is shared across instances; while it is null, a successful insert is only
     * logged.
     */
    private static Handler mainHandler;

    @Inject
    FcmContract.FcmPresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        ((BranebexApplication) this.getApplication()).getComponent().inject(this);
        // Must follow injection, because presenter is null until inject runs, and must precede
        // onStartCommand so that results have a view to reach.
        presenter.attachView(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Under START_STICKY the system may restart the service with a null intent, and then
        // nothing is inserted.
        if (intent != null) {
            try {
            FCMPayload payload = (FCMPayload) intent.getExtras().getSerializable("product_payload");
                presenter.insertPayload(payload);
            } catch (Exception e) {
            }
        }
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onResult(boolean success, String msg, int requestId) {

    }

    @Override
    public void onPayloadResult(boolean success, String msg, FCMPayload payload) {
        AppUtils.logDebug(serviceName, "" + success);
        if (success) {
            if (mainHandler != null) {
                Message message = new Message();
                // what is 1 for a stored-payload message, and obj carries the payload emitted by
                // the repository.
                message.what = 1;
                message.obj = payload;
                mainHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending insert callbacks from reaching a destroyed service.
        presenter.dispose();
        super.onDestroy();
    }
}
