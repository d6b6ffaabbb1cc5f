/*
 * Lists the brand_table operations, which BrandDaoImpl carries out.
 */
package com.branebex.isdrm.sales.room_db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;

import java.util.List;

@Dao
public interface BrandDao {

    /**
     * REPLACE means a brand whose id is already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Brand brand);

    @Query("SELECT * FROM brand_table")
    List<Brand> getAll();

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM brand_table")
    int deleteAll();
}
