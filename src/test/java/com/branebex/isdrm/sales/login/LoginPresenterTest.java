/*
 * Wires LoginPresenterImpl through the login factories to the stub server and checks what the
 * presenter hands its view for a good login, a wrong password and a user without a role. The io
 * scheduler is swapped for a trampoline so network work runs on the calling thread. The helper
 * then drains the main looper before it reads the single result the view captured.
 */
package com.branebex.isdrm.sales.login;

import android.app.Application;
import android.os.Looper;

import com.branebex.isdrm.sales.di3.NetworkModule;
import com.branebex.isdrm.sales.di3.OkHttpClientFactory;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** LoginPresenterImpl over the chain LoginModule builds, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPresenterTest {

    private LoginContract.LoginPresenter presenter;
    /**
     * Holds the last view callback as {success, message, data}, and each login overwrites it. A
     * call that never reaches the view leaves the previous answer, or null.
     */
    private Object[] result;

    @Before
    public void setUp() {
        // Trampoline makes work scheduled on io run synchronously inside login(), and reset() in
        // tearDown restores the default schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Server.start();
        LoginModule module = new LoginModule();
        LoginSession session = LoginSessionFactory.createSession(module,
                LoginApiFactory.createApi(module, OkHttpClientFactory.provideNonNullClient(new NetworkModule())));
        presenter = LoginPresenterFactory.createPresenter(module, LoginRepositoryFactory.createRepository(module, session));
        presenter.setView((success, message, data) -> result = new Object[]{success, message, data});
    }

    @After
    public void tearDown() {
        presenter.dispose();
        RxJavaPlugins.reset();
    }

    private LoginResponse login(String user, String password, boolean success, String message) {
        presenter.login(user, password);
        // Runs the tasks queued on the main looper, so any callback posted there has reached the
        // view before result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(success, result[0]);
        assertEquals(message, result[1]);
        return (LoginResponse) result[2];
    }

    @Test
    public void knownUserBadPasswordAndUserWithoutRole() throws Exception {
        // The stub server matches the login against email or user name, ignoring case; the
        // presenter reports "success" rather than the server's own message.
        LoginResponse user = login("promoter1@example.com", "promo123", true, "success");
        assertEquals("promoter1", user.getUsername());
        assertEquals("Promoter", user.getRole());
        assertNotNull(user.getToken());

        // A wrong password gives a failure carrying the server's message and no user.
        assertNull(login("rm1", "not-the-password", false, "Invalid user authentication"));

        // The presenter passes the user on; LoginActivity then refuses it for its missing role.
        user = login("norole1", "norole", true, "success");
        assertEquals("norole1", user.getUsername());
        assertNull(user.getRole());
    }
}
