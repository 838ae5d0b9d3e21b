// Stand-in for the app's customised EaseUI module: com.hyphenate.easeui.utils.SharedPreferencesUtil,
// the app-wide settings store (named SharedPreferences files; Serializable objects kept as Base64 of
// Java serialization). Only the members the app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesUtil {
    private static final String TAG = "SharedPreferencesUtil";
    private static Context appContext;

    /** Keeps the application context for the calls that take no Context. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences sp(Context context, String name) {
        Context ctx = context;
        if (ctx == null) ctx = appContext;
        if (ctx == null) {
            // Not initialised yet: fall back to the running application, as init would have set it.
            try {
                ctx = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                ctx = null;
            }
            if (ctx == null) throw new IllegalStateException("SharedPreferencesUtil.init(Context) was not called");
            appContext = ctx;
        }
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when the key is absent. */
    public static String getString(String name, String key) {
        return sp(null, name).getString(key, "");
    }

    public static String getStringWithDefault(String name, String key, String defValue) {
        return sp(null, name).getString(key, defValue);
    }

    /** A null value removes the key. */
    public static void putString(String name, String key, String value) {
        sp(null, name).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return sp(null, name).getBoolean(key, defValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        sp(null, name).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String name, String key, int defValue) {
        return sp(null, name).getInt(key, defValue);
    }

    public static void putInt(String name, String key, int value) {
        sp(null, name).edit().putInt(key, value).apply();
    }

    public static long getLong(String name, String key) {
        return getLong(name, key, 0L);
    }

    public static long getLong(String name, String key, long defValue) {
        return sp(null, name).getLong(key, defValue);
    }

    public static void putLong(String name, String key, long value) {
        sp(null, name).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context, String name, String key, float defValue) {
        return sp(context, name).getFloat(key, defValue);
    }

    public static void putFloat(String name, String key, float value) {
        sp(null, name).edit().putFloat(key, value).apply();
    }

    /** The object stored under key (deserialised), or null if absent or unreadable. */
    public static Object getPreferences(Context context, String name, String key) {
        String encoded = sp(context, name).getString(key, null);
        if (encoded == null || encoded.isEmpty()) return null;
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + key + ": " + e);
            return null;
        }
    }

    /** Stores a Serializable object under key; null removes it. */
    public static void putPreferences(Context context, String name, String key, Object value) {
        SharedPreferences prefs = sp(context, name);
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // Not Serializable: nothing is stored and the failure is logged.
            Log.e(TAG, "cannot store " + key + ": " + e);
        }
    }
}
