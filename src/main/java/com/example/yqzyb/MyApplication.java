/*
 * Application that stores itself in a static field and initialises xUtils and SystemParams. It
 * also provides static helpers for fixed app identifiers, the device id and the package version.
 * sendStatistics posts a signed event when a user is logged in; otherwise it keeps the last event
 * type, plus a counter and an id for each type, in SystemParams.
 */
package com.example.yqzyb;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.example.yqzyb.net.CallBack.ObjCallBack;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.config.SystemParams;

import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the static helpers below read instance and throw NullPointerException
        // if called before onCreate.
        instance = this;
        x.Ext.init(this);
        SystemParams.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static String getAppPackageID() {
        return "988";
    }

    public static String getAppPackageIDUP2() {
        return "988";
    }

    public static String getChannelID() {
        return "8";
    }

    public static String getDeviceToken() {
        String id = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; in that case a fixed string of zeros is returned.
        return id == null ? "0000000000000000" : id;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty name instead of an exception; getVersionCode gives
            // 0 in the same case.
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void sendStatistics(String type, String id) {
        SystemParams params = SystemParams.getInstance();
        if (params.isLoggedIn()) {
            String memberId = params.getString("userID");
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("id", id);
            map.put("member_id", memberId);
            // The pieces are joined in exactly this order; for id "0", member "42" and type "home"
            // the string is "id0member_id42" + service + "typehome" + key. Reordering them changes
            // the digest.
            map.put("sign", Http.md5_encrypt("id" + id + "member_id" + memberId + Http.getService("Index.statistics") + "type" + type + Http.getKey()));
            Http.post(CallUrls.STATISTICS, map, new ObjCallBack<Object>() {
                // The reply is ignored.
                @Override
                public void onSuccess(Object o) {
                }
            });
        } else {
            // Only the latest type is kept under "state", so it overwrites any earlier one.
            params.setString("state", type);
            // A counter for each type, stored as text: a missing "home_num" reads as "0" and
            // becomes "1", then "2" on the next call. A non-numeric stored value makes parseInt
            // throw NumberFormatException.
            params.setString(type + "_num", String.valueOf(Integer.parseInt(params.getString(type + "_num", "0")) + 1));
            params.setString(type + "_id", id);
        }
    }
}
