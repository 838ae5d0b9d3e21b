/*
 * Offers one static decode step for the chat endpoint text.
 */
package app.region;

import android.util.Log;

/**
 * The AI chat endpoint arrives as encrypted text whose keys live in the native library behind
 * com/solreto/jni/SecretKeyProvider. Only a stand-in of that library, holding no key, is part of this
 * build, so nothing is decoded here: decode reports that and returns null, which ChatService reads as "no endpoint".
 */
public class ConfigDecoder {

    private static final String TAG = "ConfigDecoder";

    /**
     * The argument is ignored: every call logs a warning and returns null, so callers must handle
     * null.
     */
    public static String decode(String encrypted) {
        Log.w(TAG, "cannot decode the chat endpoint: the native key provider is not available");
        return null;
    }
}
