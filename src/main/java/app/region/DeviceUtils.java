/*
 * Resolves a device id once and caches it in a static field, then builds request headers around
 * it. Both reach the Application through reflection, since no context is passed in. toJson is a
 * plain Gson conversion kept beside them.
 */
package app.region;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * This handset's identity for the backend (the id sent as deviceSerial / androidId, the common
 * request headers) and the JSON text of objects stored locally.
 */
public class DeviceUtils {

    private static final String PREFS = "device_utils";
    private static final String KEY_ID = "device_id";
    private static final Gson GSON = new Gson();
    private static String deviceId;

    /**
     * The Android ID; where the system gives none, a random id made once and kept in preferences,
     * so the value stays the same across starts.
     */
    @SuppressLint("HardwareIds")
    public static synchronized String getAndroidId() {
        // The cache holds only a non-empty id, so an empty result is looked up again on the next
        // call.
        if (deviceId != null) {
            return deviceId;
        }
        Context context = app();
        String id = null;
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                id = prefs.getString(KEY_ID, null);
                if (TextUtils.isEmpty(id)) {
                    // A random UUID with its dashes removed, giving 32 hex characters, stored with
                    // apply, which writes the preferences in the background.
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(KEY_ID, id).apply();
                }
            }
        }
        // Without an Application, or without any id, the caller gets an empty string.
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        deviceId = id;
        return deviceId;
    }

    /** Headers sent with every backend request: device id, platform, system and app version. */
    public static Map<String, String> getCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("deviceSerial", getAndroidId());
        headers.put("platform", "android");
        // The API level number, such as 30 on Android 11, not the release name.
        headers.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("model", String.valueOf(Build.MODEL));
        Context context = app();
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // A missing package or versionName only leaves the header out or sets it to
                // "null"; the other headers are still returned.
                headers.put("appVersion", String.valueOf(info.versionName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return headers;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** The running Application (ActivityThread keeps it; no caller passes a context here). */
    private static Context app() {
        try {
            // currentApplication is invoked as a static method on no object. A null result, a
            // failed cast or any lookup failure, including an absent class, all give null.
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Application) application;
        } catch (Exception e) {
            return null;
        }
    }
}
