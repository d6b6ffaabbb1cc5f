package com.branebex.isdrm.sales;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.branebex.isdrm.sales.activities.BranebexSplashActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.fragments.dialogs.DatePickerFragment;
import com.branebex.isdrm.sales.fragments.dialogs.StartEndDateSelectorDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubserver.Server;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test plumbing: the server replacement, waiting for the app's background work, and what a screen shows. */
public final class Ui {

    /**
     * This must match the app's toast text exactly, because tests compare it with equals.
     */
    public static final String EXPIRED = "Sorry your session has been expired, please login again";

    public static Server server() {
        return Server.start(Server.DEFAULT_PORT);
    }

    /** Runs the main looper until the condition holds; requests run on RxJava's io threads. */
    public static void await(BooleanSupplier condition) {
        // The whole wait fails after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper runs callbacks that background requests posted back to it.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            // The short sleep lets the io threads make progress between polls.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static void settle() {
        // This waits 400 ms while idling the looper, with no condition to meet.
        long end = System.currentTimeMillis() + 400;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Starts the launcher and returns the activity it opens. */
    public static Activity launch() {
        // setup() creates, starts and resumes the activity. Recording it lets close() end it.
        Activity splash = started(Robolectric.buildActivity(BranebexSplashActivity.class).setup()).get();
        return follow(splash);
    }

    /** Waits for the activity that `from` starts, and starts it. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        // A one-slot array holds the value, because the lambda cannot assign a local variable.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return started(Robolectric.buildActivity(type, next[0]).setup()).get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This list is static and shared across tests. close() empties it after each test.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private static ActivityController<?> started(ActivityController<?> activity) {
        STARTED.add(activity);
        return activity;
    }

    /** Leaves every activity the test started, as a user leaving the app does: their timers and updates stop. */
    public static void close() {
        for (ActivityController<?> activity : STARTED)
            try { activity.pause().stop().destroy(); } catch (RuntimeException gone) { /* already ended by the app */ }
        STARTED.clear();
    }

    /** Every text the view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view is skipped along with everything under it.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Logs in through the login screen's fields and button. */
    public static Activity logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_user_id_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_tv_btn).performClick();
        settle();
        return login;
    }

    /** Starts the launcher (leaving a session of this test first), logs the user in and returns the home it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T home(String user, String password) {
        Activity first = launch();
        // Launching to a screen other than login means a session is left over. It is dropped and
        // the launcher runs again.
        if (!(first instanceof LoginActivity)) {
            session().setLoggedIn(false);
            first = launch();
        }
        // This returns the activity that login starts.
        return (T) follow(logIn(first, user, password));
    }

    public static SessionPrefs session() {
        // Every call builds a new SessionPrefs over the application's preferences.
        return new SessionPrefs(RuntimeEnvironment.getApplication());
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // The settle after each tap lets the app react before the next step.
        settle();
    }

    public static void click(Fragment f, int id) {
        click(f.getView(), id);
    }

    public static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    public static void type(Fragment f, int id, String value) {
        type(f.getView(), id, value);
    }

    public static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Waits for the dialog the manager shows under the tag. */
    public static DialogFragment shown(FragmentManager fm, String tag) {
        DialogFragment[] f = new DialogFragment[1];
        // The dialog is returned only once it is actually showing.
        await(() -> (f[0] = (DialogFragment) fm.findFragmentByTag(tag)) != null && f[0].getDialog() != null && f[0].getDialog().isShowing());
        settle();
        return f[0];
    }

    /** Taps the drawer's entry. */
    public static void drawer(Activity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the drawer's item handler as a tap would.
        settle();
    }

    /** The drawer's header (logout, clear cache). */
    public static View header(Activity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    /** The fragment on top of the home screen's holder. */
    public static Fragment top(Activity home) {
        List<Fragment> all = ((AppCompatActivity) home).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is treated as the top one. This is null when
        // there are none.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Selects the spinner's entry shown under this name; false when it has none. */
    public static boolean select(Spinner spinner, String name) {
        // The first entry with an equal name is selected.
        for (int i = 0; i < spinner.getCount(); i++)
            if (((SpinnerItem2) spinner.getItemAtPosition(i)).getName().equals(name)) {
                spinner.setSelection(i);
                settle();
                return true;
            }
        return false;
    }

    /** Taps the host's purchase date and sets the day (yyyy-MM-dd) on its picker. */
    public static void pickDate(Fragment host, String date) {
        host.getView().findViewById(R.id.purchasedate).performClick();
        settle();
        DatePickerFragment picker = (DatePickerFragment) host.getChildFragmentManager().findFragmentByTag("DatePickerFragment");
        LocalDate d = LocalDate.parse(date);
        // DatePicker months are zero-based, so January is passed as 0.
        picker.onDateSet(null, d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // The picker is dismissed by hand because the date was set without tapping the dialog.
        picker.dismiss();
        settle();
    }

    /** Picks the two days on the range dialog's calendars and confirms. */
    public static void pickRange(StartEndDateSelectorDialogFragment range, LocalDate from, LocalDate to) {
        await(() -> range.getView() != null);
        // Months are zero-based here too.
        range.onSelectedDayChange(range.getView().findViewById(R.id.start_date_calender), from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        range.onSelectedDayChange(range.getView().findViewById(R.id.end_date_calender), to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        range.getView().findViewById(R.id.ok_button).performClick();
        settle();
    }

    /** A camera app answering ACTION_IMAGE_CAPTURE with its permissions; FileProvider's storage roots of this test. */
    public static void camera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Any component will do. It only gives ACTION_IMAGE_CAPTURE a resolvable target.
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        pm.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, capture);
        // The permissions are granted up front so the app does not stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileProvider keeps the first test's storage roots in a static map; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The camera app writes a picture where the activity asked and returns to it. */
    public static void answerCamera(Activity activity) throws Exception {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started-for-result intent, so any intent that is not a capture
        // intent is used up and passed over.
        await(() -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(asked[0].intent.getAction()));
        Uri out = asked[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(90, 160, 200));
        // The picture goes to the app's external Pictures directory, under the file name the
        // output Uri ends with.
        try (FileOutputStream stream = new FileOutputStream(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // The result carries no data, so the app has to read the file at the Uri it asked for.
        shadowOf(activity).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    /** Location permission, a GPS and its last known fix at the place. */
    public static void locateAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** One request to the server's own HTTP API, for data a job needs but does not make itself. */
    public static JsonObject api(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.DEFAULT_PORT + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Token " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // For status 400 and above the error stream is read, so error bodies are parsed as JSON
        // too.
        try (InputStreamReader in = new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** A new session of the user on the server. */
    public static String token(String user, String password) throws Exception {
        return api(null, "POST", "isd/login/", "{\"email\":\"" + user + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Room refuses the main thread. */
    public static <T> T offMain(Callable<T> work) throws Exception {
        // get() blocks until the work is done and rethrows its failure.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Writes the view as target/screens/NAME.png. */
    public static void png(View view, String name) throws Exception {
        // createBitmap refuses a zero size, so a view that was never laid out is drawn as 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
