/*
 * Keeps the language list as one static string that any screen can read. initLang needs a Context
 * to reach the assets, and calling it again reloads the list and replaces the text.
 */
package com.solreto.zx.translation.model;

import android.content.Context;

import app.translate.LangNameHelper;

/**
 * The language list shared by the translation-setting screens, kept as JSON text once loaded.
 */
public class BltContant {

    /** The language list (a JSON array); null until initLang has run. */
    public static String JSON_TRANSLATION;

    /** Loads the language list from the app's assets. */
    public static void initLang(Context context) {
        JSON_TRANSLATION = LangNameHelper.loadJsonFromAssets(LangNameHelper.LANGUAGE_ASSET, context);
    }
}
