/*
 * Room database with eight entity tables at schema version 1, reached through one lazily created
 * process-wide instance. Callers obtain it with getInstance and then use one of the abstract DAO
 * accessors, whose implementations Room generates. exportSchema is false, so no schema file is
 * written at build time.
 */
package com.branebex.isdrm.sales.room_db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.Role;
import com.branebex.isdrm.sales.pojos.UserDetail;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.room_db.dao.BrandDao;
import com.branebex.isdrm.sales.room_db.dao.CategoryDao;
import com.branebex.isdrm.sales.room_db.dao.FcmPayloadDao;
import com.branebex.isdrm.sales.room_db.dao.KitItemStatusDao;
import com.branebex.isdrm.sales.room_db.dao.KitStatusDao;
import com.branebex.isdrm.sales.room_db.dao.StateDao;

@Database(entities = {UserDetail.class, State.class, Brand.class, Category.class, FCMPayload.class, KitItemStatus.class, KitStatus.class, Role.class}, version = 1, exportSchema = false)
public abstract class BranebexDatabase extends RoomDatabase {
    private static BranebexDatabase instance;

    public static BranebexDatabase getInstance(Context context) {
        // The outer null test skips the lock once the database exists. The inner test, inside the
        // lock, stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (BranebexDatabase.class) {
                if (instance == null) {
                    // Using the application context keeps the singleton from holding on to
                    // whatever shorter-lived context the caller passed in.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            BranebexDatabase.class, "com.branebex.assurepartner.zopperdb").build();
                }
            }
        }
        return instance;
    }

    public abstract StateDao userDao();

    public abstract BrandDao categoryDao();

    public abstract CategoryDao brandDao();

    public abstract KitStatusDao roleDao();

    public abstract FcmPayloadDao fcmDao();

    public abstract KitItemStatusDao kitStatusDao();
}
