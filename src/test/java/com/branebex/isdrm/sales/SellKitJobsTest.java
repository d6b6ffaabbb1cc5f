/*
 * Robolectric tests that drive the warranty-kit sale through the home activity against the stub
 * server. The sale runs as customer step, then product step, then payment step, and ends on a
 * success or pending page. The helpers openSell, fillCustomer, fillProduct, choosePremium and pay
 * must run in that order. Each one waits with Ui.await until the next step's fragment or data
 * exists, so the helper after it can find that fragment through step. The tests check what the
 * screens show, and also read or change the server's db directly to confirm or set up state.
 */
package com.branebex.isdrm.sales;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.fragments.ISD_HomeFragment;
import com.branebex.isdrm.sales.fragments.SVC_SellAddCustomerFragment;
import com.branebex.isdrm.sales.fragments.SVC_SellAddProductFragment;
import com.branebex.isdrm.sales.fragments.SVC_SellPaymentFragment;
import com.branebex.isdrm.sales.fragments.SVC_SoldKitsProductsDetailsDialogFragment;
import com.branebex.isdrm.sales.fragments.SellWarranty;
import com.branebex.isdrm.sales.fragments.dialogs.SearchDialogFragment;
import com.branebex.isdrm.sales.pojos.SearchedProductItem;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;


import stubserver.Server;

import static com.branebex.isdrm.sales.Ui.click;
import static com.branebex.isdrm.sales.Ui.text;
import static com.branebex.isdrm.sales.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 and 15: selling a warranty kit from the promoter's drawer, and the sold kit's details. */
@RunWith(RobolectricTestRunner.class)
public class SellKitJobsTest {

