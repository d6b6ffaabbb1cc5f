/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a stored
 * payload plus a system notification. The payload JSON is read from the first data entry, or from
 * the notification body when there is no data, and parsed with Gson into an FCMPayload.
 * handlePayload shows a one-line notification and then starts FcmPayloadService with the payload
 * as an intent extra. New registration tokens are only written into the injected SessionPrefs with
 * an updated flag, so other code reading those prefs can act on them. onCreate injects the session
 * store before any message or token callback uses it.
 */
package com.branebex.isdrm.sales.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.Map;

import javax.inject.Inject;

public class BranebexFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    SessionPrefs sessionStore;

    /**
     * Static, so every instance of the service shares it; it is incremented before each notify, so
     * the first notification gets id 1 and later ones get new ids instead of replacing earlier
     * ones.
     */
    static int notificationId;

    @Override
    public void onCreate() {
        super.onCreate();
        ((BranebexApplication) this.getApplication()).getComponent().inject(this);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppUtils.logDebug("BranebexFirebaseMessagingService", "\nFCM_ID : " + remoteMessage.getMessageId() +
                "\nNotification message :" + remoteMessage.getNotification() + "\nData:" + remoteMessage.getData());

        try {
            // Data messages win: the notification body is read only when the data map is empty.
            if (remoteMessage.getData().size() > 0) {
                String data;
                // Only the first entry returned by the map's iterator is used, whatever its key,
                // and its value must be the whole payload as a JSON string.
                final Map.Entry<String, String> entry = remoteMessage.getData().entrySet().iterator().next();
                data = entry.getValue();
                handlePayload(new Gson().fromJson(data, FCMPayload.class));
            } else {
                if (remoteMessage.getNotification() != null) {
                    // A notification-only message must carry the payload JSON in its body text.
                    String data = remoteMessage.getNotification().getBody();
                    handlePayload(new Gson().fromJson(data, FCMPayload.class));
                }
            }


        } catch (Exception e) {
        }
    }

    @Override
    public void onNewToken(String s) {
        AppUtils.logDebug("BranebexFirebaseMessagingService", "FCM_TOKEN:" + s);
        registerToken(s);
    }

    private void handlePayload(FCMPayload payload) {
        String msg;
        // Example: pname "Sofa", empty msg, result 1 gives "Product Sofa  accepted"; any result
        // other than 1 gives "rejected", and a non-empty msg replaces both.
        msg = "Product " + (AppUtils.isEmpty(payload.getPname()) ? "" : payload.getPname()) + "  ";
        msg += AppUtils.isEmpty(payload.getMsg()) ? (payload.getResult() == 1 ? "accepted" : "rejected") : payload.getMsg();

        // The notification is shown before the payload is handed off, so it appears whatever the
        // storage outcome.
        showNotification(msg);
        Intent intent = new Intent(this, FcmPayloadService.class);
        // The key must match the one FcmPayloadService reads with getSerializable.
        intent.putExtra("product_payload", payload);
        startService(intent);
    }


    private void registerToken(String token) {

        sessionStore.setFcmToken(token);
        // The flag is set together with the token, so readers of SessionPrefs can tell a new token
        // has arrived.
        sessionStore.setFcmTokenUpdated(true);
    }

    private void showNotification(String msg) {
        // The same id is used for the builder and for the channel created below, so notifications
        // land on that channel.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle((CharSequence) "Branebex Home Assure")
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0 (API 26); creating a channel again
        // with an existing id does not change that channel's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "HomeAssureChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationId++;
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

}
