/*
 * Drives the promoter's lead form, leads list, sales report and check-in history through
 * Robolectric against the stub server. Each screen is checked against what the server holds or
 * returns over its HTTP API. Before each test, setUp starts the server and a camera for image
 * capture. A test logs promoter2 in through the launcher and opens a screen from the drawer with
 * open, or from the home fragment. It acts on the screen with Ui's click, type, select and pick
 * helpers, then polls with Ui.await for background requests before asserting. Server data is
 * seeded or read through Ui.api with a fresh token, or through server.db for leads, and nanoTime
 * tags keep each run's rows apart.
 */
package com.branebex.isdrm.sales;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.fragments.AssureLeadFormListFragment;
import com.branebex.isdrm.sales.fragments.CheckInHistoryFragment;
import com.branebex.isdrm.sales.fragments.ISD_HomeFragment;
import com.branebex.isdrm.sales.fragments.SaleReportFragment;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormDetailDialog;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.StartEndDateSelectorDialogFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;
import java.util.stream.Collectors;

import stubserver.Server;

import static com.branebex.isdrm.sales.Ui.click;
import static com.branebex.isdrm.sales.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 10 to 13 of the promoter (promoter2): lead form, leads list, sales report, check-in history. */
@RunWith(RobolectricTestRunner.class)
public class PromoterReportJobsTest {

