/*
 * Drives the promoter home screen under Robolectric against a stub server. Each test signs a
 * promoter in and opens the check-in, punch or lead dialog from the home fragment, or uses the
 * header's logout and clear-cache items. It then checks enabled buttons, toasts, dialog text,
 * report figures and the records the server holds. Private helpers find fragments by tag, click
 * header items and confirm dialogs. They also seed or clear a promoter's check-ins on the server,
 * so each test starts from a known state. setUp runs before each test and stores the server that
 * these checks and helpers read.
 */
package com.branebex.isdrm.sales;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Spinner;

import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.fragments.ISD_HomeFragment;
import com.branebex.isdrm.sales.fragments.SaleReportFragment;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import stubserver.Db;
import stubserver.Server;

import static com.branebex.isdrm.sales.Ui.click;
import static com.branebex.isdrm.sales.Ui.text;
import static com.branebex.isdrm.sales.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promoter jobs 3, 4, 7, 8, 9: log out, clear cache, home state, check in with a selfie, sales punch. */
@RunWith(RobolectricTestRunner.class)
public class PromoterJobsTest {

    /**
     * Assigned in setUp before every test. The instance helpers checkInsToday, checkedIn and
     * notCheckedIn read its db, so they only work once setUp has run.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Ui.server();
        Ui.camera();
        // Every test starts from these coordinates. The check-in test moves to other ones before
        // opening home, so its final assertion can tell the sent location apart from this default.
        Ui.locateAt(12.9352, 77.6245);
    }

    @After
    public void tearDown() {
        Ui.close();
    }

    // ---------------------------------------------------------------- jobs

    /** Jobs 7 and 8: not checked in, home offers only check-in; a selfie check-in from the device's location turns on punch and lead. */
    @Test
    public void checkInWithASelfieEnablesPunchAndLead() throws Exception {
        // Removing promoter3's check-ins first puts home in the not-checked-in state, even if an
        // earlier test checked that promoter in.
        notCheckedIn("promoter3");
        Ui.locateAt(12.9756, 77.6050);
        ISD_HomeActivity home = Ui.home("promoter3", "promo789");
        ISD_HomeFragment fragment = homeFragment(home);
        assertTrue(checkInsToday("promoter3").entrySet().isEmpty());
        // buttons reports check-in, punch and lead in that order, so "true false false" means only
        // check-in is enabled.
        assertEquals("enabled: check in", "true false false", buttons(fragment));

        DialogFragment dialog = open(fragment, R.id.check_in_ll, "ISD_CheckInFragmentDialog");
        takeSelfie(home, dialog);
        Ui.png(dialog.getDialog().getWindow().getDecorView(), "isd_check_in_selfie");
        click(dialog, R.id.submit_tv);
        Ui.await(() -> !dialog.isAdded());
        assertEquals("Checked In Successfully", ShadowToast.getTextOfLatestToast());
        Ui.await(() -> fragment.getView().findViewById(R.id.sales_punch_ll).isEnabled());
        Ui.png(home.getWindow().getDecorView(), "isd_home_checked_in");
        assertEquals("false true true", buttons(fragment));
        // Once checked in, the home fragment shows the check_in string followed by three spaces,
        // and the test matches that exact form.
        assertTrue(Ui.texts(fragment.getView()).contains(home.getString(R.string.check_in) + "   "));
        JsonObject data = checkInsToday("promoter3").getAsJsonObject(LocalDate.now().toString());
        assertTrue(data.toString(), data.toString().contains("\"store_name\":\"MG Road Electronics\""));
        // The coordinates are the ones set just before opening home. The longitude is matched as
        // 77.605 because a JSON number keeps no trailing zero.
        assertTrue("sent with the device's location: " + data, data.toString().contains("\"latitude\":12.9756,\"longitude\":77.605"));
    }

