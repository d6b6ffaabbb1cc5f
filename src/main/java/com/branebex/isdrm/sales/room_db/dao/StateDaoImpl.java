/*
 * Carries out StateDao against state_table. Each State is flattened into three columns. Its city
 * list is turned into one string by CityListConverter.fromCities on write and rebuilt by
 * CityListConverter.toCities on read, so the two converter methods must stay inverses of each
 * other for cities to round-trip. Writes run in their own transaction through a reusable insertion
 * adapter or a shared DELETE statement, while getAll queries without a transaction.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.branebex.isdrm.sales.pojos.sellkitspojos.City;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.room_db.CityListConverter;

import java.util.ArrayList;
import java.util.List;

public class StateDaoImpl implements StateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfState;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfState = new EntityInsertionAdapter<State>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `state_table`(`id`,`name`,`cities`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, State value) {
                // The id is always bound as an integer at parameter 1; only the name and the
                // converted city string can be NULL.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                final String _tmp;
                // The whole city list is stored as a single text value; when the converter returns
                // null, the column gets SQL NULL.
                _tmp = CityListConverter.fromCities(value.getCities());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM state_table";
                return _query;
            }
        };
    }

    @Override
    public void insert(State state) {
        // Without setTransactionSuccessful, endTransaction rolls back, so a failure in binding or
        // in the converter leaves state_table unchanged.
        __db.beginTransaction();
        try {
            __insertionAdapterOfState.insert(state);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared DELETE is borrowed here and returned in finally after the transaction closes,
        // even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Yields the count of deleted rows, or 0 if the table held none.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<State> getAll() {
        final String _sql = "SELECT * FROM state_table";
        // A pooled query with no arguments; it is released only after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            // Each column index is resolved by name; a missing column throws before rows are read.
            final int _cursorIndexOfCities = _cursor.getColumnIndexOrThrow("cities");
            final List<State> _result = new ArrayList<State>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final State _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final ArrayList<City> _tmpCities;
                final String _tmp;
                // The stored city text is read back as a String and handed to toCities, which
                // rebuilds the ArrayList of City given to the State constructor.
                _tmp = _cursor.getString(_cursorIndexOfCities);
                _tmpCities = CityListConverter.toCities(_tmp);
                // Constructor arguments follow the order id, name, cities, matching the reads
                // above.
                _item = new State(_tmpId,_tmpName,_tmpCities);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
