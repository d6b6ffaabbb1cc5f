/*
 * Robolectric tests of the store listing executive's drawer jobs that work on stores. Each test
 * opens a drawer entry from the executive home, waits for the dialog fragment it shows under a
 * tag, and compares what the dialog shows with what the server's HTTP API answers to the same
 * question. Those API calls use a separate rm1 session, through api. Setup calls Ui.server and
 * teardown calls Ui.close around every test. Helpers find RecyclerView rows by their text, pick
 * spinner items and wait for the kits they load, and fetch unsold kit ids for a store and price
 * range. The later tests cover the refusals and error paths these jobs rest on.
 */
package com.branebex.isdrm.sales;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.fragments.dialogs.StartEndDateSelectorDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.branebex.isdrm.sales.Ui.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store listing executive's store jobs: sales punch, analytics, nearby stores, my stores, attendance, activities, report. */
@RunWith(RobolectricTestRunner.class)
public class ExecutiveStoreJobsTest {

    @Before
    public void setUp() {
        Ui.server();
    }

    @After
    public void tearDown() {
        Ui.close();
    }

    /** Logs in as the seeded executive through the launcher and returns the executive home. */
    private static AppCompatActivity home() {
        return Ui.home("rm1", "rm123");
    }

    /** Taps a drawer entry and returns the dialog it shows under the tag. */
    private static DialogFragment drawer(AppCompatActivity home, int item, String tag) {
        Ui.drawer(home, item);
        return shown(home.getSupportFragmentManager(), tag);
    }

    /**
     * Settles before reading, so the returned text, the printed output and the image all show the
     * same state. The latest toast is printed alongside but not returned, and the dialog's text is
     * what tests assert on.
     */
    private static String screen(DialogFragment f, String name) throws Exception {
        Ui.settle();
        View root = root(f);
        String t = Ui.texts(root);
        System.out.println("== " + name + " ==\n" + t + "-- toast: " + ShadowToast.getTextOfLatestToast());
        Ui.png(root, name);
        return t;
    }

    /** A call to the server's own HTTP API (for data a job needs but does not make itself) in a new rm1 session. */
    private static JsonObject api(String method, String path, String body) throws Exception {
        return Ui.api(Ui.token("rm1", "rm123"), method, path, body);
    }

    private static void checkInAt(int store) throws Exception {
        // The my-stores test expects a store's sales punch to be enabled exactly when the store
        // has a check-in today, so every test that punches checks in first. The coordinates are
        // the ones the punch tests place the device at.
        api("POST", "isd/checkin/", "{\"store\":" + store + ",\"latitude\":\"12.9756\",\"longitude\":\"77.6050\"}");
    }

    private static String today() {
        // LocalDate.toString gives the yyyy-MM-dd form, which is the form the API query strings
        // use and the form the app's date fields are compared with.
        return LocalDate.now().toString();
    }

    private static View root(DialogFragment f) {
        // The decor view of the dialog's window contains the fragment's view, so the texts and
        // images taken from it also include anything shown in the window outside that view.
        return f.getDialog().getWindow().getDecorView();
    }

    private static String texts(DialogFragment f) {
        return Ui.texts(root(f));
    }

    /** Waits until the dialog shows the text. */
    private static void awaitText(DialogFragment f, String text) {
        Ui.await(() -> texts(f).contains(text));
    }

    /** The list's row at the position, scrolled into view. */
    private static View at(RecyclerView list, int position) {
        // Scrolling first matters because a RecyclerView only binds holders for positions near the
        // visible area. The await then gives the layout time to bind the holder for the position
        // asked for.
        list.scrollToPosition(position);
        Ui.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every row of the list, each as its shown texts. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Goes through at for each position, so rows beyond the screen are scrolled in and read
        // too. An empty adapter gives an empty list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(Ui.texts(at(list, i)).trim());
        return out;
    }

