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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LoginPresenterImpl over the login chain as LoginModule builds it, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPresenterTest {

    private Server server;
    private LoginContract.LoginPresenter presenter;
    private final List<Object[]> results = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = Server.start();
        LoginModule module = new LoginModule();
        LoginSession session = LoginSessionFactory.createSession(module,
                LoginApiFactory.createApi(module, OkHttpClientFactory.provideNonNullClient(new NetworkModule())));
        presenter = LoginPresenterFactory.createPresenter(module, LoginRepositoryFactory.createRepository(module, session));
        presenter.setView((success, message, result) -> results.add(new Object[]{success, message, result}));
    }

    @After
    public void tearDown() {
        presenter.dispose();
        RxJavaPlugins.reset();
    }

    private Object[] login(String user, String password) {
        presenter.login(user, password);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void knownUserLogsInWithRoleAndToken() {
        Object[] r = login("promoter1@example.com", "promo123");
        assertTrue((Boolean) r[0]);
        assertEquals("success", r[1]);
        LoginResponse user = (LoginResponse) r[2];
        assertEquals("promoter1", user.getUsername());
        assertEquals("Promoter", user.getRole());
        assertTrue(user.getToken().length() > 0);
    }

    @Test
    public void wrongPasswordIsInvalidAuthentication() {
        Object[] r = login("rm1", "not-the-password");
        assertFalse((Boolean) r[0]);
        assertEquals("Invalid user authentication", r[1]);
        assertNull(r[2]);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void userWithoutRoleIsReportedWithAnEmptyRole() throws Exception {
        Db.User noRole = new Db.User();
        noRole.id = 90;
        noRole.username = "norole1";
        noRole.email = "norole1@example.com";
        noRole.password = "norole";
        Field users = Db.class.getDeclaredField("users");
        users.setAccessible(true);
        ((List<Db.User>) users.get(server.db)).add(noRole);

        Object[] r = login("norole1", "norole");
        // The presenter passes the user on; LoginActivity then refuses it for its missing role.
        assertTrue((Boolean) r[0]);
        assertEquals("norole1", ((LoginResponse) r[2]).getUsername());
        assertNull(((LoginResponse) r[2]).getRole());
    }
}
