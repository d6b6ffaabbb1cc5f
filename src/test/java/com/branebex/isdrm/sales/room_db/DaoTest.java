/*
 * Opens a fresh in-memory BranebexDatabase per test and checks each DAO directly. It tests that
 * inserting the same key twice leaves one row with the later values, that rows read back with
 * their fields, and that deleteAll returns how many rows it removed. userDao() stores State,
 * categoryDao() Brand, brandDao() Category, roleDao() KitStatus and kitStatusDao() KitItemStatus.
 */
package com.branebex.isdrm.sales.room_db;

import android.arch.persistence.room.Room;

import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.City;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.google.gson.Gson;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The DAOs of BranebexDatabase, reached through the accessors MasterDataRepository and
 * PayloadRepository use: a row inserted twice is stored once, rows read back, delete empties.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoTest {

    private BranebexDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BranebexDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Fails unless exactly one row is present, so a repeat insert that added a row instead of
     * replacing one fails here.
     */
    private static <T> T only(List<T> rows) {
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void statesKeepTheirCitiesAndReplaceById() {
        ArrayList<Integer> pins = new ArrayList<>(Arrays.asList(1222222222, 110001));
        ArrayList<City> cities = new ArrayList<>();
        cities.add(new City("New Delhi", pins, 7));
        db.userDao().insert(new State(3, "Old name", cities));
        // Uses the same id 3, so this replaces the first row, and the name read back is "Delhi".
        db.userDao().insert(new State(3, "Delhi", cities));

        State state = only(db.userDao().getAll());
        assertEquals("Delhi", state.getName());
        // The city list is stored with its state row and comes back whole, with name, id and
        // pincodes.
        City city = only(state.getCities());
        assertEquals(Arrays.asList("New Delhi", 7, pins), Arrays.asList(city.getName(), city.getId(), city.getPincodes()));

        // deleteAll returns the number of rows it removed, which is one here.
        assertEquals(1, db.userDao().deleteAll());
        assertTrue(db.userDao().getAll().isEmpty());
    }

    @Test
    public void lookupTablesReplaceByIdAndClear() {
        db.categoryDao().insert(new Brand("Old brand", 1));
        db.categoryDao().insert(new Brand("Brand", 1));
        db.brandDao().insert(new Category("Old category", 2));
        db.brandDao().insert(new Category("Category", 2));
        db.roleDao().insert(new KitStatus("s1", "Old status"));
        db.roleDao().insert(new KitStatus("s1", "Status"));
        db.kitStatusDao().insert(new KitItemStatus("i1", "Old item status"));
        db.kitStatusDao().insert(new KitItemStatus("i1", "Item status"));

        assertEquals(Arrays.asList("Brand", "Category", "Status", "Item status"), Arrays.asList(
                only(db.categoryDao().getAll()).getName(),
                only(db.brandDao().getAll()).getName(),
                only(db.roleDao().getAll()).getName(),
                only(db.kitStatusDao().getAll()).getName()));

        // Each table held one row after its two inserts, so each deleteAll reports 1.
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(db.categoryDao().deleteAll(),
                db.brandDao().deleteAll(), db.roleDao().deleteAll(), db.kitStatusDao().deleteAll()));
        assertTrue(db.categoryDao().getAll().isEmpty() && db.brandDao().getAll().isEmpty()
                && db.roleDao().getAll().isEmpty() && db.kitStatusDao().getAll().isEmpty());
    }

    @Test
    public void pushPayloadIsStoredOncePerUniqueKey() {
        FCMPayload payload = new Gson().fromJson(
                "{\"uniquekey\":\"k1\",\"result\":1,\"pname\":\"TV\",\"pprice\":999.5}", FCMPayload.class);

        assertTrue(db.fcmDao().insert(payload) > 0);
        // The second insert still returns a positive row id, yet only one row remains, so it
        // replaced the first row for uniquekey k1 rather than being rejected.
        assertTrue(db.fcmDao().insert(payload) > 0);

        assertEquals(1, db.fcmDao().deleteAll());
        // deleteAll on the now empty table returns 0.
        assertEquals(0, db.fcmDao().deleteAll());
    }
}
