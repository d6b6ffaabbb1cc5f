/*
 * Robolectric tests of how the app starts: the launcher opens the login screen, a promoter login
 * reaches ISD_HomeActivity, and an executive login reaches RM_HomeActivity. The login screen must
 * refuse missing fields, a wrong password and other roles without starting anything. Each test
 * calls Ui.server first, and show records each screen it reaches under a name.
 */
package com.branebex.isdrm.sales;

import android.app.Activity;

import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.activities.RM_HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher, login screen, and each role's home. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        Ui.server();
    }

    /**
     * Calls Ui.settle before reading, so the printed text and the image taken under the name match
     * the screen as it stands. It returns the activity it was given, so a test can assert on it in
     * the same line.
     */
    private static Activity show(Activity activity, String name) throws Exception {
        Ui.settle();
        System.out.println("== " + name + " ==\n" + Ui.texts(activity));
        Ui.png(activity.getWindow().getDecorView(), name);
        return activity;
    }

    @Test
    public void launcherOpensLoginAndEachRoleReachesItsHome() throws Exception {
        Activity login = show(Ui.launch(), "login");
        assertTrue(login instanceof LoginActivity);
        Activity home = show(Ui.follow(Ui.logIn(login, "promoter1", "promo123")), "promoter_home");
        assertTrue(home instanceof ISD_HomeActivity);
        // Logged in: the launcher goes straight to the home screen.
        assertTrue(Ui.launch() instanceof ISD_HomeActivity);
    }

    @Test
    public void executiveReachesTheExecutiveHome() throws Exception {
        Activity home = show(Ui.home("rm1@example.com", "rm123"), "executive_home");
        assertTrue(home instanceof RM_HomeActivity);
    }

    @Test
    public void loginRefusesMissingFieldsWrongPasswordAndOtherRoles() {
        Activity login = Ui.launch();
        assertMessage(Ui.logIn(login, "", "promo123"), R.string.enter_user_id);
        assertMessage(Ui.logIn(login, "promoter1", ""), R.string.enter_password);
        // A wrong password is checked against the server's own message text, while the other
        // refusals are checked against string resources.
        Ui.logIn(login, "promoter1", "wrong");
        assertTrue(Ui.texts(login).contains("Invalid user authentication"));
        assertMessage(Ui.logIn(login, "surveyor1", "survey123"), R.string.sorry_wrong_user_type);
        assertMessage(Ui.logIn(login, "norole1", "norole"), R.string.sorry_no_defined_user_role_found);
        // After all five refusals no activity was started and the login screen is not finishing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    private static void assertMessage(Activity activity, int message) {
        assertTrue(Ui.texts(activity).contains(activity.getString(message)));
    }
}