    private static View row(RecyclerView list, String text) {
        // Returns the first row whose text contains the given text, so a short text can match the
        // first of several rows. When no row matches, the error message lists every row, to show
        // what was there instead.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (Ui.texts(at(list, i)).contains(text)) return at(list, i);
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** Picks the item on the punch screen's spinner and waits for the kits it loads. */
    private static void select(DialogFragment punch, int spinnerId, String text) {
        // Ui.select's result is asserted, so a missing spinner item fails here with its name. The
        // wait that follows lasts until no fragment tagged RigidLoadingDialog remains in the punch
        // dialog's child fragment manager.
        assertTrue("no " + text + " in the spinner", Ui.select(punch.getView().findViewById(spinnerId), text));
        Ui.await(() -> punch.getChildFragmentManager().findFragmentByTag("RigidLoadingDialog") == null);
    }

    private static List<String> ids(JsonArray kits) {
        List<String> out = new ArrayList<>();
        // Reads each kit's id field as a string and keeps the server's order, which is the order
        // the available list is later compared in.
        for (JsonElement k : kits) out.add(k.getAsJsonObject().get("id").getAsString());
        return out;
    }

    private static List<String> unsoldKits(int store, int min, int max) throws Exception {
        // min and max go straight into the warranty_list query along with the store id, and the
        // kit ids are read from the answer's data array. The refusal test passes 0 for both
        // limits.
        return ids(api("GET", "isd/warranty_list/?min_limit=" + min + "&max_limit=" + max + "&store_id=" + store, null).getAsJsonArray("data"));
    }

    private static DialogFragment rowAction(DialogFragment myStores, String store, int action, String tag) {
        // Clicks the action view inside the my-stores row that contains the store name. It then
        // returns the dialog shown under the tag in the my-stores dialog's child fragment manager,
        // because these nested dialogs are looked up there rather than in the activity's manager.
        row(myStores.getView().findViewById(R.id.my_stores), store).findViewById(action).performClick();
        return shown(myStores.getChildFragmentManager(), tag);
    }

    // ---- one test per job ----

    @Test
    public void salesPunchFromMyStoresSendsTheChosenKitsAndTheServerHoldsThePunch() throws Exception {
        // The device is placed at the coordinates used for the check-in. kits_sold is read before
        // anything is punched, so the end of the test can check that it rose by exactly one.
        Ui.locateAt(12.9756, 77.6050);
        checkInAt(102);
        int soldBefore = api("GET", "isd/sales_data/", null).getAsJsonObject("data").get("kits_sold").getAsInt();
        List<String> kits = unsoldKits(102, 500, 1000);
        assertFalse("seed data has a 500-1000 kit at store 102", kits.isEmpty());

        DialogFragment stores = drawer(home(), R.id.my_stores, "RM_MyStoresDialog");
        DialogFragment punch = rowAction(stores, "MG Road Electronics", R.id.sales_punch, "RM_SalesPunchDialog");
        View v = punch.getView();
        // Each spinner pick waits for its loading dialog to go, so the available list below
        // reflects both the distributor and the 500 - 1000 range.
        select(punch, R.id.distributor_option_spinner, "MG Road Electronics");
        select(punch, R.id.price_range_option_spinner, "500 - 1000");
        RecyclerView available = v.findViewById(R.id.available_kits_rcv), chosen = v.findViewById(R.id.selected_kits_rcv);
        // The available list must equal the server's unsold kits for store 102 in the same range,
        // in the same order.
        Ui.await(() -> rows(available).equals(kits));
        screen(punch, "rm_sales_punch");

        // One kit is selected and moved across with the right arrow. It must then be the only
        // chosen row and must no longer appear among the available rows.
        row(available, kits.get(0)).performClick();
        v.findViewById(R.id.right_arrow).performClick();
        Ui.settle();
        assertEquals(Collections.singletonList(kits.get(0)), rows(chosen));
        assertFalse(rows(available).contains(kits.get(0)));
        screen(punch, "rm_sales_punch_chosen");

        // After submit, the test waits for the success toast that names one kit and the store,
        // then for the dialog to be dismissed. On the server, the kit must have left the unsold
        // list and kits_sold must have grown by one.
        v.findViewById(R.id.submit_tv).performClick();
        Ui.await(() -> "1 kit(s) punched at MG Road Electronics".equals(ShadowToast.getTextOfLatestToast()));
        Ui.await(() -> punch.getDialog() == null);
        assertFalse(unsoldKits(102, 500, 1000).contains(kits.get(0)));
        assertEquals(soldBefore + 1, api("GET", "isd/sales_data/", null).getAsJsonObject("data").get("kits_sold").getAsInt());
    }

    @Test
    public void storeAnalyticsShowsEachMonthTabAndTheVisitHistory() throws Exception {
        // The check-in at store 101 gives the visit history an entry for today, which the shown
        // text must contain as today's date followed by " - ".
        checkInAt(101);
        DialogFragment stores = drawer(home(), R.id.my_stores, "RM_MyStoresDialog");
        DialogFragment analytics = rowAction(stores, "Koramangala Mobiles", R.id.analytics, "RM_AnalyticsDialog");
        YearMonth month = YearMonth.now();
        // The wait is keyed on the server's own visit total for this month, because the numbers
        // only arrive after the dialog opens. Every total is compared once that one shows.
        awaitText(analytics, "Total visits : " + analytics(101, month).get("total_visits").getAsInt());
        String shown = screen(analytics, "rm_store_analytics");
        assertAnalytics(shown, analytics(101, month));
        assertTrue(shown.contains(today() + " - "));
        // The visit history answer is an array whose first element maps the store id to its
        // record. The history parent must hold one child view per visit, so its child count must
        // equal that record's no_of_visits.
        JsonObject history = api("GET", "isd/visit_history/?store=101", null).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("101");
        LinearLayout visits = analytics.getView().findViewById(R.id.all_visit_history_data_parent);
        assertEquals(history.get("no_of_visits").getAsInt(), visits.getChildCount());

        // The mid_month tab is checked against the calendar month before the current one. After
        // the click, its totals must show and the tab must end up selected.
        analytics.getView().findViewById(R.id.mid_month).performClick();
        awaitText(analytics, "Total visits : " + analytics(101, month.minusMonths(1)).get("total_visits").getAsInt());
        assertAnalytics(texts(analytics), analytics(101, month.minusMonths(1)));
        assertTrue(analytics.getView().findViewById(R.id.mid_month).isSelected());
    }

    private static JsonObject analytics(int store, YearMonth month) throws Exception {
        // Asks for one whole calendar month: atDay(1) and atEndOfMonth give its first and last
        // day, for example days 1 and 28 for February in a non-leap year.
        return api("GET", "isd/analytics/?store=" + store + "&start_date=" + month.atDay(1) + "&end_date=" + month.atEndOfMonth(), null).getAsJsonObject("data");
    }

    private static void assertAnalytics(String shown, JsonObject a) {
        // Each label is matched with the server's value read as an int, so the screen must show it
        // without decimals. The whole shown text is the failure message.
        assertTrue(shown, shown.contains("Total visits : " + a.get("total_visits").getAsInt()));
        assertTrue(shown, shown.contains("Total kits sold : " + a.get("total_kits_sold").getAsInt()));
        assertTrue(shown, shown.contains("Value of kits sold : " + a.get("total_kit_sold_value").getAsInt()));
        assertTrue(shown, shown.contains("Total kits present : " + a.get("total_kits_left").getAsInt()));
        assertTrue(shown, shown.contains("Value of kits present : " + a.get("total_kits_left_value").getAsInt()));
    }

    @Test
    public void nearbyStoresListsTheStoresAroundTheDevice() throws Exception {
        // The device is placed where the first row must be store 101 at a distance shown as 0.0000
        // km.
        Ui.locateAt(12.9352, 77.6245);
        DialogFragment nearby = drawer(home(), R.id.near_by_stores, "RM_ViewNearByStoreDialog");
        RecyclerView list = nearby.getView().findViewById(R.id.my_stores);
        Ui.await(() -> list.getAdapter().getItemCount() > 0);
        screen(nearby, "rm_nearby_stores");
        List<String> names = new ArrayList<>();
        // The server's search around the same point gives the expected row count. The list must
        // also include store 102 and must not include any Andheri store.
        for (JsonElement s : api("GET", "stores/search?lat=12.9352&lng=77.6245", null).getAsJsonArray("data"))
            names.add(s.getAsJsonObject().get("name").getAsString());
        assertEquals(names.size(), list.getAdapter().getItemCount());
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("Koramangala Mobiles / 101") && rows(list).get(0).contains("0.0000 km"));
        assertTrue(rows(list).toString(), row(list, "MG Road Electronics / 102") != null && !rows(list).toString().contains("Andheri"));
    }