    /**
     * Kept so tests can bypass the app and use the stub db directly: reading a sold kit,
     * pre-selling a serial, logging a token out, or computing a premium.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test reaches the server through this field and never
        // calls Ui.server itself.
        server = Ui.server();
        Ui.camera();
    }

    @After
    public void tearDown() {
        // Ui.close runs after every test, including ones that fail part-way.
        Ui.close();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void promoterSellsAKitFromTheDrawerAndReturnsHome() throws Exception {
        ISD_HomeActivity home = openSell();
        // System.nanoTime makes the serial differ per run. Db.sellKit answers 409 for a serial
        // already in its sold list, so a fixed serial would be refused on a second sale against
        // the same db.
        String serial = "SN" + System.nanoTime();
        fillCustomer(home, "Kiran Mehta", "9876543210", "4 Lake Road", "kiran@example.com", "Maharashtra", "Pune", "411038");
        fillProduct(home, "Televisions", "Vu", "Vu Premium 55", serial, "42000");
        Ui.png(home.getWindow().getDecorView(), "sell_product_step");
        SVC_SellPaymentFragment payment = step(home, SVC_SellPaymentFragment.class);
        // choosePremium returns only the amount after "Rs ", so it can be compared with the
        // two-decimal string premiumOnServer builds.
        String premium = choosePremium(payment, "Two Years");
        // The premium the server computes for this price, category and term.
        assertEquals(premiumOnServer(42000, 2, 24), premium);
        // The returned id is the leading number of kit_serial_text. The next assertion relies on
        // the screen and the id agreeing: an empty text makes pay return -1, and "-1 " will not
        // prefix it.
        int kitId = pay(payment, R.id.proceed_to_pay_tv);
        Ui.png(home.getWindow().getDecorView(), "sell_success");
        assertTrue(text(payment, R.id.kit_serial_text).startsWith(kitId + " "));
        // soldKit throws when no sold kit has this id, so a wrong id fails here rather than at the
        // field checks.
        JsonObject sold = server.db.soldKit(kitId).getAsJsonObject("data").getAsJsonObject("product");
        assertEquals(serial, sold.get("serialnumber").getAsString());
        assertEquals("Vu Premium 55", sold.get("model").getAsString());
        // Db.addMedia builds image urls as baseUrl + "media/" + id. A url with "/media/" shows the
        // invoice photo was uploaded and its url went out with the sale.
        assertTrue(sold.get("invoiceimage").getAsString().contains("/media/"));

        // "return home" leads to the home screen, with home checked in the drawer.
        click(payment, R.id.return_home);
        assertTrue(Ui.top(home) instanceof ISD_HomeFragment);
        // The drawer must also move its checked item back to home, not only the fragment stack.
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.home).isChecked());
    }

    @Test
    public void successPageOpensTheSoldKitAsTheServerHoldsIt() throws Exception {
        ISD_HomeActivity home = openSell();
        String serial = "SN" + System.nanoTime();
        fillCustomer(home, "Latha Menon", "9123456780", "22 Hill Street", "latha@example.com", "Karnataka", "Mysuru", "570017");
        fillProduct(home, "Mobile Phones", "Samsung", "Galaxy A52", serial, "18000");
        SVC_SellPaymentFragment payment = step(home, SVC_SellPaymentFragment.class);
        choosePremium(payment, "One Year");
        pay(payment, R.id.proceed_to_pay_tv);

        // Tapping the serial opens the details dialog as a child of the payment fragment, found
        // under the tag below.
        click(payment, R.id.kit_serial_text);
        SVC_SoldKitsProductsDetailsDialogFragment details = (SVC_SoldKitsProductsDetailsDialogFragment)
                payment.getChildFragmentManager().findFragmentByTag("SVC_SoldKitsProductsDetailsDialogFragment");
        // The view exists before the server's answer arrives, so the wait also requires
        // product_details_parent to be visible.
        Ui.await(() -> details.getView() != null && details.getView().findViewById(R.id.product_details_parent).getVisibility() == View.VISIBLE);
        Ui.png(details.getView(), "sold_kit_details");
        String shown = Ui.texts(details.getView());
        System.out.println("== sold kit details ==\n" + shown);
        // The price was typed as "18000" but is expected back with two decimals, as "18000.00".
        for (String s : new String[]{"Latha Menon", "9123456780", "latha@example.com", "22 Hill Street",
                "Mobile Phones", "Samsung", "Galaxy A52", serial, "18000.00"})
            assertTrue(s, shown.contains(s));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void customerStepNamesTheFirstMissingOrWrongField() {
        // Validation stops at the first bad field, so each click below shows one message, in the
        // order name, contact, email.
        ISD_HomeActivity home = openSell();
        SVC_SellAddCustomerFragment customer = step(home, SVC_SellAddCustomerFragment.class);
        // With an empty form, the name message comes first.
        click(customer, R.id.save_next);
        assertShown(home, R.string.please_enter_customer_name);
        type(customer, R.id.customer_name, "Kiran Mehta");
        // Five digits is rejected as a wrong format, not as a missing contact.
        type(customer, R.id.contact, "98765");
        click(customer, R.id.save_next);
        assertShown(home, R.string.please_enter_contact_in_correct_format);
        type(customer, R.id.contact, "9876543210");
        type(customer, R.id.address, "4 Lake Road");
        type(customer, R.id.email, "kiran-at-example");
        click(customer, R.id.save_next);
        assertShown(home, R.string.email_is_not_valid);
        // A step not yet reached cannot be opened from its tab.
        click(step(home, SellWarranty.class), R.id.payment_detail_tab);
        assertShown(home, R.string.u_must_complete_previous_step);
        // A single child fragment means no later step was added by the refused tab.
        assertTrue(step(home, SellWarranty.class).getChildFragmentManager().getFragments().size() == 1);
    }

    @Test
    public void productStepNeedsEachFieldAndAnUploadedInvoice() throws Exception {
        ISD_HomeActivity home = openSell();
        fillCustomer(home, "Kiran Mehta", "9876543210", "4 Lake Road", "kiran@example.com", "Delhi", "New Delhi", "110017");
        SVC_SellAddProductFragment product = step(home, SVC_SellAddProductFragment.class);
        // Category and brand are chosen but the model is left empty, so the model message is the
        // first one shown.
        select(product, R.id.product_category_spinner, "Laptops");
        select(product, R.id.brand_name_spinner, "Lenovo");
        click(product, R.id.save_next);
        assertShown(home, R.string.please_enter_model_name);
        type(product, R.id.search_edit_text, "ThinkPad");
        // A future date is refused with a toast, not an in-page message, and a past date is then
        // picked.
        Ui.pickDate(product, "2099-01-01");
        assertEquals("Sorry you can't select date in future.", ShadowToast.getTextOfLatestToast());
        Ui.pickDate(product, "2026-01-05");
        type(product, R.id.serial_no, "SN-X");
        // "0.5" is a number but is still refused by the price check.
        type(product, R.id.price, "0.5");
        click(product, R.id.save_next);
        assertShown(home, R.string.please_cehck_price);
        type(product, R.id.price, "55000");
        type(product, R.id.invoice_no, "INV-1");
        // Every field is valid here except the invoice image, which has not been uploaded.
        click(product, R.id.save_next);
        assertShown(home, R.string.please_attach_invoice);

        // Back to the customer tab and forward again: the customer's entries are kept.
        click(step(home, SellWarranty.class), R.id.add_customer_tab);
        SVC_SellAddCustomerFragment customer = step(home, SVC_SellAddCustomerFragment.class);
        // Ui.settle lets the restored customer fragment bind its views before they are read.
        Ui.settle();
        assertEquals("Kiran Mehta", ((EditText) customer.getView().findViewById(R.id.customer_name)).getText().toString());
        // The city and pin spinners keep their selections as well as the typed text.
        assertEquals("New Delhi", selected(customer, R.id.city_spinner));
        assertEquals("110017", selected(customer, R.id.pin_spinner));
    }

    @Test
    public void aRefusedSaleStaysOnThePaymentPageWithTheServersMessage() throws Exception {
        ISD_HomeActivity home = openSell();
        String serial = "SN" + System.nanoTime();
        fillCustomer(home, "Kiran Mehta", "9876543210", "4 Lake Road", "kiran@example.com", "Karnataka", "Bengaluru", "560034");
        fillProduct(home, "Refrigerators", "LG", "LG 260L", serial, "30000");
        SVC_SellPaymentFragment payment = step(home, SVC_SellPaymentFragment.class);
        // No term chosen: nothing is sent.
        click(payment, R.id.proceed_to_pay_tv);
        assertShown(home, R.string.please_check_warranty_type);
        choosePremium(payment, "One Year");
        // The same serial sold already: the server refuses the second sale.
        server.db.sellKit(server.db.userForToken(Ui.session().getUserToken()), soldBody(serial));
        click(payment, R.id.send_payment_link_tv);
        confirm(payment);
        // The text matches Db.sellKit's 409 message for a serial it already holds.
        Ui.await(() -> Ui.texts(home).contains("A kit is already sold for serial " + serial));
        // The payment page stays visible, so the user can retry instead of landing on a result
        // page.
        assertEquals(View.VISIBLE, payment.getView().findViewById(R.id.payment_page).getVisibility());
    }

    @Test
    public void paymentLinkEndsOnThePendingPageAndSellNewStartsAgain() throws Exception {
        ISD_HomeActivity home = openSell();
        fillCustomer(home, "Kiran Mehta", "9876543210", "4 Lake Road", "kiran@example.com", "Karnataka", "Bengaluru", "560001");
        fillProduct(home, "Laptops", "Sony", "Vaio", "SN" + System.nanoTime(), "60000");
        SVC_SellPaymentFragment payment = step(home, SVC_SellPaymentFragment.class);
        choosePremium(payment, "One Year");
        // pay waits for payment_response_page as with a direct payment; its returned id is not
        // used here.
        pay(payment, R.id.send_payment_link_tv);
        Ui.png(home.getWindow().getDecorView(), "sell_pending");
        assertEquals(View.VISIBLE, payment.getView().findViewById(R.id.transaction_pending).getVisibility());
        // The flow is finished: tabs no longer switch steps.
        click(step(home, SellWarranty.class), R.id.add_customer_tab);
        // The tap on the customer tab leaves the payment fragment as the only child.
        assertTrue(step(home, SellWarranty.class).getChildFragmentManager().getFragments().get(0) instanceof SVC_SellPaymentFragment);
        assertEquals(1, step(home, SellWarranty.class).getChildFragmentManager().getFragments().size());

        // Kept so the check below can tell a new SellWarranty from the same one reused.
        SellWarranty before = step(home, SellWarranty.class);
        click(payment, R.id.sell_new_warranty);
        Ui.settle();
        assertTrue(Ui.top(home) instanceof SellWarranty && Ui.top(home) != before);
        assertTrue(step(home, SVC_SellAddCustomerFragment.class).getView() != null);
    }

    @Test
    public void aFailedPremiumClearsTheTermAndAnExpiredSessionOpensLogin() throws Exception {
        ISD_HomeActivity home = openSell();
        fillCustomer(home, "Kiran Mehta", "9876543210", "4 Lake Road", "kiran@example.com", "Karnataka", "Bengaluru", "560095");
        fillProduct(home, "Mobile Phones", "LG", "LG K42", "SN" + System.nanoTime(), "9000");
        SVC_SellPaymentFragment payment = step(home, SVC_SellPaymentFragment.class);
        // Db.logout removes the token from sessions, so the app's next request with it finds no
        // user.
        server.db.logout(Ui.session().getUserToken());
        // The term is selected directly rather than through choosePremium, which waits for a
        // non-zero cost that never comes here.
        select(payment, R.id.warranty_type, "One Year");
        Ui.await(() -> Ui.EXPIRED.equals(ShadowToast.getTextOfLatestToast()));
        // On failure the term goes back to its placeholder and the cost to Rs 0.00.
        assertEquals("Select Warranty", selected(payment, R.id.warranty_type));
        assertTrue(text(payment, R.id.kit_cost).endsWith("Rs 0.00"));
        // The session failure also starts LoginActivity, seen as the next activity started by the
        // home activity.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void productSearchHandsOnATypedModelAndCloses() {
        ISD_HomeActivity home = Ui.home("promoter1", "promo123");
        ArrayList<SearchedProductItem> chosen = new ArrayList<>();
        // The one listed model is "Galaxy A52". Typing "Galaxy M31" tests a model that is not in
        // the list, handed back through the chosen::add callback.
        SearchDialogFragment search = new SearchDialogFragment();
        search.setSearchData(new ArrayList<>(Collections.singletonList(new SearchedProductItem(1, 2, 7, "Galaxy A52", 0))),
                new Category("Mobile Phones", 1), new Brand("Samsung", 2), null, chosen::add);
        search.show(home.getSupportFragmentManager(), "search");
        Ui.settle();
        type(search, R.id.search_text, "Galaxy M31");
        click(search, R.id.add_item);
        assertEquals("Galaxy M31", chosen.get(0).getModel());
        // After add_item, the dialog must have removed itself.
        assertTrue(!search.isAdded());
    }

    // ---------------------------------------------------------------- the flow, step by step

    /** Logs in as the promoter and opens the drawer's sell entry on its customer step. */
    private static ISD_HomeActivity openSell() {
        ISD_HomeActivity home = Ui.home("promoter1", "promo123");
        Ui.drawer(home, R.id.sell_warranty);
        // The state spinner having entries shows the customer step's location data has arrived,
        // which fillCustomer needs before it selects a state.
        Ui.await(() -> Ui.top(home) instanceof SellWarranty && step(home, SVC_SellAddCustomerFragment.class) != null
                && spinner(step(home, SVC_SellAddCustomerFragment.class), R.id.state_spinner).getCount() > 0);
        return home;
    }

