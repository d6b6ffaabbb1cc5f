/*
 * Carries a user's id, names, phone, email, numeric roles and auth token, read from JSON by Gson
 * and stored as a Room row. getSerialized and getuserDetailFromSerialize turn the whole object
 * into a JSON string and back. userRoles is filled one entry at a time through setUserRole.
 */
package com.branebex.isdrm.sales.pojos;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.room_db.BrandDao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Room entity keyed by id; roles is stored through the converters in BrandDao, and userRoles is
 * not persisted.
 */
@Entity
public class UserDetail implements Serializable
{
    @Expose
    @SerializedName("roles")
    @ColumnInfo(name = "roles")
    @TypeConverters(BrandDao.class)
    ArrayList<Integer> roles;

    /**
     * Starts null and the constructor leaves it null, so getUserRole returns null until
     * setUserRole is first called or Gson fills it.
     */
    @Expose
    @SerializedName("user_roles")
    @Ignore
    ArrayList<String> userRoles = null;

    /**
     * Room tells rows apart by this id alone.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id")
    int id;

    @Expose
    @SerializedName("firstname")
    @ColumnInfo(name = "firstname")
    String firstName;

    @Expose
    @SerializedName("lastname")
    @ColumnInfo(name = "lastname")
    String lastName;

    @Expose
    @SerializedName("phone")
    @ColumnInfo(name = "phone")
    String phone;

    @Expose
    @SerializedName("email")
    @ColumnInfo(name = "email")
    String email;

    @Expose
    @SerializedName("authtoken")
    @ColumnInfo(name = "authtoken")
    String authtoken;


    public UserDetail(String firstName, String lastName, ArrayList<Integer> roles, String phone, String email, int id, String authtoken)
    {
        this.firstName = firstName;
        this.lastName = lastName;
        this.roles = roles;
        this.phone = phone;
        this.email = email;
        this.id = id;
        this.authtoken = authtoken;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public ArrayList<Integer> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<Integer> roles) {
        this.roles = roles;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthtoken() {
        return authtoken;
    }

    public void setAuthtoken(String authtoken) {
        this.authtoken = authtoken;
    }

    public ArrayList<String> getUserRole ()
    {
        return userRoles;
    }

    /**
     * Creates the list on first use, then appends. Duplicates are kept: calling it twice with the
     * same role gives a two-entry list.
     */
    public void setUserRole(String role) {
        if(userRoles == null) {
            userRoles = new ArrayList<>();
        }
        userRoles.add(role);
    }

    /**
     * Builds the JSON afresh on each call, so later setter calls are reflected in the returned string.
     */
    public String getSerialized()
    {
        // A plain Gson instance ignores @Expose, so every non-transient field goes into the
        // string, including userRoles. @Ignore only affects Room.
        return new Gson().toJson(this);
    }

    /**
     * Creates a fresh instance from the JSON that getSerialized builds.
     */
    public static UserDetail getuserDetailFromSerialize(final String serializedString)
    {
        // Gson returns null for a null string and throws JsonSyntaxException for malformed JSON.
        return new Gson().fromJson(serializedString,UserDetail.class);
    }

}
