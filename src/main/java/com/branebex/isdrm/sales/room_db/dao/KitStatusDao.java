/*
 * Declares access to kit_status, whose rows are KitStatus objects: insert overwrites a row it
 * conflicts with, getAll lists all rows, and deleteAll clears them and returns the count.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.branebex.isdrm.sales.pojos.KitStatus;

import java.util.List;

@Dao
public interface KitStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(KitStatus kitStatus);

    @Query("SELECT * FROM kit_status")
    List<KitStatus> getAll();

    @Query("DELETE FROM kit_status")
    int deleteAll();
}