    private static void fillCustomer(ISD_HomeActivity home, String name, String phone, String address, String email,
                                     String state, String city, String pin) {
        SVC_SellAddCustomerFragment customer = step(home, SVC_SellAddCustomerFragment.class);
        type(customer, R.id.customer_name, name);
        type(customer, R.id.contact, phone);
        type(customer, R.id.address, address);
        type(customer, R.id.email, email);
        // Selections run state, city, pin in that order, which fits pins being nested under cities
        // and cities under states in Db.locations.
        select(customer, R.id.state_spinner, state);
        select(customer, R.id.city_spinner, city);
        select(customer, R.id.pin_spinner, pin);
        click(customer, R.id.save_next);
        // Both product spinners must be filled before returning, because fillProduct selects from
        // them straight away.
        Ui.await(() -> step(home, SVC_SellAddProductFragment.class) != null
                && spinner(step(home, SVC_SellAddProductFragment.class), R.id.brand_name_spinner).getCount() > 0
                && spinner(step(home, SVC_SellAddProductFragment.class), R.id.product_category_spinner).getCount() > 0);
    }

    /** A brand not in the server's list is added through the "Other" entry and its dialog. */
    private static void fillProduct(ISD_HomeActivity home, String category, String brand, String model, String serial,
                                    String price) throws Exception {
        SVC_SellAddProductFragment product = step(home, SVC_SellAddProductFragment.class);
        select(product, R.id.product_category_spinner, category);
        // select returns false when the brand is not in the list. The sale then goes through the
        // "Other" entry and its add-brand dialog instead.
        if (!select(product, R.id.brand_name_spinner, brand)) {
            select(product, R.id.brand_name_spinner, "Other");
            DialogFragment dialog = (DialogFragment) product.getChildFragmentManager().findFragmentByTag("SV_SellAddNewBrandDialogFragment");
            Ui.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
            ((EditText) dialog.getDialog().findViewById(R.id.brand_edit_text)).setText(brand);
            dialog.getDialog().findViewById(R.id.add_brand).performClick();
            Ui.settle();
            // The newly added brand must end up as the spinner's selection before the sale
            // continues.
            assertEquals(brand, selected(product, R.id.brand_name_spinner));
        }
        type(product, R.id.search_edit_text, model);
        // A fixed past date is used, because future dates are refused with a toast.
        Ui.pickDate(product, "2026-01-05");
        type(product, R.id.serial_no, serial);
        type(product, R.id.price, price);
        // The invoice number is derived from the serial, so it is distinct per run as well.
        type(product, R.id.invoice_no, "INV-" + serial);
        takeInvoicePhoto(home, product);
        click(product, R.id.save_next);
        // Returns only once the payment step exists, so callers can fetch it with step.
        Ui.await(() -> step(home, SVC_SellPaymentFragment.class) != null);
    }

