/*
 * Declares access to kit_item_status: a replacing insert of one KitItemStatus, a read of all rows
 * as a list, and a full delete that returns the count removed.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.branebex.isdrm.sales.pojos.KitItemStatus;

import java.util.List;

@Dao
public interface KitItemStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(KitItemStatus kitItemStatus);

    @Query("SELECT * FROM kit_item_status")
    List<KitItemStatus> getAll();

    @Query("DELETE FROM kit_item_status")
    int deleteAll();
}
