package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a logged-in user: who it is, its role and the token later calls send.
 */
public class LoginResponse {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("username")
    String username;

    @Expose
    @SerializedName("first_name")
    String first_name;

    @Expose
    @SerializedName("last_name")
    String last_name;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("role")
    String role;

    /**
     * The token later calls send. getUserDetailString writes it out together with the rest of the
     * user.
     */
    @Expose
    @SerializedName("token")
    String token;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The getters use camel case while the JSON keys stay first_name and last_name.
     */
    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    /**
     * The whole user as JSON, for keeping in the session.
     */
    public String getUserDetailString() {
        // A plain Gson writes every non-transient field whether or not it carries @Expose, and
        // leaves out fields that are null.
        return new Gson().toJson(this);
    }
}
