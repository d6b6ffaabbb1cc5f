/*
 * Carries a device's push-notification token and a user identifier as a Gson-serialisable request
 * body. The Java field user_name goes out under the JSON key "user_id".
 */
package com.branebex.isdrm.sales.pojos.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FCM_RegisterRequest implements Serializable {

    @Expose
    @SerializedName("user_id")
    String user_name;

    @Expose
    @SerializedName("firebase_token")
    String firebase_token;

    /**
     * The token comes first and the user name second, which is the reverse of the field order.
     * Swapped arguments compile and send the wrong values.
     */
    public FCM_RegisterRequest(String firebase_token, String user_name) {
        this.firebase_token = firebase_token;
        this.user_name = user_name;
    }

    public String getFirebase_token() {
        return firebase_token;
    }

    public void setFirebase_token(String firebase_token) {
        this.firebase_token = firebase_token;
    }

    /**
     * Returns user_name; the accessor is named after the JSON key rather than the field.
     */
    public String getUser_id() {
        return user_name;
    }

    public void setUser_id(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        return "FCM_RegisterRequest{" +
                "firebase_token='" + firebase_token + '\'' +
                ", user_id=" + user_name +
                '}';
    }
}
