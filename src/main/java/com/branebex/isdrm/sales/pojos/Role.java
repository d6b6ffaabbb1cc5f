/*
 * Acts as the Gson model and the Room entity for a role in the roles table, with the text id as
 * primary key. The privileges value is carried as one string through both JSON and storage.
 */
package com.branebex.isdrm.sales.pojos;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "roles")
public class Role implements Serializable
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
     * This is kept as a single text column exactly as received. Any structure inside it is left to
     * the code that reads it.
     */
    @Expose
    @SerializedName("privileges")
    @ColumnInfo(name = "privileges")
    String privileges;

    /**
     * Room rebuilds rows through this constructor by matching each parameter name to its field.
     */
    public Role(@NonNull String id, String name, String privileges)
    {
        this.id = id;
        this.name = name;
        this.privileges = privileges;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrivileges() {
        return privileges;
    }
}
