/*
 * Feeds the app's push messaging service the intents a push host sends, then checks the results on
 * both ends. New tokens must reach the stub server's store after a login or a start, and messages
 * must produce a notification and a row in the app's database. Robolectric only records the
 * services an app starts, so deliver runs the messaging service and then, by hand, the
 * FcmPayloadService it is expected to start. Server tokens are read by reflection from server.db's
 * pushTokens map, and stored rows by a raw query on fcm_payload, polled until the row is present.
 */
package com.branebex.isdrm.sales;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.fcm.BranebexFirebaseMessagingService;
import com.branebex.isdrm.sales.fcm.FcmPayloadService;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6: a new push token reaches the server; a push message is shown and stored. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Started before each test and read only through its db.
     */
    private Server server;
    private Application app;

    @Before
    public void setUp() {
        server = Ui.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Ui.close();
    }

    @Test
    public void aNewTokenReachesTheServerAtTheNextLoginAndTheNextStart() {
        // Unique token values, so a match proves this test's token arrived.
        String first = "token-" + System.nanoTime();
        newToken(first);
        // Ui.home leaves any session left on the device, logs promoter2 in and follows to home.
        Activity home = Ui.home("promoter2", "promo456");
        assertTrue(home instanceof ISD_HomeActivity);
        assertTrue(tokens("promoter2").contains(first));

        String second = "token-" + System.nanoTime();
        newToken(second);
        // A second token followed by a fresh start, without logging in again, must also reach the
        // server; the start opens home because the session is kept.
        assertTrue(Ui.launch() instanceof ISD_HomeActivity);
        assertTrue(tokens("promoter2").contains(second));
    }

    @Test
    public void aPushMessageIsNotifiedAndItsPayloadStored() {
        String key = "push-" + System.nanoTime();
        // The payload extra carries the JSON the app reads as the message's data.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("google.message_id", "m-" + key)
                .putExtra("payload", "{\"pname\":\"Smart TV\",\"result\":1,\"bname\":\"Sony\",\"pprice\":42000,\"uniquekey\":\"" + key + "\"}");
        deliver(message);
        // The product name and the outcome are joined by two spaces; result 1 reads accepted.
        assertEquals("Product Smart TV  accepted", lastNotificationText());
        // storedRow joins pname, result and bname with bars.
        assertEquals("Smart TV|1|Sony", storedRow(key));
    }

    @Test
    public void aMessageWithoutDataUsesItsNotificationBodyAndAnEmptyOneIsDropped() {
        String key = "push-" + System.nanoTime();
        // No payload extra, so the JSON is carried in gcm.n.body, the notification body.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.body", "{\"pname\":\"Fridge\",\"result\":0,\"bname\":\"LG\",\"uniquekey\":\"" + key + "\"}"));
        // Result 0 reads rejected.
        assertEquals("Product Fridge  rejected", lastNotificationText());
        assertEquals("Fridge|0|LG", storedRow(key));

        // The message's own text wins over the result code.
        String other = "push-" + System.nanoTime();
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("payload", "{\"pname\":\"Laptop\",\"result\":0,\"msg\":\"needs an invoice\",\"uniquekey\":\"" + other + "\"}"));
        // A msg field takes the place of accepted or rejected.
        assertEquals("Product Laptop  needs an invoice", lastNotificationText());

        // Neither data nor a notification body: nothing is shown, nothing is stored.
        int shown = notifications().getAllNotifications().size();
        // An intent with no extras, run directly rather than through deliver, which would require
        // a store service to have been started.
        Robolectric.buildService(BranebexFirebaseMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT"))
                .create().startCommand(0, 1);
        assertEquals(shown, notifications().getAllNotifications().size());
        // No store service may be started for the empty message.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aRefusedRegistrationDoesNotStopTheStartAndTheTokenGoesAtTheNextLogin() {
        Ui.home("promoter2", "promo456");
        String token = "token-" + System.nanoTime();
        // The token is handed over while the app is logged in, before the server's session ends.
        newToken(token);
        // The session ended on the server: the start still reaches home, and the token waits.
        server.db.logout(Ui.session().getUserToken());
        assertTrue(Ui.launch() instanceof ISD_HomeActivity);
        assertFalse(tokens("promoter2").contains(token));
        assertTrue(Ui.session().isFcmTokenUpdated());

        // Built directly because the device still counts as logged in, so the launcher would open
        // home.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Ui.follow(Ui.logIn(login, "promoter2", "promo456")) instanceof ISD_HomeActivity);
        assertTrue(tokens("promoter2").contains(token));
    }

    // ---------------------------------------------------------------- plumbing

    /** The push host hands the app a new token. */
    private static void newToken(String token) {
        // Builds and starts the service with a NEW_TOKEN intent whose token extra carries the
        // value.
        Robolectric.buildService(BranebexFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)).create().startCommand(0, 1);
    }

    /** The push host delivers a message; the service it starts to store the payload runs too. */
    private void deliver(Intent message) {
        Robolectric.buildService(BranebexFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // Takes the next service recorded as started from the messaging service, which must be
        // FcmPayloadService; if none was started, the next line throws.
        Intent store = shadowOf(app).getNextStartedService();
        assertEquals(FcmPayloadService.class.getName(), store.getComponent().getClassName());
        Robolectric.buildService(FcmPayloadService.class, store).create().startCommand(0, 1);
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private String lastNotificationText() {
        List<Notification> all = notifications().getAllNotifications();
        // The newest notification is the last in the manager's list; an empty list throws.
        Notification last = all.get(all.size() - 1);
        // String.valueOf turns a missing text into the string null.
        return String.valueOf(last.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** pname|result|bname of the stored payload, once the row is there. */
    private String storedRow(String key) {
        // A one-element array, so the lambda can set the row it finds.
        String[] row = new String[1];
        Ui.await(() -> {
            // Room's open helper is queried with uniquekey bound as an argument, and the cursor is
            // closed after each poll.
            try (Cursor c = BranebexDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                    .query("SELECT pname, result, bname FROM fcm_payload WHERE uniquekey = ?", new Object[]{key})) {
                // Only the first matching row is read.
                if (c.moveToFirst()) row[0] = c.getString(0) + "|" + c.getInt(1) + "|" + c.getString(2);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The push tokens the server holds for the user. */
    @SuppressWarnings("unchecked")
    private List<String> tokens(String user) {
        try {
            // pushTokens is a private field of the server's db, reached by reflection; a missing
            // field surfaces as a RuntimeException.
            Field f = server.db.getClass().getDeclaredField("pushTokens");
            f.setAccessible(true);
            // The map is keyed by user name, and a user with no tokens gets an empty list.
            List<String> l = ((Map<String, List<String>>) f.get(server.db)).get(user);
            return l == null ? Collections.<String>emptyList() : l;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
