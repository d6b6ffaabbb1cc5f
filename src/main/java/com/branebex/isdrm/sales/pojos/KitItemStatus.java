/*
 * Serves as both the Gson model and the Room row for a kit item status. The same two fields are
 * read from JSON and stored in kit_item_status, with id as the key.
 */
package com.branebex.isdrm.sales.pojos;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Kit item status from the itemstatuses id->name map, keyed by its text id.
 */
@Entity(tableName = "kit_item_status")
public class KitItemStatus implements Serializable
{
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id")
    String id;

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "name")
    String name;

    /**
     * Room and callers both use this constructor, and each parameter matches the field of the same
     * name.
     */
    public KitItemStatus(@NonNull String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
