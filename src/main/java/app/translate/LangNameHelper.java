/*
 * Reads the bundled language list into a static string and answers name lookups by scanning it for
 * the entry whose flagCode matches. Lookups load the list lazily while it is still null, reparse
 * the JSON text on each call, and fall back to the flag code itself when anything is missing or
 * malformed. buildShareUrl stands apart and only appends a lang query parameter.
 */
package app.translate;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The language list (assets/default_was_language.json, a JSON array of TranslateLanModel) and the
 * names shown for a language's flag code: its name ("English", "中文") and its own showName
 * ("English", "繁體中文", used for the Chinese variants).
 */
public class LangNameHelper {

    public static final String LANGUAGE_ASSET = "default_was_language.json";

    /** The language list as JSON text; null until loadLanguageJson has run. */
    public static String languageJson;

    /** Reads the language list from the assets into languageJson and returns it. */
    public static String loadLanguageJson(Context context) {
        String json = loadJsonFromAssets(LANGUAGE_ASSET, context);
        // An empty read keeps any list loaded earlier, so the result may still be null after a
        // failed first load.
        if (!TextUtils.isEmpty(json)) {
            languageJson = json;
        }
        return languageJson;
    }

    /** The text of an asset file, or "" when it cannot be read. */
    public static String loadJsonFromAssets(String fileName, Context context) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are gathered whole and decoded once, so a multi-byte UTF-8 character split
            // across two 8 KB reads stays intact.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The language's name for a flag code; the code itself when the list does not know it. */
    public static String getLangName(Context context, String flagCode) {
        return lookup(context, flagCode, "name");
    }

    /** The language's own (variant) name for a flag code; the code itself when unknown. */
    public static String getShowName(Context context, String flagCode) {
        return lookup(context, flagCode, "showName");
    }

    /** The call link to share: the room's short link with the inviter's translation language. */
    public static String buildShareUrl(String langCode, String shortUrl) {
        if (TextUtils.isEmpty(shortUrl)) {
            return "";
        }
        if (TextUtils.isEmpty(langCode)) {
            return shortUrl;
        }
        // Example: "s/abc" with "en" gives "s/abc?lang=en", while "s/abc?x=1" gives
        // "s/abc?x=1&lang=en".
        return shortUrl + (shortUrl.contains("?") ? "&" : "?") + "lang=" + langCode;
    }

    private static String lookup(Context context, String flagCode, String field) {
        if (flagCode == null) {
            return "";
        }
        // While the list cannot be loaded, languageJson stays null and every lookup reads the
        // asset again.
        if (languageJson == null && context != null) {
            loadLanguageJson(context);
        }
        if (!TextUtils.isEmpty(languageJson)) {
            try {
                // Parsed anew on every call; text that is not an array of objects throws and ends
                // in the flagCode fallback.
                JsonArray list = JsonParser.parseString(languageJson).getAsJsonArray();
                for (JsonElement element : list) {
                    JsonObject lang = element.getAsJsonObject();
                    JsonElement code = lang.get("flagCode");
                    JsonElement value = lang.get(field);
                    // The first entry with this code and a non-null field wins; a matching entry
                    // without the field is passed over for a later one.
                    if (code != null && flagCode.equals(code.getAsString())
                            && value != null && !value.isJsonNull()) {
                        return value.getAsString();
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Example: an unknown code "xx" comes back as "xx".
        return flagCode;
    }
}