    /**
     * Used both for the login screen and for the direct API tokens that seed and read server data.
     */
    private static final String USER = "promoter2", PASSWORD = "promo456";
    /**
     * Set anew before each test; only lead() reads its db directly.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        // Ui.server starts the stub server on its default port, the same port Ui.api sends to.
        server = Ui.server();
        // Registers a camera activity for image capture, grants camera and storage permissions and
        // clears FileProvider's cached roots, which the selfie steps rely on.
        Ui.camera();
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys every activity Ui started during the test.
        Ui.close();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void leadFormSendsTheLeadWithItsSelfieAndTheServerHoldsIt() throws Exception {
        // A check-in dated today is made over the API before logging in, as in the other lead form
        // test.
        checkInToday();
        ISD_HomeActivity home = logIn();
        AssureLeadFormFragmentDialog form = openLeadForm(home);
        // nanoTime makes the first name unique, so lead() finds this run's lead and not one left
        // on the server by an earlier test.
        String first = "Anil" + System.nanoTime();
        fillLead(form, first, "Kapoor", "9812345678", "Pune", "Televisions", "2026-02-14");
        takeSelfie(home, form);
        // The form is a dialog, so its own window is captured to target/screens/lead_form.png
        // rather than the activity's.
        Ui.png(form.getDialog().getWindow().getDecorView(), "lead_form");
        click(form, R.id.submit_tv);
        // The submission runs in the background, so the server's copy is polled for up to ten
        // seconds before it is read.
        Ui.await(() -> lead(first) != null);
        JsonObject held = lead(first);
        assertEquals("Kapoor", held.get("lastname").getAsString());
        assertEquals(9812345678L, held.get("mobile").getAsLong());
        // The state is not a parameter of fillLead, which always picks Maharashtra.
        assertEquals("Maharashtra", held.get("state").getAsString());
        assertEquals("Pune", held.get("city").getAsString());
        assertEquals("Televisions", held.get("product_category").getAsString());
        assertEquals("2026-02-14", held.get("product_purchased_on").getAsString());
        // fillLead checks the invoice-yes radio, which must arrive as a true customer_interest.
        assertTrue(held.get("customer_interest").getAsBoolean());
        // Only checks that the image value holds /media/, not its exact name.
        assertTrue(held.get("image").getAsString().contains("/media/"));
        // The dialog is expected to close after a successful submission, and only then is the
        // toast read.
        Ui.await(() -> form.getDialog() == null);
        assertEquals("Lead submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leadsListShowsTheServersLeadsOldestFirstAndOpensOne() throws Exception {
        // The tag separates this run's two leads from any others in the list.
        String tag = "L" + System.nanoTime();
        addLead("Early" + tag, "9000000001", "2025-01-05");
        Thread.sleep(1100); // the later lead gets a later update stamp
        addLead("Late" + tag, "9000000002", "2025-01-10");
        ISD_HomeActivity home = logIn();
        // open taps the drawer entry and waits until the top fragment is of the asked type and has
        // a view.
        AssureLeadFormListFragment list = open(home, R.id.leads, AssureLeadFormListFragment.class);
        // Waits for the lead added last, so both rows are present before their order is read.
        Ui.await(() -> rows(list).contains("Late" + tag));
        // The list takes the home screen's place rather than lying over it.
        assertEquals(Collections.singletonList(list), home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_holder).collect(Collectors.toList()));
        Ui.png(home.getWindow().getDecorView(), "leads_list");
        // Prints the rows to the test output, one text per line.
        System.out.println("== leads ==\n" + rows(list));
        // "Oldest First", the first sort option, orders by purchase date.
        assertTrue(rows(list).indexOf("Early" + tag) < rows(list).indexOf("Late" + tag));
        // select fails the test if the spinner offers no Latest First entry; otherwise it sets the
        // selection and waits 400 ms.
        select(list, R.id.spinner_sort, "Latest First");
        // The same two rows must now appear in reverse order.
        assertTrue(rows(list).indexOf("Late" + tag) < rows(list).indexOf("Early" + tag));

        // clickRow lays the list out tall enough for all rows before looking for the one holding
        // this text.
        clickRow(list, "Early" + tag);
        // The detail dialog is found by its tag in the list's child manager; if the click opened
        // nothing it is null and the wait below throws.
        AssureLeadFormDetailDialog detail = (AssureLeadFormDetailDialog) list.getChildFragmentManager().findFragmentByTag("AssureLeadFormDetailDialog");
        Ui.await(() -> detail.getView() != null);
        Ui.png(detail.getView(), "lead_detail");
        String shown = Ui.texts(detail.getView());
        // The values come from addLead's fixed fields: the first name is followed by the last name
        // Sharma, and the interest flag 1 is shown as YES.
        for (String s : new String[]{"Early" + tag + " Sharma", "9000000001", "Karnataka", "Bengaluru", "Laptops", "ThinkPad", "2025-01-05", "YES"})
            assertTrue(s, shown.contains(s));
    }

    @Test
    public void salesReportShowsTheServersTotalsAndTrendPerTab() throws Exception {
        // A direct API token for seeding sales and for reading the totals the screen must match.
        String token = Ui.token(USER, PASSWORD);
        // A kit of promoter2's store (refused once sold) and a serial the server does not know.
        Ui.api(token, "POST", "isd/salespunch/", "{\"store\":103,\"kits\":[\"KIT009\"],\"slot\":\"2 PM\",\"lat\":19.1,\"lng\":72.8}");
        // The serial built from nanoTime is new on every run.
        Ui.api(token, "POST", "isd/salespunch/", "{\"store\":103,\"kits\":[\"R" + System.nanoTime() + "\"],\"slot\":\"2 PM\",\"lat\":19.1,\"lng\":72.8}");
        ISD_HomeActivity home = logIn();
        SaleReportFragment report = open(home, R.id.reports, SaleReportFragment.class);
        // An empty range reads the server's totals without dates, which the screen must show
        // before any tab is tapped.
        assertTotals(report, token, "");
        // One bar per month of the server's summary, oldest first, labelled with the month's name.
        StringBuilder trend = new StringBuilder();
        // Builds the expected graph text in the server's order: each month's kit count, then its
        // short name, each on its own line. A month value whose text from index 5 is 03 gives
        // MONTHS[2], Mar.
        for (JsonElement m : Ui.api(token, "GET", "isd/summary/", null).getAsJsonArray("data"))
            trend.append(m.getAsJsonObject().get("kits_sold").getAsInt()).append('\n')
                    .append(MONTHS[Integer.parseInt(m.getAsJsonObject().get("month").getAsString().substring(5)) - 1]).append('\n');
        // The bars exist only once the graph is drawn, so drawn() renders it to a bitmap on each
        // poll before reading its texts.
        Ui.await(() -> drawn(report.getView().findViewById(R.id.graph_root_layout)).equals(trend.toString()));
        // Lets pending main-thread work run for 400 ms before the screenshot.
        Ui.settle();
        Ui.png(home.getWindow().getDecorView(), "sales_report");

        // ISO form yyyy-MM-dd, which the range strings below slice and compare.
        String today = LocalDate.now().toString();
        click(report, R.id.day_tab);
        // The Day tab must ask for a range from today to today.
        assertTotals(report, token, "?start_date=" + today + "&end_date=" + today);
        click(report, R.id.month_tab);
        // substring(0, 8) keeps yyyy-MM-, so appending 01 gives the first day of the current
        // month.
        assertTotals(report, token, "?start_date=" + today.substring(0, 8) + "01&end_date=" + today);
        click(report, R.id.month_6_tab);
        // Six months is computed as 180 days back from today.
        assertTotals(report, token, "?start_date=" + LocalDate.now().minusDays(180) + "&end_date=" + today);
        click(report, R.id.custom_tab);
        // pickRange finds the range dialog the Custom tab opened, under its tag, and sets both
        // calendars before confirming.
        pickRange(report, "2020-01-01", "2020-01-31");
        assertTotals(report, token, "?start_date=2020-01-01&end_date=2020-01-31");
        // The Custom tab stays selected after the range dialog closes.
        assertTrue(report.getView().findViewById(R.id.custom_tab).isSelected());
    }

    @Test
    public void checkInHistoryShowsThisMonthAndAChosenRange() throws Exception {
        // Ensures a check-in dated today, so the current-month list cannot be empty.
        checkInToday();
        ISD_HomeActivity home = logIn();
        CheckInHistoryFragment history = open(home, R.id.check_in_history, CheckInHistoryFragment.class);
        String today = LocalDate.now().toString();
        Ui.await(() -> rows(history).contains(today));
        Ui.png(home.getWindow().getDecorView(), "check_in_history");
        System.out.println("== history ==\n" + rows(history));
        // The first row must be today followed by a two-digit hour and minute; (?s) lets .* run
        // over the remaining lines.
        assertTrue(rows(history).matches("(?s)" + today + " - \\d\\d:\\d\\d\n.*"));

        ((RadioButton) history.getView().findViewById(R.id.select_date)).setChecked(true);
        // Gives the range dialog, opened by checking Select Date, time to come up before pickRange
        // looks it up by tag.
        Ui.settle();
        pickRange(history, "2020-01-01", "2020-01-31");
        // A range with no check-ins must empty the list and raise the toast checked next.
        Ui.await(() -> rows(history).isEmpty());
        assertEquals("No check ins found", ShadowToast.getTextOfLatestToast());
        ((RadioButton) history.getView().findViewById(R.id.current_month)).setChecked(true);
        // Checking Current Month again must bring today's row back.
        Ui.await(() -> rows(history).contains(today));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void leadFormNamesTheFirstMissingOrWrongFieldAndAnExpiredSessionOpensLogin() throws Exception {
        checkInToday();
        ISD_HomeActivity home = logIn();
        AssureLeadFormFragmentDialog form = openLeadForm(home);
        // Each refused submit must name the first missing or wrong field on the dialog's window,
        // where assertShown waits for it.
        click(form, R.id.submit_tv);
        assertShown(form, R.string.please_enter_first_name);
        type(form, R.id.first_name, "Ravi");
        type(form, R.id.last_name, "Menon");
        // A five-digit contact must be refused with the format message.
        type(form, R.id.contact, "98123");
        click(form, R.id.submit_tv);
        assertShown(form, R.string.please_enter_contact_in_correct_format);
        type(form, R.id.contact, "9812312312");
        type(form, R.id.address, "2 Beach Road");
        type(form, R.id.model_name, "Galaxy M31");
        click(form, R.id.submit_tv);
        // With name, contact, address and model filled, the state is the first field still
        // missing.
        assertShown(form, R.string.please_select_state);
        select(form, R.id.state_spinner, "Karnataka");
        select(form, R.id.city_spinner, "Mysuru");
        select(form, R.id.product_category_spinner, "Mobile Phones");
        click(form, R.id.submit_tv);
        assertShown(form, R.string.please_choose_purchase_date);
        // A day two days ahead is refused by the picker with a toast, not with a message on the
        // form.
        Ui.pickDate(form, LocalDate.now().plusDays(2).toString());
        assertEquals("Sorry you can't select date in future.", ShadowToast.getTextOfLatestToast());
        Ui.pickDate(form, "2026-03-01");
        click(form, R.id.submit_tv);
        // Neither invoice radio is checked yet, so the interest choice is named next.
        assertShown(form, R.string.please_select_one_choice_interseted_in_home_assure);
        ((RadioButton) form.getView().findViewById(R.id.invoice_no)).setChecked(true);
        // With invoice_no checked, the selfie is the only piece still missing.
        click(form, R.id.submit_tv);
        assertShown(form, R.string.please_upload_selfie_image_first);
        // No lead may have reached the server while the form was being refused.
        assertTrue(lead("Ravi") == null);

        takeSelfie(home, form);
        // Ends the app's own session on the server, so the next submit is made with a token that
        // is no longer valid.
        Ui.api(Ui.session().getUserToken(), "POST", "homeassure/logout", "");
        click(form, R.id.submit_tv);
        // assertLogin waits for the expired toast, checks that home is finishing and that it
        // started the login screen.
        assertLogin(home);
    }

    @Test
    public void leadsListFiltersByPurchaseDayAndSearchesByNameOrContact() throws Exception {
        String tag = "F" + System.nanoTime();
        // One lead bought today and one in the past, so the Day duration must keep only the first.
        addLead("Today" + tag, "9111111111", LocalDate.now().toString());
        addLead("Past" + tag, "9222222222", "2024-06-01");
        ISD_HomeActivity home = logIn();
        AssureLeadFormListFragment list = open(home, R.id.leads, AssureLeadFormListFragment.class);
        Ui.await(() -> rows(list).contains("Past" + tag));
        select(list, R.id.spinner_duration, "Day");
        assertTrue(rows(list).contains("Today" + tag) && !rows(list).contains("Past" + tag));
        // Back to Total, so the searches below start from both rows.
        select(list, R.id.spinner_duration, "Total");
        // Searching without choosing what to search by.
        type(list, R.id.svc_search_edit_text, "Past" + tag);
        click(list, R.id.svc_search_image);
        // This message is looked for on the activity's window, because no filter has been chosen
        // yet.
        assertShown(home, R.string.please_select_valid_filter_option);
        select(list, R.id.spinner_filter, "Customer Name");
        // The typed name is still in the box, so this search runs by customer name.
        click(list, R.id.svc_search_image);
        assertTrue(rows(list).contains("Past" + tag) && !rows(list).contains("Today" + tag));
        select(list, R.id.spinner_filter, "Contact");
        type(list, R.id.svc_search_edit_text, "9111111111");
        click(list, R.id.svc_search_image);
        assertTrue(rows(list).contains("Today" + tag) && !rows(list).contains("Past" + tag));
    }

    @Test
    public void rangeDialogRefusesAMissingOrReversedRangeAndBackKeepsThisMonth() throws Exception {
        checkInToday();
        ISD_HomeActivity home = logIn();
        CheckInHistoryFragment history = open(home, R.id.check_in_history, CheckInHistoryFragment.class);
        String today = LocalDate.now().toString();
        Ui.await(() -> rows(history).contains(today));
        ((RadioButton) history.getView().findViewById(R.id.select_date)).setChecked(true);
        Ui.settle();
        // The dialog opened by checking Select Date is fetched by its tag, so that its own buttons
        // can be tapped.
        StartEndDateSelectorDialogFragment dialog = (StartEndDateSelectorDialogFragment)
                history.getChildFragmentManager().findFragmentByTag("StartEndDateSelectorDialogFragment");
        // OK with no day picked must name the missing start date.
        click(dialog, R.id.ok_button);
        assertShown(dialog, R.string.please_check_start_date);
        // A start after the end must be refused with its own message; assertShown reads the
        // dialog's window, so the dialog must still be open.
        pickRange(history, "2026-02-10", "2026-02-01");
        assertShown(dialog, R.string.sorry_start_date_lower_than_end_date);
        // Leaving through the back image must put the choice back on Current Month and keep
        // today's row.
        click(dialog, R.id.back_image);
        assertTrue(((RadioButton) history.getView().findViewById(R.id.current_month)).isChecked());
        assertTrue(rows(history).contains(today));
    }

    @Test
    public void anExpiredSessionOnLeadsReportOrHistoryOpensLogin() throws Exception {
        ISD_HomeActivity home = logIn();
        // Each drawer screen is tried with a session that has just been ended on the server.
        for (int item : new int[]{R.id.leads, R.id.reports, R.id.check_in_history}) {
            // Clears the last toast, so assertLogin cannot pass on the one left by the previous
            // entry.
            ShadowToast.reset();
            // Ui.session reads the token the app stored at its latest login, and that session is
            // logged out before the screen loads.
            Ui.api(Ui.session().getUserToken(), "POST", "homeassure/logout", "");
            Ui.drawer(home, item);
            // The login screen that assertLogin returns is used to log in again, and that new home
            // serves the next entry.
            home = logIn(assertLogin(home));
        }
    }

    // ---------------------------------------------------------------- plumbing

    /** Logs promoter2 in through the launcher and login screen. */
    private static ISD_HomeActivity logIn() {
        // Ui.logIn reads the login screen's fields, so Ui.launch must open the login screen, which
        // requires no live session on the device.
        return logIn(Ui.launch());
    }