    /** Job 9: the punch dialog shows today's store and serials; two known kits punched by their serials count in the sales report. */
    @Test
    public void salesPunchSendsTheAddedSerialsForTodaysStore() throws Exception {
        // Seeding a check-in for store 101 means punch and lead are enabled when home opens.
        checkedIn("promoter1", 101);
        ISD_HomeActivity home = Ui.home("promoter1", "promo123");
        ISD_HomeFragment fragment = homeFragment(home);
        Ui.await(() -> fragment.getView().findViewById(R.id.sales_punch_ll).isEnabled());
        assertEquals("false true true", buttons(fragment));
        // This snapshot is taken before punching, so the report check adds to whatever earlier
        // tests punched instead of assuming zero.
        JsonObject before = server.db.salesData(user("promoter1", 101), null, null).getAsJsonObject("data");

        DialogFragment dialog = open(fragment, R.id.sales_punch_ll, "ISD_SalesPunchFragmentDialog");
        Ui.await(() -> text(dialog, R.id.store_id_name).length() > 0);
        // The label joins the store id and the store name with a slash.
        assertEquals("101/Koramangala Mobiles", text(dialog, R.id.store_id_name));
        for (String serial : new String[]{"KIT001", "KIT003"}) {
            type(dialog, R.id.enter_kit_serial_no, serial);
            click(dialog, R.id.add_button);
        }
        // Two distinct six-character serials were added, so the counter reads 2.
        assertEquals("2", text(dialog, R.id.total_added_kits));
        Ui.png(dialog.getDialog().getWindow().getDecorView(), "isd_sales_punch");
        click(dialog, R.id.submit_tv);
        Ui.await(() -> !dialog.isAdded());
        assertEquals("2 kit(s) punched at Koramangala Mobiles", ShadowToast.getTextOfLatestToast());

        // Opened again, it lists the serials among today's punches.
        Ui.await(() -> fragment.getView().findViewById(R.id.sales_punch_ll).isEnabled());
        DialogFragment again = open(fragment, R.id.sales_punch_ll, "ISD_SalesPunchFragmentDialog");
        Ui.await(() -> text(again, R.id.kits_punched_today_values).contains("KIT001") && text(again, R.id.kits_punched_today_values).contains("KIT003"));
        click(again, R.id.back_image);

        // The report counts both kits and their prices (499 + 999).
        Ui.drawer(home, R.id.reports);
        Ui.await(() -> Ui.top(home) instanceof SaleReportFragment && Ui.top(home).getView() != null);
        View report = Ui.top(home).getView();
        // For example, if before holds 3 kits worth 1000.0, the expected text is "5\nKits
        // Sold\nRs.2498.00\nKits Value\n". Locale.US keeps the decimal separator a dot whatever
        // the device locale is.
        String expected = (before.get("kits_sold_count").getAsInt() + 2) + "\nKits Sold\nRs." + String.format(Locale.US, "%.2f", before.get("amount").getAsDouble() + 1498) + "\nKits Value\n";
        // The figures are read only after the loading circle is gone, so they are the loaded
        // values.
        Ui.await(() -> report.findViewById(R.id.loading_tab_kits_list_circle_root).getVisibility() == View.GONE);
        // The count and the value come from the views whose ids name the fine and rejected
        // circles. Their texts are joined and compared as one string.
        assertEquals(expected, Ui.texts(report.findViewById(R.id.fine_incured_circle_text)) + Ui.texts(report.findViewById(R.id.rejected_kits_circle_text)));
    }

    /** Job 3: the header's logout asks first, ends the session on the server and opens login. */
    @Test
    public void logoutAsksThenEndsTheSessionAndOpensLogin() {
        ISD_HomeActivity home = Ui.home("promoter1", "promo123");
        // The token is captured before logout so the server can be checked afterwards for whether
        // it still maps it to a user.
        String token = Ui.session().getUserToken();
        header(home, R.id.logout);
        // Declining first must leave home in place: no activity is started.
        confirm(home.getSupportFragmentManager(), R.id.negative_button);
        assertNull(shadowOf(home).getNextStartedActivity());
        header(home, R.id.logout);
        confirm(home.getSupportFragmentManager(), R.id.positive_button);
        assertEquals(LoginActivity.class.getName(), Ui.follow(home).getClass().getName());
        assertTrue(home.isFinishing());
        assertFalse(Ui.session().isLoggedIn());
        // The server must no longer map the old token to any user.
        assertNull(server.db.userForToken(token));
        // With no session stored, a fresh launch must land on login.
        assertTrue(Ui.launch() instanceof LoginActivity);
    }

