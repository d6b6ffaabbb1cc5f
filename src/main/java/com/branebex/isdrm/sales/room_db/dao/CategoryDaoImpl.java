/*
 * Carries out CategoryDao against category_table with Room's helpers. The constructor builds two
 * reusable pieces: an insertion adapter that fills the INSERT OR REPLACE statement from a
 * Category, and a shared DELETE statement. Each write runs inside a database transaction that
 * commits only when setTransactionSuccessful is reached. getAll runs its query outside a
 * transaction and maps each row to a new Category.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryDaoImpl implements CategoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfCategory;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `category_table`(`name`,`category_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // A null name is stored as SQL NULL, because bindString rejects null; parameter 1
                // is name and parameter 2 is category_id, matching the column list in the query
                // above.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                // The category id is bound as a 64-bit integer at parameter 2.
                stmt.bindLong(2, value.getCatid());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM category_table";
                return _query;
            }
        };
    }

    @Override
    public void insert(Category category) {
        // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls
        // back, the table stays unchanged and the exception reaches the caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCategory.insert(category);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The compiled DELETE is borrowed here and handed back in finally after the transaction
        // ends, so it is returned even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Counts the rows removed; an empty table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Category> getAll() {
        final String _sql = "SELECT * FROM category_table";
        // Taken from Room's query pool with zero bind arguments and released in finally after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once; a missing column makes this throw
            // before any row is read, and finally still cleans up.
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            // Sized from getCount up front; a table with no rows yields an empty list, not null.
            final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Category _item;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                // Example: a row with name "Tools" and category_id 7 becomes new Category("Tools",
                // 7), appended in cursor order.
                _item = new Category(_tmpName,_tmpCategoryId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
