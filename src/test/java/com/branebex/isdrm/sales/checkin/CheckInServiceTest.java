/*
 * A Robolectric test that logs a promoter in on the stub server and stores the token, user id and
 * role in SessionPrefs. It then builds CheckInService through the same factory methods the module
 * uses. It submits one ISD check-in and one store check-in, and checks the visit history, the
 * date-grouped list and the message for an empty range.
 */
package com.branebex.isdrm.sales.checkin;

import android.app.Application;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.di3.NetworkModule;
import com.branebex.isdrm.sales.di3.OkHttpClientFactory;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;

import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** CheckInService as CheckInModule builds it turns the server's date -> user map into a list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckInServiceTest {

    @Test
    public void checkInsOfADateBecomeOneItemWithThatDateAndAnEmptyRangeNone() {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", "promoter2");
        credentials.addProperty("password", "promo456");
        SessionPrefs prefs = new SessionPrefs(RuntimeEnvironment.getApplication());
        // Db.login throws for a wrong password, so bad credentials fail here before any service
        // call.
        prefs.setUserToken(Server.start().db.login(credentials).getAsJsonObject("data").get("token").getAsString());
        prefs.setUserId("promoter2");
        prefs.setRole("Promoter");
        CheckInModule module = new CheckInModule();
        CheckInService service = CheckInServiceFactory.provideFromInstances(module,
                CheckInRetrofitApiFactory.provideFromClient(module, OkHttpClientFactory.provideNonNullClient(new NetworkModule())), prefs);

        String today = LocalDate.now().toString();
        ArrayList<CheckInData> before = service.fetchCheckInList(today, today).blockingGet();
        // Counts any check-ins already stored for today, so the later assertion needs only the two
        // added here.
        int earlier = before.isEmpty() ? 0 : before.get(0).getCheckin_history().size();
        CheckInSubmitRequest isd = new CheckInSubmitRequest(0, null, 19.1197, 72.8464, "http://127.0.0.1:8086/media/1");
        isd.setISD(true);
        // Success is read from the status inside the body, since the stub db answers 201 in the
        // envelope.
        assertEquals(201, service.submitCheckIn(isd).blockingGet().getStatus());
        assertEquals(201, service.submitCheckIn(new CheckInSubmitRequest(103, "Andheri Digital", 19.1197, 72.8464, null))
                .blockingGet().getStatus());
        // Each visit of the store's history carries the store's id.
        assertEquals("103", service.fetchVisitHistory(103).blockingGet().get(0).getStoreId());

        ArrayList<CheckInData> list = service.fetchCheckInList(today, today).blockingGet();
        // Db.checkIns groups by date, so today's check-ins come back as one item.
        assertEquals(1, list.size());
        assertEquals(today, list.get(0).getDate());
        assertEquals(earlier + 2, list.get(0).getCheckin_history().size());

        // An old range matches no check-ins, and the service keeps the server's message, "No check
        // ins found", for an empty result.
        assertTrue(service.fetchCheckInList("2001-01-01", "2001-01-31").blockingGet().isEmpty());
        assertEquals("No check ins found", service.getCheckInMessage());
    }
}