    /** Job 4: the header's clear cache empties the stored lists and says so; the launcher fills them again, once. */
    @Test
    public void clearCacheEmptiesTheStoredListsAndTheLauncherFillsThemOnce() throws Exception {
        ISD_HomeActivity home = Ui.home("promoter1", "promo123");
        BranebexDatabase db = BranebexDatabase.getInstance(home);
        // The local user table is expected to hold one row per state entry in the server's
        // location data.
        int states = server.db.locations().getAsJsonObject("data").entrySet().size();
        assertEquals(states, rows(() -> db.userDao().getAll()));
        header(home, R.id.delete_cache);
        Ui.await(() -> "Cache cleared successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(() -> db.userDao().getAll()));
        assertEquals(0, rows(() -> db.brandDao().getAll()));
        assertEquals(0, rows(() -> db.categoryDao().getAll()));

        // Each start loads the lists again; the lead form shows each state and category once.
        checkedIn("promoter1", 101);
        ISD_HomeActivity again = (ISD_HomeActivity) Ui.launch();
        assertEquals(states, rows(() -> db.userDao().getAll()));
        ISD_HomeFragment fragment = homeFragment(again);
        Ui.await(() -> fragment.getView().findViewById(R.id.lead_ll).isEnabled());
        // The home fragment shows the lead form under the punch dialog's tag.
        DialogFragment lead = open(fragment, R.id.lead_ll, "ISD_SalesPunchFragmentDialog");
        int categories = server.db.lookup("categories").getAsJsonObject("data").entrySet().size();
        // Each spinner must hold more than one item before counting, so a half-filled list is not
        // counted.
        Ui.await(() -> spinner(lead, R.id.state_spinner) > 1 && spinner(lead, R.id.product_category_spinner) > 1);
        Ui.settle();
        Ui.png(lead.getDialog().getWindow().getDecorView(), "isd_lead_form_after_clear_cache");
        // Each spinner holds exactly one item beyond the server's entries, so a list loaded twice
        // would show as a larger count.
        assertEquals(states + 1, spinner(lead, R.id.state_spinner));
        assertEquals(categories + 1, spinner(lead, R.id.product_category_spinner));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** The check-in needs a selfie; the punch needs six-character serials, each once, and at least one. */
    @Test
    public void checkInAndPunchFormsRefuseMissingOrWrongInput() throws Exception {
        checkedIn("promoter1", 101);
        ISD_HomeActivity home = Ui.home("promoter1", "promo123");
        ISD_HomeFragment fragment = homeFragment(home);
        Ui.await(() -> fragment.getView().findViewById(R.id.sales_punch_ll).isEnabled());
        DialogFragment punch = open(fragment, R.id.sales_punch_ll, "ISD_SalesPunchFragmentDialog");
        Ui.await(() -> text(punch, R.id.store_id_name).length() > 0);
        // Submitting with no kits added must show the at-least-one-kit message.
        click(punch, R.id.submit_tv);
        assertShown(punch, R.string.you_have_to_add_atleast_one_kit);
        // A five-character serial is refused at add time.
        type(punch, R.id.enter_kit_serial_no, "ABC12");
        click(punch, R.id.add_button);
        assertShown(punch, R.string.please_check_serial_no);
        // The first add of a six-character serial is accepted. The identical second add is
        // refused, and the total stays at 1.
        type(punch, R.id.enter_kit_serial_no, "ABC123");
        click(punch, R.id.add_button);
        type(punch, R.id.enter_kit_serial_no, "ABC123");
        click(punch, R.id.add_button);
        assertShown(punch, R.string.this_kit_is_already_added);
        assertEquals("1", text(punch, R.id.total_added_kits));
        // Closing the punch dialog before the second promoter signs in leaves only the check-in
        // dialog on screen.
        click(punch, R.id.back_image);

        notCheckedIn("promoter3");
        ISD_HomeActivity fresh = Ui.home("promoter3", "promo789");
        ISD_HomeFragment home2 = homeFragment(fresh);
        Ui.await(() -> home2.getView().findViewById(R.id.check_in_ll).isEnabled());
        DialogFragment checkIn = open(home2, R.id.check_in_ll, "ISD_CheckInFragmentDialog");
        click(checkIn, R.id.submit_tv);
        assertShown(checkIn, R.string.please_upload_selfie_image_first);
        // A refused submit leaves the check-in dialog open.
        assertTrue(checkIn.isAdded());
    }

    /** A session the server no longer knows is answered 401: home and the punch lead to login. */
    @Test
    public void anExpiredSessionLeadsToLogin() {
        checkedIn("promoter1", 101);
        ISD_HomeActivity home = Ui.home("promoter1", "promo123");
        ISD_HomeFragment fragment = homeFragment(home);
        Ui.await(() -> fragment.getView().findViewById(R.id.sales_punch_ll).isEnabled());
        DialogFragment punch = open(fragment, R.id.sales_punch_ll, "ISD_SalesPunchFragmentDialog");
        Ui.await(() -> text(punch, R.id.store_id_name).length() > 0);
        type(punch, R.id.enter_kit_serial_no, "EXP001");
        click(punch, R.id.add_button);
        // The session is ended on the server only after the dialog has loaded its store, so only
        // the submit meets the dead token.
        server.db.logout(Ui.session().getUserToken());
        click(punch, R.id.submit_tv);
        Ui.await(() -> Ui.EXPIRED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Home's own load: the launcher opens home on a stored session, the server refuses it.
        ShadowToast.reset();
        Activity again = Ui.launch();
        assertTrue(again instanceof ISD_HomeActivity);
        Ui.await(() -> Ui.EXPIRED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Logout with the dead session still ends it here.
        header((ISD_HomeActivity) again, R.id.logout);
        // Even with the server already refusing the token, confirming logout must end the local
        // session.
        confirm(((ISD_HomeActivity) again).getSupportFragmentManager(), R.id.positive_button);
        Ui.await(() -> !Ui.session().isLoggedIn());
    }

    // ---------------------------------------------------------------- steps

    private static ISD_HomeFragment homeFragment(ISD_HomeActivity home) {
        // A lambda cannot assign a local variable, so a one-element array holds the fragment the
        // condition finds. Requiring its view as well lets callers use getView right away.
        ISD_HomeFragment[] f = new ISD_HomeFragment[1];
        Ui.await(() -> (f[0] = (ISD_HomeFragment) home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_1")) != null
                && f[0].getView() != null);
        Ui.settle();
        return f[0];
    }

    /** Which of check-in, punch and lead are enabled. */
    private static String buttons(Fragment home) {
        // Each value is Boolean.toString output, joined with single spaces.
        View v = home.getView();
        return v.findViewById(R.id.check_in_ll).isEnabled() + " " + v.findViewById(R.id.sales_punch_ll).isEnabled()
                + " " + v.findViewById(R.id.lead_ll).isEnabled();
    }

    /**
     * The dialog is looked up in the fragment's child fragment manager under the given tag. So the
     * tag must match the one the home fragment uses, and the fragment's view must already exist.
     */
    private static DialogFragment open(Fragment home, int button, String tag) {
        home.getView().findViewById(button).performClick();
        DialogFragment[] d = new DialogFragment[1];
        Ui.await(() -> (d[0] = (DialogFragment) home.getChildFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getView() != null);
        Ui.settle();
        return d[0];
    }

    /** The camera writes a picture where the app asked; the dialog compresses and uploads it. */
    private static void takeSelfie(Activity home, DialogFragment dialog) throws Exception {
        // The step is complete once the uploaded_image view is visible.
        click(dialog, R.id.upload_images);
        Ui.answerCamera(home);
        Ui.await(() -> dialog.getView().findViewById(R.id.uploaded_image).getVisibility() == View.VISIBLE);
    }

    private static void header(ISD_HomeActivity home, int id) {
        Ui.header(home).findViewById(id).performClick();
        Ui.settle();
    }

    private static void confirm(FragmentManager fm, int button) {
        // The logout confirmation is found under the tag "DatePickerFragment". Both its positive
        // and negative buttons are clicked through the dialog's own views.
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("DatePickerFragment");
        Ui.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(button).performClick();
        Ui.settle();
    }

    private static void assertShown(DialogFragment d, int message) {
        // All text under the dialog's decor view is searched for the resource string, and the
        // collected text serves as the failure message.
        String shown = Ui.texts(d.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(d.getString(message)));
    }

    /**
     * Only username and storeId are set on the built user.
     */
    private static Db.User user(String name, int store) {
        Db.User u = new Db.User();
        u.username = name;
        u.storeId = store;
        return u;
    }

    /** Today's check-ins the server holds for the user, by date. */
    private JsonObject checkInsToday(String name) {
        // LocalDate.toString gives the ISO yyyy-MM-dd form, used both as the range ends here and
        // as the key read in the check-in test.
        String today = LocalDate.now().toString();
        return server.db.checkIns(user(name, 0), today, today).getAsJsonObject("data");
    }

    /** Checks the promoter in on the server unless already checked in today. */
    private void checkedIn(String name, int store) {
        // Returning early when today already has a check-in lets several tests seed the same
        // promoter without adding duplicates.
        if (!checkInsToday(name).entrySet().isEmpty()) return;
        JsonObject body = new JsonObject();
        // The check-in body carries only an image URL on the local host.
        body.addProperty("image", "http://127.0.0.1:8086/media/0");
        server.db.addCheckIn(user(name, store), body);
    }

    private static int rows(Callable<List<?>> query) throws Exception {
        // The result is the size of the list the query returns.
        return Ui.offMain(query).size();
    }

    /** The server forgets the promoter's check-ins, so the day starts unchecked-in whatever ran before. */
    private void notCheckedIn(String name) throws Exception {
        // Reflection reads the server database's private checkIns array directly, so entries can
        // be removed in place.
        Field f = Db.class.getDeclaredField("checkIns");
        f.setAccessible(true);
        JsonArray all = (JsonArray) f.get(server.db);
        // The removal holds the lock on server.db, so it cannot interleave with code that
        // synchronizes on that same object.
        synchronized (server.db) {
            // Walking backwards keeps unvisited indices stable. For example, with entries [A, B,
            // A] and the name A, index 2 and then index 0 are removed, leaving [B].
            for (int i = all.size() - 1; i >= 0; i--)
                if (name.equals(all.get(i).getAsJsonObject().get("user").getAsString())) all.remove(i);
        }
    }

    private static int spinner(DialogFragment d, int id) {
        // getCount counts every adapter item, including any item that stands for no server entry.
        return ((Spinner) d.getView().findViewById(id)).getCount();
    }
}
