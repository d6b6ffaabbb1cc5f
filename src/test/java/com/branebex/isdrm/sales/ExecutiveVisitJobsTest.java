/*
 * Robolectric tests of the store listing executive's visit jobs, driven through the app's screens
 * and checked against the replacement server's data through Ui.server().db. Tests set data up
 * directly with calls such as addCheckIn, saveStore and login, and read results back with
 * followUps, searchStores, storeDetail, visitHistory and media. Setup calls Ui.server and
 * Ui.camera, places the device at a fixed point, logs rm1 in and settles; the home activity it
 * keeps is the one every test drives, and teardown calls Ui.close. Helpers find rows by scrolling
 * a list, make a fresh store rm1 has not visited, and answer the date and time pickers. The last
 * tests cover form validation and sessions ended on the server.
 */
package com.branebex.isdrm.sales;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.activities.RM_HomeActivity;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Db;

import static com.branebex.isdrm.sales.Ui.click;
import static com.branebex.isdrm.sales.Ui.shown;
import static com.branebex.isdrm.sales.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The store listing executive (rm1) from the launcher: home and its drawer header (log out, clear cache),
 * follow-ups and their row actions, check-in, and creating and editing a store, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ExecutiveVisitJobsTest {

    /**
     * The session test reassigns this after logging in again, so drawer acts on the new home from
     * then on.
     */
    private RM_HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Ui.server();
        Ui.camera();
        // A GPS with a fix in central Bengaluru.
        Ui.locateAt(12.9716, 77.5946);
        home = Ui.home("rm1", "rm123");
        Ui.settle();
    }

    @After
    public void tearDown() {
        Ui.close();
    }

    // ---- plumbing ----

    private static String token() {
        // Not stored: the session test calls it again after a second login and ends that session's
        // token.
        return Ui.session().getUserToken();
    }

    private static Db.User me() {
        // The user the server maps the app's current token to, used as the owner when tests add
        // check-ins or stores on the server directly.
        return Ui.server().db.userForToken(token());
    }

    private void drawer(int item) {
        Ui.drawer(home, item);
    }

    private static View view(DialogFragment d) {
        return d.getDialog().getWindow().getDecorView();
    }

    /** The list's row showing the text, scrolled to as a user would; waits for the list to load. */
    private static View row(View root, int listId, String text) {
        // found is a one-element array because the lambda can only assign into a holder that is
        // effectively final.
        RecyclerView list = root.findViewById(listId);
        View[] found = new View[1];
        Ui.await(() -> {
            // Each attempt scrolls back to the top, then steps down by half the list's height, one
            // step per adapter item plus one, and checks the bound children at each step. The
            // first child whose text contains the wanted text is kept, and keeping it ends the
            // wait.
            list.scrollBy(0, -100000);
            for (int p = 0; p <= list.getAdapter().getItemCount(); p++, list.scrollBy(0, list.getHeight() / 2))
                for (int i = 0; i < list.getChildCount(); i++)
                    if (Ui.texts(list.getChildAt(i)).contains(text)) return (found[0] = list.getChildAt(i)) != null;
            return false;
        });
        return found[0];
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A store of rm1 that rm1 has not visited, made on the server. */
    private static String newStore() {
        // System.nanoTime modulo a million gives a suffix of up to six digits, so names made in
        // one run are unlikely to repeat, and storeNamed expects exactly one store per name.
        String name = "Visit Store " + System.nanoTime() % 1000000;
        JsonObject store = new JsonObject(), location = new JsonObject();
        store.addProperty("name", name);
        store.addProperty("address", "1 Test Road");
        location.addProperty("lat", "12.93");
        location.addProperty("lng", "77.62");
        store.add("location", location);
        Ui.server().db.saveStore(me(), null, store);
        return name;
    }

    private static JsonObject storeNamed(String name) {
        // The name search must find exactly one store. Its store_id then fetches the detail
        // record, and the tests check fields of it such as state, city, address and phone_nos.
        JsonArray found = Ui.server().db.searchStores(name, null, null, null).getAsJsonArray("data");
        assertEquals(1, found.size());
        return Ui.server().db.storeDetail(found.get(0).getAsJsonObject().get("store_id").getAsString());
    }

    private static void pickDate(LocalDate day) {
        // Answers whichever dialog was shown last, so it must be called right after the click that
        // opens the picker. updateDate counts months from 0, hence getMonthValue minus 1.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
    }

    private static void pickTime(int hour, int minute) {
        // Like pickDate, it acts on the latest dialog. The chosen time comes back from the server
        // as HH:mm:ss, so 11 and 15 are held as 11:15:00.
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
    }

    // ---- one test per job ----

    @Test
    public void homeShowsTheExecutiveAndClearingTheCacheEmptiesIt() throws Exception {
        Ui.png(home.getWindow().getDecorView(), "rm_home");
        // The home's fragment holder must show the executive's name and the drawer header the
        // login email. The local database must hold a user before the cache is cleared.
        assertTrue(Ui.texts(home.findViewById(R.id.fragment_holder)).contains("Vikram Shah"));
        View header = Ui.header(home);
        assertTrue(Ui.texts(header).contains("rm1@example.com"));
        BranebexDatabase db = BranebexDatabase.getInstance(home);
        assertFalse(Ui.offMain(() -> db.userDao().getAll()).isEmpty());

        // After delete_cache, the success toast is awaited and the user table must then be empty.
        click(header, R.id.delete_cache);
        Ui.await(() -> "Cache cleared successfully".equals(toast()));
        assertTrue(Ui.offMain(() -> db.userDao().getAll()).isEmpty());
    }

    @Test
    public void logoutAsksThenEndsTheSessionOnTheServerAndOpensLogin() {
        // The token is kept before logging out so the server can be asked afterwards whether it
        // still maps to a user.
        String token = token();
        click(Ui.header(home), R.id.logout);
        // The logout confirmation is looked up under the tag DatePickerFragment.
        View confirm = view(shown(home.getSupportFragmentManager(), "DatePickerFragment"));
        assertTrue(Ui.texts(confirm).contains(home.getString(R.string.are_u_sure_logout)));
        click(confirm, R.id.positive_button);

        // Confirming must open LoginActivity, finish the home, remove the token on the server and
        // clear the local session. The launcher must then open login again.
        assertTrue(Ui.follow(home) instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertNull(Ui.server().db.userForToken(token));
        assertFalse(Ui.session().isLoggedIn());
        assertTrue(Ui.launch() instanceof LoginActivity);
    }

    @Test
    public void followUpsOfAChosenDateListTheirStoresAndEachRowOpensItsActionOnTheLoadedStore() throws Exception {
        // A check-in at store 102 with a follow-up two days ahead is added on the server for rm1,
        // so the follow-ups for that date must list the store.
        LocalDate day = LocalDate.now().plusDays(2);
        JsonObject visit = new JsonObject();
        visit.addProperty("store", 102);
        visit.addProperty("latitude", 12.9756);
        visit.addProperty("longitude", 77.605);
        visit.addProperty("retailer_status", 3);
        visit.addProperty("follow_up_date", day.toString());
        visit.addProperty("follow_up_time", "10:30:00");
        Ui.server().db.addCheckIn(me(), visit);

        drawer(R.id.my_followups);
        DialogFragment followUps = shown(home.getSupportFragmentManager(), "RM_MyFollowupsDialog");
        View list = view(followUps);
        // The list opens on today's date. Picking the later day must show that date and the
        // store's row.
        assertTrue(Ui.texts(list).contains(LocalDate.now().toString()));
        click(list, R.id.date_chooser_image);
        pickDate(day);
        Ui.png(list, "rm_follow_ups");
        assertTrue(Ui.texts(list).contains(day.toString()));
        View row = row(list, R.id.my_stores, "MG Road Electronics / 102");
        // Visited today already: check-in is off, sales punch on.
        assertFalse(row.findViewById(R.id.check_in).isEnabled());
        assertTrue(row.findViewById(R.id.sales_punch).isEnabled());

        // Each row action opens its dialog in the follow-ups dialog's child fragment manager: edit
        // under RM_MyActivitiesDialogFragment, analytics under RM_AnalyticsDialog and sales punch
        // under RM_SalesPunchDialog. back_image is clicked on the first two before the next
        // action.
        FragmentManager children = followUps.getChildFragmentManager();
        click(row, R.id.edit);
        View edit = view(shown(children, "RM_MyActivitiesDialogFragment"));
        assertTrue(Ui.texts(edit).contains(home.getString(R.string.edit_store)));
        assertEquals("MG Road Electronics", ((EditText) edit.findViewById(R.id.store_name)).getText().toString());
        click(edit, R.id.back_image);
        click(row, R.id.analytics);
        View analytics = view(shown(children, "RM_AnalyticsDialog"));
        assertTrue(Ui.texts(analytics).contains("MG Road Electronics"));
        click(analytics, R.id.back_image);
        click(row, R.id.sales_punch);
        // The sales punch dialog must show the loaded store's address.
        assertTrue(Ui.texts(view(shown(children, "RM_SalesPunchDialog"))).contains("45, MG Road"));
    }

    @Test
    public void checkInWithBrandingPhotoStatusFollowUpAndLocationIsHeldByTheServer() throws Exception {
        // A fresh store has no visit by rm1, so its check-in action is enabled.
        String name = newStore();
        JsonObject detail = storeNamed(name);
        int storeId = detail.get("store_id").getAsInt();
        // An earlier visit by someone else shows in the visit history.
        JsonObject other = new JsonObject();
        other.addProperty("email", "promoter2");
        other.addProperty("password", "promo456");
        // The other visit comes from logging promoter2 in on the server and looking up the user
        // for the token that login returns.
        Db.User promoter = Ui.server().db.userForToken(Ui.server().db.login(other).getAsJsonObject("data").get("token").getAsString());
        JsonObject earlier = new JsonObject();
        earlier.addProperty("store", storeId);
        Ui.server().db.addCheckIn(promoter, earlier);

        drawer(R.id.my_stores);
        DialogFragment stores = shown(home.getSupportFragmentManager(), "RM_MyStoresDialog");
        click(row(view(stores), R.id.my_stores, name), R.id.check_in);
        View checkIn = view(shown(stores.getChildFragmentManager(), "RM_CheckInDialog"));
        // The check-in dialog shows the name and address on two lines, and its visit history must
        // include an entry dated today: the other user's check-in.
        assertTrue(Ui.texts(checkIn).contains(name + "\n1 Test Road"));
        assertTrue(Ui.texts(checkIn).contains(LocalDate.now().toString() + " - "));

        click(checkIn, R.id.yes);
        click(checkIn, R.id.upload_images);
        Ui.answerCamera(home);
        Ui.await(() -> Ui.texts(checkIn).contains(home.getString(R.string.image_uploaded_successfully)));
        ((Spinner) checkIn.findViewById(R.id.retailer_option_spinner)).setSelection(3);
        Ui.settle();
        LocalDate day = LocalDate.now().plusDays(5);
        click(checkIn, R.id.date_chooser_image);
        pickDate(day);
        click(checkIn, R.id.time_chooser_image);
        pickTime(11, 15);
        type(checkIn, R.id.visit_summary, "Met the owner");
        Ui.png(checkIn, "rm_check_in_general");
        // save_next moves to the location step, which must show the coordinates set in setUp.
        // create_store then sends the check-in.
        click(checkIn, R.id.save_next);
        Ui.png(checkIn, "rm_check_in_location");
        assertTrue(Ui.texts(checkIn).contains("12.9716, 77.5946"));
        click(checkIn, R.id.create_store);

        Ui.await(() -> "Checked In Successfully".equals(toast()));
        // The server's follow-ups for the chosen day are searched for this store's entry. It must
        // carry the status, time, summary, latitude and branding flag, and an image path whose
        // last segment is a media id the server holds.
        JsonObject held = null;
        for (com.google.gson.JsonElement f : Ui.server().db.followUps(me(), day.toString()).getAsJsonArray("data"))
            if (f.getAsJsonObject().get("store").getAsInt() == storeId) held = f.getAsJsonObject();
        assertNotNull(held);
        assertEquals(4, held.get("retailer_status").getAsInt());
        assertEquals("11:15:00", held.get("follow_up_time").getAsString());
        assertEquals("Met the owner", held.get("visit_summary").getAsString());
        assertEquals(12.9716, held.get("latitude").getAsDouble(), 1e-6);
        assertTrue(held.get("branebex_branding").getAsBoolean());
        String image = held.get("branding_image").getAsString();
        // The media id is the text after the last '/' of branding_image, parsed as an int.
        assertNotNull(Ui.server().db.media(Integer.parseInt(image.substring(image.lastIndexOf('/') + 1))));
        // Back on my stores, the visited store can no longer be checked in today.
        Ui.await(() -> !row(view(stores), R.id.my_stores, name).findViewById(R.id.check_in).isEnabled());
    }

    @Test
    public void createdStoreAndItsEditAreHeldByTheServer() throws Exception {
        // The nanoTime suffix keeps this store's name apart from others made during the run, so
        // storeNamed finds exactly one.
        String name = "Indiranagar Gadgets " + System.nanoTime() % 1000000;
        drawer(R.id.create_store);
        View create = view(shown(home.getSupportFragmentManager(), "RM_CreateStoreDialog"));
        click(create, R.id.retailer);
        type(create, R.id.store_name, name);
        Spinner states = create.findViewById(R.id.state_spinner), cities = create.findViewById(R.id.city_spinner);
        // Each spinner is awaited until it has more than one entry before selecting, and the city
        // spinner is awaited only after a state has been chosen.
        Ui.await(() -> states.getCount() > 1);
        Ui.select(states, "Karnataka");
        Ui.await(() -> cities.getCount() > 1);
        Ui.select(cities, "Bengaluru");
        type(create, R.id.pin_code, "560038");
        type(create, R.id.contact, "9900001234");
        type(create, R.id.address, "100 Feet Road");
        type(create, R.id.email, "gadgets@example.com");
        click(create, R.id.yes);
        click(create, R.id.upload_images);
        Ui.answerCamera(home);
        Ui.await(() -> Ui.texts(create).contains(home.getString(R.string.image_uploaded_successfully)));
        Ui.png(create, "rm_create_store_general");
        click(create, R.id.save_next);
        Ui.png(create, "rm_create_store_location");
        click(create, R.id.create_store);
        // The success toast is matched with contains rather than equality.
        Ui.await(() -> toast() != null && toast().contains("Store created successfully"));
        // The detail record must hold the chosen state and city, with the contact as its first
        // phone number. The rm1 search must give the location taken from the device's fix and the
        // store type retailer.
        JsonObject created = storeNamed(name);
        assertEquals("Karnataka", created.get("state").getAsString());
        assertEquals("Bengaluru", created.get("city").getAsString());
        JsonObject held = null;
        for (com.google.gson.JsonElement s : Ui.server().db.searchStores(null, null, null, "rm1").getAsJsonArray("data"))
            if (name.equals(s.getAsJsonObject().get("name").getAsString())) held = s.getAsJsonObject();
        assertEquals(12.9716, held.getAsJsonObject("location").get("lat").getAsDouble(), 1e-6);
        assertEquals("retailer", held.get("store_type").getAsString());
        assertEquals("9900001234", created.getAsJsonArray("phone_nos").get(0).getAsJsonObject().get("phone_number").getAsString());

        // Edit it from my stores: the form comes filled from the server, the change is held.
        drawer(R.id.my_stores);
        DialogFragment stores = shown(home.getSupportFragmentManager(), "RM_MyStoresDialog");
        click(row(view(stores), R.id.my_stores, name), R.id.edit);
        View edit = view(shown(stores.getChildFragmentManager(), "RM_CreateStoreDialog"));
        // The edit form must come filled from the server with the created address before that
        // address is changed.
        assertEquals("100 Feet Road", ((EditText) edit.findViewById(R.id.address)).getText().toString());
        type(edit, R.id.address, "12 Double Road");
        // The store type and the visiting-card answer are set again before save_next on edit.
        click(edit, R.id.retailer);
        click(edit, R.id.no);
        click(edit, R.id.save_next);
        assertTrue(Ui.texts(edit).contains(home.getString(R.string.update_store)));
        click(edit, R.id.create_store);
        Ui.await(() -> "Store updated successfully".equals(toast()));
        JsonObject edited = storeNamed(name);
        assertEquals("12 Double Road", edited.get("address").getAsString());
        assertEquals("Bengaluru", edited.get("city").getAsString());

        // An update the server refuses is not reported as done: with the session ended it opens login.
        click(row(view(stores), R.id.my_stores, name), R.id.edit);
        View again = view(shown(stores.getChildFragmentManager(), "RM_CreateStoreDialog"));
        click(again, R.id.retailer);
        click(again, R.id.no);
        click(again, R.id.save_next);
        // The session is ended on the server only after the form has reached its last step, and
        // toasts are reset, so the only toast seen comes from the refused update.
        Ui.server().db.logout(token());
        ShadowToast.reset();
        click(again, R.id.create_store);
        Ui.await(() -> Ui.EXPIRED.equals(toast()));
        assertFalse(ShadowToast.showedToast("Store updated successfully"));
        assertTrue(Ui.follow(home) instanceof LoginActivity);
    }

    // ---- rules and error paths ----

    private static void assertSnackbar(View root, int message) {
        // Resolves the string resource through the root view's resources and checks that the
        // view's texts contain it.
        assertTrue(Ui.texts(root).contains(root.getResources().getString(message)));
    }

    @Test
    public void checkInFormNamesWhatIsMissingAndSendsNothingUntilComplete() throws Exception {
        String name = newStore();
        drawer(R.id.my_stores);
        DialogFragment stores = shown(home.getSupportFragmentManager(), "RM_MyStoresDialog");
        click(row(view(stores), R.id.my_stores, name), R.id.check_in);
        View checkIn = view(shown(stores.getChildFragmentManager(), "RM_CheckInDialog"));

        // Each save_next with a field missing must name the first missing one, in this order:
        // branding answer, branding image, retailer status, follow-up date, follow-up time, visit
        // summary.
        click(checkIn, R.id.save_next);
        assertSnackbar(checkIn, R.string.please_select_branding_present_or_not_option);
        click(checkIn, R.id.yes);
        click(checkIn, R.id.save_next);
        assertSnackbar(checkIn, R.string.please_upload_branding_image);
        click(checkIn, R.id.upload_images);
        Ui.answerCamera(home);
        Ui.await(() -> Ui.texts(checkIn).contains(home.getString(R.string.image_uploaded_successfully)));
        // Answering no after the photo has been uploaded leaves the retailer status as the next
        // thing asked.
        click(checkIn, R.id.no);
        click(checkIn, R.id.save_next);
        assertSnackbar(checkIn, R.string.please_select_valid_retailer_on_board_status);
        ((Spinner) checkIn.findViewById(R.id.retailer_option_spinner)).setSelection(2);
        Ui.settle();
        click(checkIn, R.id.save_next);
        assertSnackbar(checkIn, R.string.please_select_follow_up_date);
        click(checkIn, R.id.follow_up_date);
        pickDate(LocalDate.now().plusDays(1));
        click(checkIn, R.id.save_next);
        assertSnackbar(checkIn, R.string.please_select_follow_up_time);
        click(checkIn, R.id.follow_up_time);
        pickTime(9, 5);
        click(checkIn, R.id.save_next);
        assertSnackbar(checkIn, R.string.please_enter_visit_summary);
        // With the summary still missing, the location step has not opened, since the device's
        // coordinates are not shown, and the server still counts no visits for the store.
        assertFalse(Ui.texts(checkIn).contains("12.9716, 77.5946"));
        int storeId = storeNamed(name).get("store_id").getAsInt();
        // visitHistory's data is an array whose first element maps a single store key to its
        // record, and that record's no_of_visits must be 0.
        assertEquals(0, Ui.server().db.visitHistory(storeId)
                .getAsJsonArray("data").get(0).getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject().get("no_of_visits").getAsInt());

        // Complete, it goes with "no branding": the photo taken before the answer changed is not sent.
        type(checkIn, R.id.visit_summary, "No board yet");
        click(checkIn, R.id.save_next);
        click(checkIn, R.id.create_store);
        Ui.await(() -> "Checked In Successfully".equals(toast()));
        JsonObject held = null;
        for (com.google.gson.JsonElement f : Ui.server().db.followUps(me(), LocalDate.now().plusDays(1).toString()).getAsJsonArray("data"))
            if (f.getAsJsonObject().get("store").getAsInt() == storeId) held = f.getAsJsonObject();
        // The held follow-up must have branebex_branding false and branding_image either absent or
        // JSON null.
        assertFalse(held.get("branebex_branding").getAsBoolean());
        assertFalse(held.has("branding_image") && !held.get("branding_image").isJsonNull());
    }

    @Test
    public void createStoreFormNamesWhatIsMissingAndKeepsTheLocationStepClosed() {
        drawer(R.id.create_store);
        View create = view(shown(home.getSupportFragmentManager(), "RM_CreateStoreDialog"));
        // The location tab refuses to open before the first step has been saved.
        click(create, R.id.location);
        assertSnackbar(create, R.string.please_click_on_save_save_next_to_save_data);
        // From here, each save_next names the first missing or invalid field: store type, visiting
        // card answer, card image, name, state, city, pin, contact, contact format, address,
        // email, email format.
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_select_store_type);
        click(create, R.id.distributor);
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_select_visiting_card_available);
        click(create, R.id.yes);
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_upload_visiting_card);
        click(create, R.id.no);
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_enter_store_name);
        type(create, R.id.store_name, "Half Filled Store");
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_select_state);
        Spinner states = create.findViewById(R.id.state_spinner), cities = create.findViewById(R.id.city_spinner);
        Ui.select(states, "Maharashtra");
        Ui.await(() -> cities.getCount() > 1);
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_select_city);
        Ui.select(cities, "Pune");
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_enter_pin);
        type(create, R.id.pin_code, "411001");
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_enter_contact);
        // A five-digit contact is refused for its format, while the ten-digit one is accepted.
        type(create, R.id.contact, "98765");
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_enter_contact_in_correct_format);
        type(create, R.id.contact, "9876543210");
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_enter_address);
        type(create, R.id.address, "FC Road");
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.please_enter_email_address);
        type(create, R.id.email, "not-an-email");
        click(create, R.id.save_next);
        assertSnackbar(create, R.string.email_is_not_valid);
        // Nothing reached the server: no store with that name exists there.
        assertEquals(0, Ui.server().db.searchStores("Half Filled Store", null, null, null).getAsJsonArray("data").size());
    }

    @Test
    public void aDayWithoutFollowUpsShowsNoRows() {
        drawer(R.id.my_followups);
        View list = view(shown(home.getSupportFragmentManager(), "RM_MyFollowupsDialog"));
        click(list, R.id.follow_up_date);
        LocalDate day = LocalDate.now().plusDays(20);
        pickDate(day);
        assertTrue(Ui.texts(list).contains(day.toString()));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.my_stores)).getAdapter().getItemCount());
    }

    @Test
    public void aSessionEndedOnTheServerSendsTheExecutiveToLogin() {
        // Follow-ups answered 401: toast and login.
        Ui.server().db.logout(token());
        // Ending the session on the server before follow-ups open must bring the Ui.EXPIRED toast,
        // finish the home and open LoginActivity.
        drawer(R.id.my_followups);
        Ui.await(() -> Ui.EXPIRED.equals(toast()));
        // The login screen this leads to is kept, so the test can log in again through it.
        Activity login = Ui.follow(home);
        assertTrue(login instanceof LoginActivity);
        assertTrue(home.isFinishing());

        // Logged in again there, then logging out with an ended session also clears it and opens login.
        home = (RM_HomeActivity) Ui.follow(Ui.logIn(login, "rm1", "rm123"));
        Ui.settle();
        // Here the session is ended on the server before the logout is confirmed. The app must
        // still show Ui.EXPIRED, open login and leave no local session.
        Ui.server().db.logout(token());
        click(Ui.header(home), R.id.logout);
        click(view(shown(home.getSupportFragmentManager(), "DatePickerFragment")), R.id.positive_button);
        Ui.await(() -> Ui.EXPIRED.equals(toast()));
        assertTrue(Ui.follow(home) instanceof LoginActivity);
        assertFalse(Ui.session().isLoggedIn());
    }
}
