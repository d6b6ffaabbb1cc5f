/*
 * Builds a MasterDataRepository over a fresh in-memory Room database and the stub HTTP server,
 * then checks when it reads rows from the database and when it fetches them. Each test drives the
 * repository's Rx streams with blockingGet on the test thread and then reads the DAOs directly to
 * see what was stored. The second test runs every lookup sync, then the bulk clear that reports
 * how many rows each table lost.
 */
package com.branebex.isdrm.sales.cache;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.di3.NetworkModule;
import com.branebex.isdrm.sales.di3.OkHttpClientFactory;
import com.branebex.isdrm.sales.di3.RetrofitFactory;
import com.branebex.isdrm.sales.pojos.sellkitspojos.City;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Server;

import static org.junit.Assert.assertEquals;

/** MasterDataRepository as SplashModule builds it: the stored rows, or else the lookup's, stored as they pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterDataRepositoryTest {

    private BranebexDatabase db;
    private MasterDataRepository repository;

    @Before
    public void setUp() {
        // The stub server has to be listening before the repository sends requests through the
        // Retrofit chain built below.
        Server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed because the DAO calls and blockingGet all run on the
        // test thread; a new database per test means every table starts empty.
        db = Room.inMemoryDatabaseBuilder(app, BranebexDatabase.class).allowMainThreadQueries().build();
        NetworkModule network = new NetworkModule();
        SplashModule module = new SplashModule();
        repository = SplashRepositoryFactory.provideRepositoryInstance(module, SplashCatalogApiFactory.provideCatalogApiInstance(module,
                RetrofitFactory.provideRetrofitFromClient(network, OkHttpClientFactory.provideNonNullClient(network))), db, new SessionPrefs(app));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void statesComeFromTheDatabaseOrElseFromTheLookupKeyedById() {
        // userDao() stores State rows, and one stored row is enough for loadStates to return it
        // without the lookup.
        db.userDao().insert(new State(99, "Stored State", new ArrayList<City>()));
        List<State> states = repository.loadStates().toList().blockingGet();
        assertEquals(1, states.size());
        assertEquals("Stored State", states.get(0).getName());
        db.userDao().deleteAll();
        // With the table emptied, the states come from the stub server's locations lookup, and its
        // three states are also written to the database.
        states = repository.loadStates().toList().blockingGet();
        assertEquals(3, states.size());
        assertEquals(3, db.userDao().getAll().size());
        State karnataka = null;
        // The stub sends states as an object keyed by id, with only name and cities inside, so
        // finding id 1 shows the repository takes the id from that key.
        for (State s : states) if (s.getId() == 1) karnataka = s;
        assertEquals("Karnataka", karnataka.getName());
        // Index 0 holds a "Select City" entry, so the first real city, Bengaluru, is at index 1.
        assertEquals("Select City", karnataka.getCities().get(0).getName());
        assertEquals("Bengaluru", karnataka.getCities().get(1).getName());
        assertEquals(Arrays.asList(1222222222, 560001, 560034, 560095), karnataka.getCities().get(1).getPincodes());
    }

    @Test
    public void lookupMapsAreStoredInTheirTablesAndClearedWithCounts() {
        // Brands are stored through categoryDao() and categories through brandDao(), so each count
        // is checked against the DAO of the other name.
        assertEquals(5, repository.syncBrands().toList().blockingGet().size());
        assertEquals(5, db.categoryDao().getAll().size());
        assertEquals(4, repository.syncCategories().toList().blockingGet().size());
        assertEquals(4, db.brandDao().getAll().size());
        assertEquals(4, repository.syncKitStatuses().toList().blockingGet().size());
        assertEquals(3, repository.syncKitItemStatuses().toList().blockingGet().size());
        // A second sync emits the stored rows only.
        assertEquals(5, repository.syncBrands().toList().blockingGet().size());
        // Still five rows after the second sync, so the stored brands were not inserted again.
        assertEquals(5, db.categoryDao().getAll().size());
        assertEquals("Loaded brands", repository.getBrandsMessage());

        // States and FCM report zero because this test stored none, and the other counts equal the
        // rows each sync stored.
        assertEquals("[DeletedDetails{count=0, name='States'}, DeletedDetails{count=4, name='Categories'},"
                + " DeletedDetails{count=5, name='Brands'}, DeletedDetails{count=4, name='KitsStatuses'},"
                + " DeletedDetails{count=3, name='KitsItemStatuses'}, DeletedDetails{count=0, name='FCM'}]",
                repository.collectDeletedDetails().toList().blockingGet().toString());
        assertEquals(0, db.categoryDao().getAll().size());
    }
}
