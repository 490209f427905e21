/*
 * Wraps one private SharedPreferences file as a process-wide singleton for user and app settings.
 * init must run before getInstance, which returns null until then; each later init replaces the
 * instance. setUserInfo stores the login id and phone, and isLoggedIn only checks that a non-empty
 * userID is stored.
 */
package com.example.yqzyb.util.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SystemParams {

    private static SystemParams instance;
    private SharedPreferences preferences;

    private SystemParams(Context context) {
        preferences = context.getSharedPreferences("system_params", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SystemParams(context);
    }

    public static SystemParams getInstance() {
        return instance;
    }

    public String getString(String key) {
        // An absent key reads as the empty string.
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void setString(String key, String value) {
        // apply writes to disk in the background, but the next get sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public void setUserInfo(String id, String phone) {
        setString("userID", id);
        setString("phoneNum", phone);
        // An empty or null phone leaves the previous one_click_login_phone in place, while userID
        // and phoneNum are still overwritten.
        if (!TextUtils.isEmpty(phone)) {
            setString("one_click_login_phone", phone);
        }
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getString("userID"));
    }
}
