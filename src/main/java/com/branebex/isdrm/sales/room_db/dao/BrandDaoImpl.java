/*
 * Runs brand_table's three operations on one RoomDatabase: inserts bind a Brand into a prepared
 * INSERT OR REPLACE, deletes reuse one shared statement, and reads map each cursor row back into a
 * Brand. Writes run inside a transaction that is ended in a finally block, and each acquired
 * statement or cursor is released there too.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;

import java.util.ArrayList;
import java.util.List;

public class BrandDaoImpl implements BrandDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfBrand;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BrandDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBrand = new EntityInsertionAdapter<Brand>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes: name is 1 and brand_id is 2.
                return "INSERT OR REPLACE INTO `brand_table`(`name`,`brand_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Brand value) {
                // A null name is bound as SQL NULL rather than through bindString.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getBrandid());
            }
        };
        // One statement is shared by all deleteAll calls; acquire and release hand it out and take
        // it back.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM brand_table";
                return _query;
            }
        };
    }

    @Override
    public void insert(Brand brand) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfBrand.insert(brand);
            // The transaction is marked successful only if the insert did not throw; otherwise
            // endTransaction in the finally block rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released only after the transaction ends, so the statement is free for the next call
            // even when the delete throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Brand> getAll() {
        final String _sql = "SELECT * FROM brand_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfBrandId = _cursor.getColumnIndexOrThrow("brand_id");
            // Sized to the row count up front; an empty table gives an empty list, never null.
            final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Brand _item;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpBrandId;
                _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
                _item = new Brand(_tmpName,_tmpBrandId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even if a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
