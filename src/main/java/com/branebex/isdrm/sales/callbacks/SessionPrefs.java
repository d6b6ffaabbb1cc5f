/*
 * Keeps the signed-in user's session values in one private SharedPreferences file: login flag,
 * user type, name, ids, role, auth token, email, push token with its sync flag, and last location.
 * Generic get and put helpers wrap the preferences API. Each named accessor pairs a fixed key with
 * a default, so a getter and its setter must use the same key string. Writes go through commit, so
 * they finish before the setter returns.
 */
package com.branebex.isdrm.sales.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.util.AppUtils;

public class SessionPrefs {

    private Context context;
    /**
     * Opened once in the constructor; every instance that opens the same file name sees the same
     * stored values.
     */
    private SharedPreferences preferences;

    public SessionPrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("com.branebex.assurepartner.sharedpreference", Context.MODE_PRIVATE);
    }

    /**
     * The second argument is the default returned when the key is absent, not a value to store.
     */
    public boolean getBoolean(String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    public int getInt(String key, int value) {
        return preferences.getInt(key, value);
    }

    public String getString(String key, String value) {
        return preferences.getString(key, value);
    }

    /**
     * commit writes synchronously before returning, unlike apply; its boolean result is not
     * checked here.
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public boolean isLoggedIn() {
        return getBoolean("LOGIN_SESSION", false);
    }

    public void setLoggedIn(boolean value) {
        putBoolean("LOGIN_SESSION", value);
    }

    /**
     * -1 means no user type has been stored yet.
     */
    public int getUserType() {
        return getInt("LOGIN_USER_TYPE", -1);
    }

    public void setUserType(int value) {
        putInt("LOGIN_USER_TYPE", value);
    }

    public String getUserName() {
        return getString("USER_NAME", "");
    }

    public void setUserName(String value) {
        putString("USER_NAME", value);
    }

    public void setUserProfile(String value) {
        putString("USER_PROFILE", value);
    }

    public void setUserUniqueId(int value) {
        putInt("USER_UNIQUE_ID", value);
    }

    /**
     * Stored as an int but returned as text: with nothing stored the result is "0", and a stored
     * 42 becomes "42".
     */
    public String getUserUniqueId() {
        return getInt("USER_UNIQUE_ID", 0) + "";
    }

    public String getUserId() {
        return getString("USER_ID", "");
    }

    public void setUserId(String value) {
        putString("USER_ID", value);
    }

    public String getUserProfilePic() {
        return getString("USER_PROFILE_PIC", "");
    }

    public void setUserProfilePic(String value) {
        putString("USER_PROFILE_PIC", value);
    }

    public String getRole() {
        return getString("ROLE", "");
    }

    public void setRole(String value) {
        putString("ROLE", value);
    }

    public String getUserToken() {
        return getString("USER_TOKEN", "");
    }

    public void setUserToken(String value) {
        putString("USER_TOKEN", value);
    }

    public String getUserEmail() {
        return getString("USER_EMAIL", "");
    }

    public void setUserEmail(String value) {
        putString("USER_EMAIL", value);
    }

    public String getFcmToken() {
        return getString("FCM_TOKEN", "");
    }

    public void setFcmToken(String value) {
        putString("FCM_TOKEN", value);
        AppUtils.logDebug("FCM_SAVING", "SAVED:"+value);
    }

    public boolean isFcmTokenUpdated() {
        return getBoolean("FCM_TOKEN_UPDATED", false);
    }

    public void setFcmTokenUpdated(boolean value) {
        putBoolean("FCM_TOKEN_UPDATED", value);
        AppUtils.logDebug("FCM_SAVING_UPADATED", "SAVED:"+value);
    }

    /**
     * Stored as the string form of MyLocation.fromLocation under the same key that getLastLocation
     * reads and parses back with MyLocation.toLocation.
     */
    public void setLastLocation(MyLocation location) {
        putString("LAST_LAT_LNG", MyLocation.fromLocation(location) + "");
    }

    /**
     * With no saved location, toLocation receives an empty string.
     */
    public MyLocation getLastLocation() {
        return MyLocation.toLocation(getString("LAST_LAT_LNG", ""));
    }
}