    @Test
    public void myStoresListsTheExecutivesStoresMarksTodaysCheckInsAndOpensTheRowActions() throws Exception {
        checkInAt(102);
        DialogFragment stores = drawer(home(), R.id.my_stores, "RM_MyStoresDialog");
        RecyclerView list = stores.getView().findViewById(R.id.my_stores);
        JsonArray mine = api("GET", "stores/search?rm_name=rm1", null).getAsJsonArray("data");
        // The wait lasts until the list holds exactly as many rows as the server's search for
        // rm1's stores.
        Ui.await(() -> list.getAdapter().getItemCount() == mine.size());
        screen(stores, "rm_my_stores");
        // Today's check-ins are taken as one JSON string, and a store counts as checked in when
        // that string contains its store_id as a quoted field.
        String checkedIn = api("GET", "isd/checkin/?start_date=" + today() + "&end_date=" + today(), null).getAsJsonObject("data").toString();
        for (JsonElement e : mine) {
            JsonObject s = e.getAsJsonObject();
            View r = row(list, s.get("name").getAsString() + " / " + s.get("store_id").getAsString());
            boolean in = checkedIn.contains("\"store_id\":\"" + s.get("store_id").getAsString() + "\"");
            // For each store, sales punch must be enabled exactly when the store has a check-in
            // today, and check-in must be enabled exactly when it has none. The store's name is
            // the failure message.
            assertEquals(s.get("name").getAsString(), in, r.findViewById(R.id.sales_punch).isEnabled());
            assertEquals(in, !r.findViewById(R.id.check_in).isEnabled());
        }
        assertFalse(rows(list).toString().contains("Andheri"));
        assertTrue(row(list, "MG Road Electronics").findViewById(R.id.sales_punch).isEnabled());
        // Row actions (analytics and sales punch have their own tests): edit opens on the loaded store.
        DialogFragment edit = rowAction(stores, "MG Road Electronics", R.id.edit, "RM_CreateStoreDialog");
        // The wait covers both the field appearing and it holding the store's name, which allows
        // for the form being filled only after the dialog shows.
        Ui.await(() -> edit.getView().findViewById(R.id.store_name) != null
                && "MG Road Electronics".equals(((TextView) edit.getView().findViewById(R.id.store_name)).getText().toString()));
    }

