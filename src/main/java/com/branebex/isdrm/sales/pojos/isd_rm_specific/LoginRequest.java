package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a login: the user's email and password.
 */
public class LoginRequest {

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("password")
    String password;

    /**
     * Both values are kept as given. Nothing is trimmed or checked.
     */
    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
