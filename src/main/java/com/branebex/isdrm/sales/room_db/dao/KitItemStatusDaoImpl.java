/*
 * Implements KitItemStatusDao on kit_item_status using Room's building blocks. The constructor
 * creates an insertion adapter that binds a KitItemStatus's id and name into an INSERT OR REPLACE
 * statement, plus a shared DELETE statement compiled once and reused. insert and deleteAll each
 * wrap their work in a transaction that commits only on success. getAll maps every row back into a
 * KitItemStatus.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.branebex.isdrm.sales.pojos.KitItemStatus;

import java.util.ArrayList;
import java.util.List;

public class KitItemStatusDaoImpl implements KitItemStatusDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfKitItemStatus;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public KitItemStatusDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKitItemStatus = new EntityInsertionAdapter<KitItemStatus>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `kit_item_status`(`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KitItemStatus value) {
                // Both columns are text and may be NULL. A null id or name binds SQL NULL at
                // parameter 1 or 2 instead of going to bindString, which refuses null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM kit_item_status";
                return _query;
            }
        };
    }

    @Override
    public void insert(KitItemStatus kitItemStatus) {
        // An exception from the adapter skips setTransactionSuccessful, so endTransaction rolls
        // back and the caller sees the exception.
        __db.beginTransaction();
        try {
            __insertionAdapterOfKitItemStatus.insert(kitItemStatus);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // Borrowed before the transaction and released in finally after it ends, so the shared
        // statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows deleted, or 0 on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<KitItemStatus> getAll() {
        final String _sql = "SELECT * FROM kit_item_status";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes come from the cursor by name. If either column is absent,
            // getColumnIndexOrThrow throws, and finally still closes the cursor and releases the
            // query.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final List<KitItemStatus> _result = new ArrayList<KitItemStatus>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final KitItemStatus _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                // Example: a row with id "A1" and name "Open" yields new KitItemStatus("A1",
                // "Open"), added in cursor order.
                _item = new KitItemStatus(_tmpId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