    @Test
    public void attendanceShowsTodaysCheckInsAndTheMonthsHistory() throws Exception {
        checkInAt(102);
        DialogFragment attendance = drawer(home(), R.id.attendance, "RM_AttendanceDialog");
        awaitText(attendance, "MG Road Electronics");
        screen(attendance, "rm_attendance_today");
        // The check-in answer is keyed first by date and then by user, so today's rm1 record holds
        // both checkin_history and store_count.
        JsonObject mine = api("GET", "isd/checkin/?start_date=" + today() + "&end_date=" + today(), null).getAsJsonObject("data")
                .getAsJsonObject(today()).getAsJsonObject("rm1");
        // Today's tab is the child fragment tagged FRAGMENT_ATTENDANCE_1 and the history tab is
        // FRAGMENT_ATTENDANCE_2. Both lists have the id sold_kits_rcv, so each must be found
        // inside its own fragment's view.
        RecyclerView todays = attendance.getChildFragmentManager().findFragmentByTag("FRAGMENT_ATTENDANCE_1").getView().findViewById(R.id.sold_kits_rcv);
        // Today's tab must have one row per check-in in the server's history, and each check-in's
        // time must appear among the rows.
        assertEquals(mine.getAsJsonArray("checkin_history").size(), todays.getAdapter().getItemCount());
        String todayTab = rows(todays).toString();
        for (JsonElement c : mine.getAsJsonArray("checkin_history"))
            assertTrue(todayTab.contains(c.getAsJsonObject().get("checkin_time").getAsString()));

        attendance.getView().findViewById(R.id.attendance_history_ll).performClick();
        // The history line for today reads the date, then " / ", then the number of stores checked
        // in that day.
        String line = today() + " / " + mine.get("store_count").getAsInt();
        awaitText(attendance, line);
        screen(attendance, "rm_attendance_history");
        // substring(0, 8) keeps the "yyyy-MM-" prefix, so appending 01 gives the first of the
        // month. The history list must have one row per date key in that answer.
        JsonObject month = api("GET", "isd/checkin/?start_date=" + today().substring(0, 8) + "01&end_date=" + today(), null).getAsJsonObject("data");
        Fragment history = attendance.getChildFragmentManager().findFragmentByTag("FRAGMENT_ATTENDANCE_2");
        RecyclerView list = history.getView().findViewById(R.id.sold_kits_rcv);
        assertEquals(month.size(), list.getAdapter().getItemCount());

        // A chosen range: the check-ins of those dates (none before today).
        history.getView().findViewById(R.id.select_date).performClick();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The picked range runs from eight days ago up to yesterday, so it leaves out the check-in
        // this test made.
        Ui.pickRange((StartEndDateSelectorDialogFragment) shown(history.getChildFragmentManager(), "StartEndDateSelectorDialogFragment"), yesterday.minusDays(7), yesterday);
        Ui.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void myActivitiesShowsTheCheckInsOfTheChosenDate() throws Exception {
        checkInAt(101);
        DialogFragment activities = drawer(home(), R.id.my_activity, "RM_MyActivitiesDialog");
        awaitText(activities, "Koramangala Mobiles / 101");
        screen(activities, "rm_my_activities");
        RecyclerView list = activities.getView().findViewById(R.id.my_stores);
        // The expected row count is the length of rm1's checkin_history for today, and the date
        // field must open on today.
        int todays = api("GET", "isd/checkin/?start_date=" + today() + "&end_date=" + today(), null).getAsJsonObject("data")
                .getAsJsonObject(today()).getAsJsonObject("rm1").getAsJsonArray("checkin_history").size();
        assertEquals(todays, list.getAdapter().getItemCount());
        assertEquals(today(), ((TextView) activities.getView().findViewById(R.id.follow_up_date)).getText().toString());
    }

    @Test
    public void salesReportShowsTheServersTotalsOnEachTab() throws Exception {
        // A punch at store 101, with a kit id made unique by System.nanoTime, gives today's totals
        // at least one kit on every tab that covers today.
        api("POST", "isd/salespunch/", "{\"store\":101,\"kits\":[\"RPT-" + System.nanoTime() + "\"],\"slot\":\"2 PM\",\"lat\":12.9,\"lng\":77.6}");
        DialogFragment report = drawer(home(), R.id.reports, "RM_SaleReportDialog");
        View v = report.getView();
        // The Total tab is compared with sales_data without dates. Day uses today as both start
        // and end, Month starts on the first of the month, and 6 Months starts 180 days back.
        // Custom uses the picked range from three days ago up to today.
        assertTotals(report, "Total", api("GET", "isd/sales_data/", null));
        screen(report, "rm_report_total");
        v.findViewById(R.id.day_tab).performClick();
        assertTotals(report, "Day", sales(today(), today()));
        v.findViewById(R.id.month_tab).performClick();
        assertTotals(report, "Month", sales(today().substring(0, 8) + "01", today()));
        v.findViewById(R.id.month_6_tab).performClick();
        assertTotals(report, "6 Months", sales(LocalDate.now().minusDays(180).toString(), today()));
        v.findViewById(R.id.custom_tab).performClick();
        LocalDate from = LocalDate.now().minusDays(3);
        Ui.pickRange((StartEndDateSelectorDialogFragment) shown(report.getChildFragmentManager(), "StartEndDateSelectorDialogFragment"), from, LocalDate.now());
        assertTotals(report, "Custom", sales(from.toString(), today()));
        // The trend: one bar per month of the summary, this month's bar the kits sold in it.
        JsonArray months = api("GET", "isd/summary/", null).getAsJsonArray("data");
        Ui.png(root(report), "rm_report_custom");
        Ui.settle();
        String shown = texts(report);
        assertTrue(shown, shown.contains(LocalDate.now().getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH)));
        // The current month's short English name must show. The last summary entry's kits_sold
        // must show as a whole line; the surrounding line breaks keep it from matching inside a
        // larger number.
        assertTrue(shown, shown.contains("\n" + months.get(months.size() - 1).getAsJsonObject().get("kits_sold").getAsInt() + "\n"));
    }

