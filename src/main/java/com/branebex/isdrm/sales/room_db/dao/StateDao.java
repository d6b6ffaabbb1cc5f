/*
 * Declares access to state_table holding State objects: insert replaces conflicting rows, getAll
 * returns all rows, and deleteAll wipes the table and reports how many rows it deleted.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.branebex.isdrm.sales.pojos.sellkitspojos.State;

import java.util.List;

@Dao
public interface StateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(State state);

    @Query("SELECT * FROM state_table")
    List<State> getAll();

    @Query("DELETE FROM state_table")
    int deleteAll();
}