    private static ISD_HomeActivity logIn(Activity login) {
        // Ui.follow starts whatever activity the login screen starts; the cast fails the test if
        // it is not home.
        ISD_HomeActivity home = (ISD_HomeActivity) Ui.follow(Ui.logIn(login, USER, PASSWORD));
        // Home counts as ready only once its top fragment is the home fragment and has a view.
        Ui.await(() -> Ui.top(home) instanceof ISD_HomeFragment && Ui.top(home).getView() != null);
        return home;
    }

    /**
     * The unchecked cast holds because the wait has already checked isInstance on the same top
     * fragment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(ISD_HomeActivity home, int item, Class<T> type) {
        Ui.drawer(home, item);
        Ui.await(() -> type.isInstance(Ui.top(home)) && Ui.top(home).getView() != null);
        return (T) Ui.top(home);
    }

    /**
     * Opens the lead form from the home fragment and returns it once its spinners have been
     * filled.
     */
    private static AssureLeadFormFragmentDialog openLeadForm(ISD_HomeActivity home) {
        ISD_HomeFragment homeFragment = (ISD_HomeFragment) Ui.top(home);
        View button = homeFragment.getView().findViewById(R.id.lead_ll);
        // The button is clicked only once it is enabled.
        Ui.await(button::isEnabled);
        button.performClick();
        Ui.settle();
        // If several form dialogs are present, the last in the manager's list is kept; if there is
        // none, form stays null and the wait below throws.
        AssureLeadFormFragmentDialog form = null;
        for (Fragment f : homeFragment.getChildFragmentManager().getFragments())
            if (f instanceof AssureLeadFormFragmentDialog) form = (AssureLeadFormFragmentDialog) f;
        // A final copy for the lambda, because form is reassigned in the loop.
        AssureLeadFormFragmentDialog shown = form;
        // The form counts as usable only once both the state and the category spinners hold more
        // than one entry.
        Ui.await(() -> spinner(shown, R.id.state_spinner).getCount() > 1 && spinner(shown, R.id.product_category_spinner).getCount() > 1);
        return form;
    }