    private static JsonObject sales(String from, String to) throws Exception {
        return api("GET", "isd/sales_data/?start_date=" + from + "&end_date=" + to, null);
    }

    private static void assertTotals(DialogFragment report, String tab, JsonObject sales) {
        JsonObject d = sales.getAsJsonObject("data");
        // Both expected strings follow the report's layout of number, line break, then label. The
        // amount is formatted with two decimals after "Rs.", so 1234.5 gives Rs.1234.50, and
        // String.format uses the default locale for it.
        String kits = d.get("kits_sold_count").getAsInt() + "\nKits Sold", value = String.format("Rs.%.2f\nKits Value", d.get("amount").getAsFloat());
        // The totals are read only once the tab's loading circle is no longer visible, so a tab
        // switch is not compared against the previous tab's numbers.
        Ui.await(() -> report.getView().findViewById(R.id.loading_tab_kits_list_circle_root).getVisibility() != View.VISIBLE);
        String shown = texts(report);
        assertTrue(tab + ": " + shown, shown.contains(kits) && shown.contains(value));
    }

    // ---- the rules and error paths these jobs rest on ----

    @Test
    public void salesPunchRefusesAnEmptyChoiceARepeatedKitAndAMissingLocation() throws Exception {
        checkInAt(102);
        DialogFragment stores = drawer(home(), R.id.my_stores, "RM_MyStoresDialog");
        DialogFragment punch = rowAction(stores, "MG Road Electronics", R.id.sales_punch, "RM_SalesPunchDialog");
        View v = punch.getView();
        // Submitting with nothing chosen and pressing the arrow with nothing selected each show
        // their own message, before any spinner has been used.
        v.findViewById(R.id.submit_tv).performClick();
        awaitText(punch, punch.getString(R.string.sorr_you_must_select_atleast_one_kit));
        v.findViewById(R.id.right_arrow).performClick();
        awaitText(punch, "Please select at least one kit from available");

        select(punch, R.id.distributor_option_spinner, "MG Road Electronics");
        RecyclerView available = v.findViewById(R.id.available_kits_rcv);
        Ui.await(() -> available.getAdapter().getItemCount() > 0);
        String kit = rows(available).get(0);
        at(available, 0).performClick();
        v.findViewById(R.id.right_arrow).performClick();
        // The same range again (other category) lists the kit again: it can't be chosen twice.
        select(punch, R.id.prod_category_option_spinner, "Category 2");
        Ui.await(() -> rows(available).contains(kit));
        row(available, kit).performClick();
        v.findViewById(R.id.right_arrow).performClick();
        // The expected message is matched exactly, including its two spaces before "is".
        awaitText(punch, "Kit with warranty id '" + kit + "'  is already added");

        // No location permission was given: the punch is refused before any request.
        v.findViewById(R.id.submit_tv).performClick();
        awaitText(punch, punch.getString(R.string.sorr_your_current_location_is_not_found_please_update_location));
        screen(punch, "rm_sales_punch_refused");
        // On the server the kit must still be listed as unsold for store 102, queried with 0 for
        // both limits.
        assertTrue(unsoldKits(102, 0, 0).contains(kit));
    }

