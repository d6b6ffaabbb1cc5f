/*
 * Implements the Room database for this package. It defines the SQLite schema of eight tables,
 * checks that schema after migrations, and hands out DAO objects that are created lazily.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates the tables
 * and passes create and open events on to registered callbacks; it then asks the configured
 * factory for the SQLite open helper. The table names in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables must stay in step when the
 * schema changes. Each DAO getter caches one implementation in a volatile field and builds it on
 * first use while holding the database's lock.
 */
package com.branebex.isdrm.sales.room_db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.branebex.isdrm.sales.room_db.dao.BrandDao;
import com.branebex.isdrm.sales.room_db.dao.BrandDaoImpl;
import com.branebex.isdrm.sales.room_db.dao.CategoryDao;
import com.branebex.isdrm.sales.room_db.dao.CategoryDaoImpl;
import com.branebex.isdrm.sales.room_db.dao.FcmPayloadDao;
import com.branebex.isdrm.sales.room_db.dao.FcmPayloadDaoImpl;
import com.branebex.isdrm.sales.room_db.dao.KitItemStatusDao;
import com.branebex.isdrm.sales.room_db.dao.KitItemStatusDaoImpl;
import com.branebex.isdrm.sales.room_db.dao.KitStatusDao;
import com.branebex.isdrm.sales.room_db.dao.KitStatusDaoImpl;
import com.branebex.isdrm.sales.room_db.dao.StateDao;
import com.branebex.isdrm.sales.room_db.dao.StateDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class BranebexDatabase_Impl extends BranebexDatabase {
    /**
     * Holds the StateDao built by userDao(). The field is volatile so that a value written inside
     * the synchronized block is seen by later reads made without the lock.
     */
    private volatile StateDao userDetailDao;

    /**
     * Holds the CategoryDao built by brandDao(); volatile for the same reason.
     */
    private volatile CategoryDao stateDao;

    /**
     * Holds the BrandDao built by categoryDao().
     */
    private volatile BrandDao brandDao;

    /**
     * Holds the FcmPayloadDao built by fcmDao().
     */
    private volatile FcmPayloadDao categoryDao;

    /**
     * Holds the KitItemStatusDao built by kitStatusDao().
     */
    private volatile KitItemStatusDao fcmPayloadDao;

    /**
     * Holds the KitStatusDao built by roleDao().
     */
    private volatile KitStatusDao kitStatusDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper runs the delegate's steps when the database is created, migrated or
        // opened. The 1 given to Delegate is the schema version. The two strings after the
        // delegate are the identity hash and legacy hash that Room compares with the hash stored
        // in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so running it again where a table already
                // exists leaves that table and its rows unchanged.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetail` (`firstname` TEXT, `lastname` TEXT, `roles` TEXT, `phone` TEXT, `email` TEXT, `id` INTEGER NOT NULL, `authtoken` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `state_table` (`id` INTEGER NOT NULL, `name` TEXT, `cities` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `brand_table` (`name` TEXT, `brand_id` INTEGER NOT NULL, PRIMARY KEY(`brand_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`name` TEXT, `category_id` INTEGER NOT NULL, PRIMARY KEY(`category_id`))");
                // fcm_payload is keyed by the TEXT column uniquekey rather than an integer id, so
                // each row needs a non-null uniquekey.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `fcm_payload` (`reason` TEXT, `result` INTEGER NOT NULL, `msg` TEXT, `bid` INTEGER NOT NULL, `bname` TEXT, `pid` INTEGER NOT NULL, `pname` TEXT, `pprice` REAL NOT NULL, `ppremium` REAL NOT NULL, `pcoverage` REAL NOT NULL, `uniquekey` TEXT NOT NULL, `is_used` INTEGER NOT NULL, PRIMARY KEY(`uniquekey`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `kit_item_status` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `kit_status` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `roles` (`id` TEXT NOT NULL, `name` TEXT, `privileges` TEXT, PRIMARY KEY(`id`))");
                // room_master_table keeps a single row with id 42 that holds the schema identity
                // hash. INSERT OR REPLACE overwrites that row instead of adding a second one. The
                // hash written here must equal the identity hash passed to RoomOpenHelper below,
                // or Room treats the stored schema as not matching.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"804117caeab7b583ef71f34d69a3217a\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops every table created above except room_master_table. Room calls this when
                // it falls back to a destructive migration, and then rebuilds the tables with
                // createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `UserDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `state_table`");
                _db.execSQL("DROP TABLE IF EXISTS `brand_table`");
                _db.execSQL("DROP TABLE IF EXISTS `category_table`");
                _db.execSQL("DROP TABLE IF EXISTS `fcm_payload`");
                _db.execSQL("DROP TABLE IF EXISTS `kit_item_status`");
                _db.execSQL("DROP TABLE IF EXISTS `kit_status`");
                _db.execSQL("DROP TABLE IF EXISTS `roles`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks comes from the Room base class and is null when no callback was
                // registered. The loop reads the size once and calls each callback in the order it
                // was registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open database in the base class and starts the invalidation tracker
                // before any user callback runs, so change tracking is already in place when a
                // callback touches the data.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds in the file. A mismatch throws IllegalStateException with both shapes in
                // the message, which stops a migration that left the schema wrong. The Column
                // arguments are name, type, NOT NULL flag and position in the primary key, where 0
                // means the column is not part of the key. For example, id is INTEGER, not null,
                // position 1, which matches `id INTEGER NOT NULL, PRIMARY KEY(id)` in
                // createAllTables.
                final HashMap<String, TableInfo.Column> _columnsUserDetail = new HashMap<String, TableInfo.Column>(7);
                _columnsUserDetail.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0));
                _columnsUserDetail.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0));
                _columnsUserDetail.put("roles", new TableInfo.Column("roles", "TEXT", false, 0));
                _columnsUserDetail.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                _columnsUserDetail.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsUserDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUserDetail.put("authtoken", new TableInfo.Column("authtoken", "TEXT", false, 0));
                // No foreign keys or indices are declared, so the table read from the file must
                // also have none.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserDetail = new TableInfo("UserDetail", _columnsUserDetail, _foreignKeysUserDetail, _indicesUserDetail);
                final TableInfo _existingUserDetail = TableInfo.read(_db, "UserDetail");
                if (! _infoUserDetail.equals(_existingUserDetail)) {
                    throw new IllegalStateException("Migration didn't properly handle UserDetail(com.branebex.isdrm.sales.pojos.UserDetail).\n"
                            + " Expected:\n" + _infoUserDetail + "\n"
                            + " Found:\n" + _existingUserDetail);
                }
                final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(3);
                _columnsState.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsState.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsState.put("cities", new TableInfo.Column("cities", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoState = new TableInfo("state_table", _columnsState, _foreignKeysState, _indicesState);
                final TableInfo _existingState = TableInfo.read(_db, "state_table");
                if (! _infoState.equals(_existingState)) {
                    throw new IllegalStateException("Migration didn't properly handle state_table(com.branebex.isdrm.sales.pojos.sellkitspojos.State).\n"
                            + " Expected:\n" + _infoState + "\n"
                            + " Found:\n" + _existingState);
                }
                // brand_table and category_table use brand_id and category_id as their INTEGER
                // primary keys, not a column named id.
                final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(2);
                _columnsBrand.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsBrand.put("brand_id", new TableInfo.Column("brand_id", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBrand = new TableInfo("brand_table", _columnsBrand, _foreignKeysBrand, _indicesBrand);
                final TableInfo _existingBrand = TableInfo.read(_db, "brand_table");
                if (! _infoBrand.equals(_existingBrand)) {
                    throw new IllegalStateException("Migration didn't properly handle brand_table(com.branebex.isdrm.sales.pojos.sellkitspojos.Brand).\n"
                            + " Expected:\n" + _infoBrand + "\n"
                            + " Found:\n" + _existingBrand);
                }
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
                _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category_table", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, "category_table");
                if (! _infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category_table(com.branebex.isdrm.sales.pojos.sellkitspojos.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // All twelve columns must match the CREATE statement exactly. pprice, ppremium and
                // pcoverage are REAL NOT NULL, and result, bid, pid and is_used are INTEGER NOT
                // NULL; any difference in type, nullability or key position makes the comparison
                // fail.
                final HashMap<String, TableInfo.Column> _columnsFcmPayload = new HashMap<String, TableInfo.Column>(12);
                _columnsFcmPayload.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                _columnsFcmPayload.put("result", new TableInfo.Column("result", "INTEGER", true, 0));
                _columnsFcmPayload.put("msg", new TableInfo.Column("msg", "TEXT", false, 0));
                _columnsFcmPayload.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0));
                _columnsFcmPayload.put("bname", new TableInfo.Column("bname", "TEXT", false, 0));
                _columnsFcmPayload.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
                _columnsFcmPayload.put("pname", new TableInfo.Column("pname", "TEXT", false, 0));
                _columnsFcmPayload.put("pprice", new TableInfo.Column("pprice", "REAL", true, 0));
                _columnsFcmPayload.put("ppremium", new TableInfo.Column("ppremium", "REAL", true, 0));
                _columnsFcmPayload.put("pcoverage", new TableInfo.Column("pcoverage", "REAL", true, 0));
                // uniquekey is the only primary key column, so its position is 1.
                _columnsFcmPayload.put("uniquekey", new TableInfo.Column("uniquekey", "TEXT", true, 1));
                _columnsFcmPayload.put("is_used", new TableInfo.Column("is_used", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFcmPayload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFcmPayload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFcmPayload = new TableInfo("fcm_payload", _columnsFcmPayload, _foreignKeysFcmPayload, _indicesFcmPayload);
                final TableInfo _existingFcmPayload = TableInfo.read(_db, "fcm_payload");
                if (! _infoFcmPayload.equals(_existingFcmPayload)) {
                    throw new IllegalStateException("Migration didn't properly handle fcm_payload(com.branebex.isdrm.sales.pojos.fcm.FCMPayload).\n"
                            + " Expected:\n" + _infoFcmPayload + "\n"
                            + " Found:\n" + _existingFcmPayload);
                }
                final HashMap<String, TableInfo.Column> _columnsKitItemStatus = new HashMap<String, TableInfo.Column>(2);
                // kit_item_status and kit_status use a TEXT id as their primary key, unlike the
                // integer keys of the earlier tables.
                _columnsKitItemStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsKitItemStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKitItemStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKitItemStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKitItemStatus = new TableInfo("kit_item_status", _columnsKitItemStatus, _foreignKeysKitItemStatus, _indicesKitItemStatus);
                final TableInfo _existingKitItemStatus = TableInfo.read(_db, "kit_item_status");
                if (! _infoKitItemStatus.equals(_existingKitItemStatus)) {
                    throw new IllegalStateException("Migration didn't properly handle kit_item_status(com.branebex.isdrm.sales.pojos.KitItemStatus).\n"
                            + " Expected:\n" + _infoKitItemStatus + "\n"
                            + " Found:\n" + _existingKitItemStatus);
                }
                final HashMap<String, TableInfo.Column> _columnsKitStatus = new HashMap<String, TableInfo.Column>(2);
                _columnsKitStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsKitStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKitStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKitStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKitStatus = new TableInfo("kit_status", _columnsKitStatus, _foreignKeysKitStatus, _indicesKitStatus);
                final TableInfo _existingKitStatus = TableInfo.read(_db, "kit_status");
                if (! _infoKitStatus.equals(_existingKitStatus)) {
                    throw new IllegalStateException("Migration didn't properly handle kit_status(com.branebex.isdrm.sales.pojos.KitStatus).\n"
                            + " Expected:\n" + _infoKitStatus + "\n"
                            + " Found:\n" + _existingKitStatus);
                }
                // roles has three TEXT columns, with id as its primary key, matching the last
                // CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsRoles = new HashMap<String, TableInfo.Column>(3);
                _columnsRoles.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsRoles.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsRoles.put("privileges", new TableInfo.Column("privileges", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoles = new TableInfo("roles", _columnsRoles, _foreignKeysRoles, _indicesRoles);
                final TableInfo _existingRoles = TableInfo.read(_db, "roles");
                if (! _infoRoles.equals(_existingRoles)) {
                    throw new IllegalStateException("Migration didn't properly handle roles(com.branebex.isdrm.sales.pojos.Role).\n"
                            + " Expected:\n" + _infoRoles + "\n"
                            + " Found:\n" + _existingRoles);
                }
            }
        }, "804117caeab7b583ef71f34d69a3217a", "b16df94d6999bce6fe4ec5453bdf43ac");
        // Passes the database name from the Room configuration, together with the callback above,
        // to the SupportSQLiteOpenHelper factory that the configuration carries.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the same eight tables that createAllTables makes, so writes to any of them notify
        // observers. A table added to the schema but left out here would not trigger invalidation.
        return new InvalidationTracker(this, "UserDetail","state_table","brand_table","category_table","fcm_payload","kit_item_status","kit_status","roles");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because emptying and vacuuming every table can
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Runs all the deletes in one transaction, so either every table is emptied or, if a
            // DELETE throws, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UserDetail`");
            _db.execSQL("DELETE FROM `state_table`");
            _db.execSQL("DELETE FROM `brand_table`");
            _db.execSQL("DELETE FROM `category_table`");
            _db.execSQL("DELETE FROM `fcm_payload`");
            _db.execSQL("DELETE FROM `kit_item_status`");
            _db.execSQL("DELETE FROM `kit_status`");
            _db.execSQL("DELETE FROM `roles`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded. Ending the transaction commits or rolls
            // it back. A full WAL checkpoint then copies logged pages back into the main file, and
            // VACUUM shrinks the file. VACUUM is skipped while an outer transaction is still open,
            // because SQLite refuses to run VACUUM inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Uses double-checked lazy creation. The read without the lock returns the cached DAO on every
     * call after the first. The second null check inside synchronized(this) stops two threads that
     * both saw null from building two instances. The result is a StateDaoImpl bound to this
     * database.
     */
    @Override
    public StateDao userDao() {
        if (userDetailDao != null) {
            return userDetailDao;
        } else {
            // Locks on the database object itself, which is the same monitor the other five
            // getters use. A first call to one getter can therefore briefly block the first call
            // to another.
            synchronized(this) {
                if(userDetailDao == null) {
                    userDetailDao = new StateDaoImpl(this);
                }
                // Returns while still holding the lock, after the field has been set, so the
                // caller never receives null.
                return userDetailDao;
            }
        }
    }

    /**
     * Uses the same lazy pattern to cache a CategoryDaoImpl in stateDao.
     */
    @Override
    public CategoryDao brandDao() {
        if (stateDao != null) {
            return stateDao;
        } else {
            synchronized(this) {
                if(stateDao == null) {
                    stateDao = new CategoryDaoImpl(this);
                }
                return stateDao;
            }
        }
    }

    /**
     * Uses the same lazy pattern to cache a BrandDaoImpl in brandDao.
     */
    @Override
    public BrandDao categoryDao() {
        if (brandDao != null) {
            return brandDao;
        } else {
            synchronized(this) {
                if(brandDao == null) {
                    brandDao = new BrandDaoImpl(this);
                }
                return brandDao;
            }
        }
    }

    /**
     * Uses the same lazy pattern to cache an FcmPayloadDaoImpl in categoryDao.
     */
    @Override
    public FcmPayloadDao fcmDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    categoryDao = new FcmPayloadDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }

    /**
     * Uses the same lazy pattern to cache a KitItemStatusDaoImpl in fcmPayloadDao.
     */
    @Override
    public KitItemStatusDao kitStatusDao() {
        if (fcmPayloadDao != null) {
            return fcmPayloadDao;
        } else {
            synchronized(this) {
                if(fcmPayloadDao == null) {
                    fcmPayloadDao = new KitItemStatusDaoImpl(this);
                }
                return fcmPayloadDao;
            }
        }
    }

    /**
     * Uses the same lazy pattern to cache a KitStatusDaoImpl in kitStatusDao. Repeated calls
     * return the same instance for the life of this database object.
     */
    @Override
    public KitStatusDao roleDao() {
        if (kitStatusDao != null) {
            return kitStatusDao;
        } else {
            synchronized(this) {
                if(kitStatusDao == null) {
                    kitStatusDao = new KitStatusDaoImpl(this);
                }
                return kitStatusDao;
            }
        }
    }
}