    /** The camera writes a picture where the app asked; the app uploads it at once. */
    private static void takeInvoicePhoto(ISD_HomeActivity home, SVC_SellAddProductFragment product) throws Exception {
        click(product, R.id.upload_images);
        Ui.answerCamera(home);
        // uploaded_image becoming visible marks the upload as finished, not just the photo as
        // taken.
        Ui.await(() -> product.getView().findViewById(R.id.uploaded_image).getVisibility() == View.VISIBLE);
    }

    /** Picks the term and waits for the server's premium; returns the amount shown. */
    private static String choosePremium(SVC_SellPaymentFragment payment, String term) {
        select(payment, R.id.warranty_type, term);
        // "Rs 0.00" is the cost shown before an answer, so the wait ends when the server's premium
        // replaces it.
        Ui.await(() -> !text(payment, R.id.kit_cost).endsWith("Rs 0.00"));
        String shown = text(payment, R.id.kit_cost);
        // Takes everything after "Rs ". For example, a text ending in "Rs 388.00" gives "388.00".
        return shown.substring(shown.indexOf("Rs ") + 3);
    }

    /** Taps one of the two pay buttons, confirms, and returns the id of the stored sale. */
    private static int pay(SVC_SellPaymentFragment payment, int button) {
        click(payment, button);
        confirm(payment);
        Ui.await(() -> payment.getView().findViewById(R.id.payment_response_page).getVisibility() == View.VISIBLE);
        TextView serialText = payment.getView().findViewById(R.id.kit_serial_text);
        String s = serialText.getText().toString();
        // Reads the digits before the first space, so "1004 SN..." gives 1004. An empty text gives
        // -1, and a text without a space would make substring throw.
        return s.isEmpty() ? -1 : Integer.parseInt(s.substring(0, s.indexOf(' ')));
    }