    /**
     * Fills every field the form checks, with a fixed address, the state Maharashtra and a fixed
     * model, and checks the invoice-yes radio; the selfie is left to takeSelfie.
     */
    private static void fillLead(AssureLeadFormFragmentDialog form, String first, String last, String phone, String city,
                                 String category, String date) {
        type(form, R.id.first_name, first);
        type(form, R.id.last_name, last);
        type(form, R.id.contact, phone);
        type(form, R.id.address, "9 Station Road");
        select(form, R.id.state_spinner, "Maharashtra");
        select(form, R.id.city_spinner, city);
        select(form, R.id.product_category_spinner, category);
        type(form, R.id.model_name, "Bravia 43");
        Ui.pickDate(form, date);
        ((RadioButton) form.getView().findViewById(R.id.invoice_yes)).setChecked(true);
    }

    /** The camera writes a picture where the app asked; the app uploads it at once. */
    private static void takeSelfie(ISD_HomeActivity home, AssureLeadFormFragmentDialog form) throws Exception {
        // answerCamera writes a 640 by 480 JPEG under the app's pictures folder, using the file
        // name the app asked for, then returns RESULT_OK.
        click(form, R.id.upload_images);
        Ui.answerCamera(home);
        // The uploaded_image view becoming visible is what the test waits on after the capture.
        Ui.await(() -> form.getView().findViewById(R.id.uploaded_image).getVisibility() == View.VISIBLE);
    }

