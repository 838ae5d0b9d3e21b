/*
 * Writes debug-level logcat lines under one fixed tag; String.valueOf turns a null message into
 * the text "null" rather than passing null to Log.d.
 */
package app.module.client.util;

import android.util.Log;

/**
 * Debug log of the web module: the page urls the web screen is sent to and the upload replies it
 * hands back to the page.
 */
public class LogUtil {

    public static final String TAG = "WebModule";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