    @Test
    public void salesPunchShowsTheServersRefusalAndStaysOpen() throws Exception {
        Ui.locateAt(12.9756, 77.6050);
        checkInAt(102);
        DialogFragment stores = drawer(home(), R.id.my_stores, "RM_MyStoresDialog");
        DialogFragment punch = rowAction(stores, "MG Road Electronics", R.id.sales_punch, "RM_SalesPunchDialog");
        View v = punch.getView();
        select(punch, R.id.distributor_option_spinner, "MG Road Electronics");
        select(punch, R.id.price_range_option_spinner, "1000 - 2000");
        RecyclerView available = v.findViewById(R.id.available_kits_rcv);
        Ui.await(() -> available.getAdapter().getItemCount() > 0);
        String kit = rows(available).get(0);
        at(available, 0).performClick();
        v.findViewById(R.id.right_arrow).performClick();
        // Someone else sells the kit before the punch goes out.
        api("POST", "isd/salespunch/", "{\"store\":102,\"kits\":[\"" + kit + "\"],\"slot\":\"2 PM\",\"lat\":12.9,\"lng\":77.6}");
        v.findViewById(R.id.submit_tv).performClick();
        // The server's refusal text must appear inside the dialog, and the dialog must still be
        // showing afterwards.
        awaitText(punch, "Kit " + kit + " is already sold");
        assertTrue(punch.getDialog().isShowing());
    }

