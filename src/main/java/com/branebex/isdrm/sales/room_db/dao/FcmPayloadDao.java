/*
 * Declares write access to fcm_payload for FCMPayload records: an insert that replaces a
 * conflicting row, and a delete that clears the table and returns the number of rows removed.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;

@Dao
public interface FcmPayloadDao {

    /**
     * Returns the row id of the stored payload.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FCMPayload payload);

    @Query("DELETE FROM fcm_payload")
    int deleteAll();
}