    /**
     * The range dialog is looked up in the host's child manager under its class name tag; dates
     * come as yyyy-MM-dd.
     */
    private static void pickRange(Fragment host, String start, String end) {
        Ui.pickRange((StartEndDateSelectorDialogFragment) host.getChildFragmentManager().findFragmentByTag("StartEndDateSelectorDialogFragment"),
                LocalDate.parse(start), LocalDate.parse(end));
    }

    /**
     * Short month names as the graph labels them, index 0 for January, with Sept for September.
     */
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};

    /** The circles show the kits and value the server counts for the tab's range. */
    private static void assertTotals(SaleReportFragment report, String token, String range) throws Exception {
        // range is either empty or a query string, and the totals come from the data object of
        // isd/sales_data/.
        JsonObject sales = Ui.api(token, "GET", "isd/sales_data/" + range, null).getAsJsonObject("data");
        // Expected circle text, one item per line: the count, its label, the amount with two
        // decimals after Rs., and its label. An amount of 42000 gives Rs.42000.00; Locale.US keeps
        // the decimal point whatever the default locale.
        String expected = sales.get("kits_sold_count").getAsInt() + "\nKits Sold\nRs." + String.format(java.util.Locale.US, "%.2f", sales.get("amount").getAsDouble()) + "\nKits Value\n";
        // Waits until the loading view is gone before the circles are read.
        Ui.await(() -> report.getView().findViewById(R.id.loading_tab_kits_list_circle_root).getVisibility() == View.GONE);
        // The range string is the failure message, so a failure names the tab's query.
        assertEquals(range, expected, circles(report));
    }

    /** The bars are built when the graph is first drawn. */
    private static String drawn(View view) {
        // Width and height are at least 1 because a bitmap cannot have zero size; a view not yet
        // laid out is drawn onto a 1 by 1 bitmap.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        return Ui.texts(view);
    }

    /** The message shows on the fragment's window (a dialog's own, or the activity's). */
    private static void assertShown(Fragment f, int message) {
        String m = f.getString(message);
        // A dialog fragment's text lies on its own window, which the activity's decor view does
        // not contain.
        View window = f instanceof DialogFragment ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f.getActivity().getWindow().getDecorView();
        // On timeout, the AssertionError from Ui.await is replaced by one that lists what the
        // window does show.
        try { Ui.await(() -> Ui.texts(window).contains(m)); } catch (AssertionError e) { throw new AssertionError(m + " not in:\n" + Ui.texts(window)); }
    }

    /**
     * Looks for the message on the activity's whole window, as for the search filter warning.
     */
    private static void assertShown(Activity activity, int message) {
        String m = activity.getString(message);
        Ui.await(() -> Ui.texts(activity).contains(m));
    }

    /** The expired session is told and the login screen opened in place of home; returns that screen. */
    private static Activity assertLogin(ISD_HomeActivity home) {
        Ui.await(() -> Ui.EXPIRED.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(home.isFinishing());
        // follow starts the activity that home started, so the caller can log in on it again.
        Activity login = Ui.follow(home);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private static String circles(SaleReportFragment report) {
        // Joins the texts of the two circle views in this order, in the form assertTotals expects.
        return Ui.texts(report.getView().findViewById(R.id.fine_incured_circle_text)) + Ui.texts(report.getView().findViewById(R.id.rejected_kits_circle_text));
    }

    private static String rows(Fragment f) {
        // The leads list and the check-in history both keep their rows in a RecyclerView with the
        // id sold_kits_rcv.
        RecyclerView rcv = f.getView().findViewById(R.id.sold_kits_rcv);
        // Laid out tall enough for every row, in its place on the screen.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(rcv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Keeps the view's left, top and right; only the bottom grows to the measured height, at
        // most 20000.
        rcv.layout(rcv.getLeft(), rcv.getTop(), rcv.getRight(), rcv.getTop() + rcv.getMeasuredHeight());
        return Ui.texts(rcv);
    }

    private static void clickRow(Fragment f, String text) {
        RecyclerView rcv = f.getView().findViewById(R.id.sold_kits_rcv);
        // Lays the rows out first, so every row exists as a child before the search.
        rows(f);
        // Every row whose text contains the given text is clicked, not only the first.
        for (int i = 0; i < rcv.getChildCount(); i++)
            if (Ui.texts(rcv.getChildAt(i)).contains(text)) rcv.getChildAt(i).performClick();
        Ui.settle();
    }

    private static AppCompatSpinner spinner(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static void select(Fragment f, int id, String name) {
        // Fails with the entry's name when the spinner has no such entry.
        assertTrue(name + " not offered", Ui.select(spinner(f, id), name));
    }

    // ---------------------------------------------------------------- the server's side

    /** The lead the server holds for promoter2 under this first name, or null. */
    private JsonObject lead(String first) {
        // Reads the server's store directly, not over HTTP, for the user that owns the app's
        // stored token.
        for (JsonElement e : server.db.leads(server.db.userForToken(Ui.session().getUserToken()), null, null).getAsJsonArray("data"))
            if (first.equals(e.getAsJsonObject().get("firstname").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private static void checkInToday() throws Exception {
        // Each call logs in anew with Ui.token, then checks in at fixed coordinates.
        Ui.api(Ui.token(USER, PASSWORD), "POST", "isd/checkin/", "{\"image\":\"selfie\",\"latitude\":19.1197,\"longitude\":72.8464}");
    }

    private static void addLead(String first, String phone, String purchased) throws Exception {
        // The JSON body is built by hand, so names must not contain quotes; mobile goes as a JSON
        // number and customer_interest as 1, which the detail dialog shows as YES.
        Ui.api(Ui.token(USER, PASSWORD), "POST", "isd/leads/", "{\"firstname\":\"" + first + "\",\"lastname\":\"Sharma\",\"mobile\":" + phone
                + ",\"address\":\"1 MG Road\",\"state\":\"Karnataka\",\"city\":\"Bengaluru\",\"product_category\":\"Laptops\","
                + "\"product_model\":\"ThinkPad\",\"product_purchased_on\":\"" + purchased + "\",\"image\":\"\",\"customer_interest\":1}");
    }
}