    @Test
    public void anExpiredSessionOnEachDrawerScreenLeadsToLogin() throws Exception {
        home();
        // The home is opened once so that there is a session, and its token is then logged out
        // through the API, which leaves the app holding a token the server has ended.
        Ui.api(Ui.session().getUserToken(), "POST", "homeassure/logout", null);
        for (Object[] d : new Object[][]{{R.id.my_stores, "RM_MyStoresDialog"},
                {R.id.attendance, "RM_AttendanceDialog"}, {R.id.my_activity, "RM_MyActivitiesDialog"}, {R.id.reports, "RM_SaleReportDialog"}}) {
            // For each entry the test relaunches the home and resets toasts, so the check sees
            // only this screen's toast. It then opens the drawer item and expects the home to
            // finish, Ui.EXPIRED to be the latest toast and LoginActivity to be the next activity
            // started. The tag serves only as the failure message.
            ShadowToast.reset();
            AppCompatActivity home = (AppCompatActivity) Ui.launch();
            Ui.drawer(home, (Integer) d[0]);
            Ui.await(() -> home.isFinishing());
            assertEquals((String) d[1], Ui.EXPIRED, ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void emptyResultsShowEmptyLists() throws Exception {
        // Store 101 is checked in so that today's activities have rows before the date is changed.
        // The device is then placed at 0, 0, where the nearby search finds nothing.
        checkInAt(101);
        Ui.locateAt(0, 0);
        AppCompatActivity home = home();
        DialogFragment nearby = drawer(home, R.id.near_by_stores, "RM_ViewNearByStoreDialog");
        // The server's empty answer for 0, 0 is confirmed first, so an empty list on screen
        // matches an empty result.
        assertEquals(0, api("GET", "stores/search?lat=0&lng=0", null).getAsJsonArray("data").size());
        Ui.settle();
        assertEquals(0, ((RecyclerView) nearby.getView().findViewById(R.id.my_stores)).getAdapter().getItemCount());
        nearby.dismiss();

        // My activities, moved from today (with check-ins) to a day without any.
        DialogFragment activities = drawer(home, R.id.my_activity, "RM_MyActivitiesDialog");
        RecyclerView list = activities.getView().findViewById(R.id.my_stores);
        Ui.await(() -> list.getAdapter().getItemCount() > 0);
        activities.getView().findViewById(R.id.date_chooser_image).performClick();
        DatePickerDialog picker = (DatePickerDialog) shown(activities.getChildFragmentManager(), "DatePickerFragment").getDialog();
        // updateDate counts months from 0, which is why the date field is expected to show month
        // 01.
        picker.updateDate(2020, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A day without check-ins must bring the "No check ins found" toast, show the picked date
        // and leave the list with no rows.
        Ui.await(() -> "No check ins found".equals(ShadowToast.getTextOfLatestToast()));
        screen(activities, "rm_my_activities_empty");
        assertEquals("2020-01-15", ((TextView) activities.getView().findViewById(R.id.follow_up_date)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
