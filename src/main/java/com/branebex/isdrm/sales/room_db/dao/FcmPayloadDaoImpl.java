/*
 * Implements FcmPayloadDao for fcm_payload with Room's helpers. The constructor builds an
 * insertion adapter that maps twelve FCMPayload fields onto an INSERT OR REPLACE statement, plus a
 * shared DELETE statement that is compiled once. insert and deleteAll each run in a transaction
 * that commits only when the statement completes without throwing. The interface declares no
 * query, so rows are only written and cleared here.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;

public class FcmPayloadDaoImpl implements FcmPayloadDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfFCMPayload;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FcmPayloadDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFCMPayload = new EntityInsertionAdapter<FCMPayload>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `fcm_payload`(`reason`,`result`,`msg`,`bid`,`bname`,`pid`,`pname`,`pprice`,`ppremium`,`pcoverage`,`uniquekey`,`is_used`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FCMPayload value) {
                // The five text fields (reason, msg, bname, pname, uniquekey) bind NULL when
                // absent, while numeric fields bind directly. Positions 1 to 12 must follow the
                // column list in createQuery exactly.
                if (value.getReason() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getReason());
                }
                stmt.bindLong(2, value.getResult());
                if (value.getMsg() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMsg());
                }
                stmt.bindLong(4, value.getBid());
                if (value.getBname() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBname());
                }
                stmt.bindLong(6, value.getPid());
                if (value.getPname() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPname());
                }
                // Price, premium and coverage are stored as SQLite REAL values.
                stmt.bindDouble(8, value.getPprice());
                stmt.bindDouble(9, value.getPpremium());
                stmt.bindDouble(10, value.getPcoverage());
                if (value.getUniquekey() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUniquekey());
                }
                final int _tmp;
                // SQLite has no boolean type, so isUsed is stored as an integer: a payload whose
                // isUsed() is true binds 1 at parameter 12, and false binds 0.
                _tmp = value.isUsed() ? 1 : 0;
                stmt.bindLong(12, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM fcm_payload";
                return _query;
            }
        };
    }

    @Override
    public long insert(FCMPayload payload) {
        __db.beginTransaction();
        try {
            // With REPLACE, a row that clashes on a unique constraint is deleted before the
            // insert, and the rowid returned belongs to the newly inserted row. A throw here skips
            // setTransactionSuccessful, so the insert is rolled back.
            long _result = __insertionAdapterOfFCMPayload.insertAndReturnId(payload);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared DELETE is borrowed before the transaction and released after it ends in
        // finally, so the statement goes back even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Gives the number of rows deleted, or 0 when the table was already empty.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
