/*
 * Declares access to category_table: insert overwrites a row it conflicts with, getAll reads every
 * row, and deleteAll empties the table and returns how many rows went.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;

import java.util.List;

@Dao
public interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Category category);

    @Query("SELECT * FROM category_table")
    List<Category> getAll();

    @Query("DELETE FROM category_table")
    int deleteAll();
}