    private static void confirm(Fragment host) {
        // The confirmation dialog is looked up under this tag as a child of the host fragment.
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("DatePickerFragment");
        Ui.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.positive_button).performClick();
        // Settling lets the click's work finish before the caller waits for its result.
        Ui.settle();
    }

    // ---------------------------------------------------------------- plumbing

    private String premiumOnServer(double price, int category, int months) {
        // Asks Db.premium for the same arguments. Db.premium computes max(minimum, round(price ×
        // yearly_percent / 100 × n / 52)). For example, with a yearly rate of 2, 42000 × 2 / 100 =
        // 840, and 840 × 24 / 52 ≈ 387.7, which rounds to 388.
        double p = server.db.premium(price, category, months).getAsJsonObject("data").get("premium").getAsDouble();
        // Locale.US keeps the decimal point regardless of the default locale, so 388 becomes
        // "388.00", as the screen shows it.
        return String.format(java.util.Locale.US, "%.2f", p);
    }

    /**
     * Holds only what Db.sellKit checks: a non-empty serial and a price above zero.
     */
    private static JsonObject soldBody(String serial) {
        JsonObject o = new JsonObject();
        o.addProperty("serialnumber", serial);
        o.addProperty("price", 1);
        return o;
    }

    /** The latest fragment of the type: the sell flow itself, or one of its steps. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(ISD_HomeActivity home, Class<T> type) {
        Fragment sell = Ui.top(home);
        // Returns null, not an exception, when the sell flow is not on top, so await conditions
        // can keep polling.
        if (!(sell instanceof SellWarranty)) return null;
        if (type.isInstance(sell)) return (T) sell;
        T found = null;
        // No break, so the last matching child in the list wins.
        for (Fragment f : sell.getChildFragmentManager().getFragments()) if (type.isInstance(f)) found = (T) f;
        return found;
    }

    private static AppCompatSpinner spinner(Fragment f, int id) {
        // Needs the fragment's view to exist, otherwise it throws a NullPointerException.
        return f.getView().findViewById(id);
    }

    /** Selects the entry shown under this name; false when the list has none. */
    private static boolean select(Fragment f, int id, String name) {
        return Ui.select(spinner(f, id), name);
    }

    private static String selected(Fragment f, int id) {
        // Assumes every spinner's adapter holds SpinnerItem2 items; another item type throws
        // ClassCastException.
        return ((SpinnerItem2) spinner(f, id).getSelectedItem()).getName();
    }

    private static void assertShown(Activity activity, int message) {
        String m = activity.getString(message);
        // The check is the wait itself: it passes once any text on screen contains the message.
        Ui.await(() -> Ui.texts(activity).contains(m));
    }
}
