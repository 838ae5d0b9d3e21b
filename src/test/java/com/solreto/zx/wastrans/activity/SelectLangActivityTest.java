/*
 * Tests the language picker end to end, with the activity running under Robolectric and the real
 * settings store. The test seeds the current left and right languages, opens the picker for the
 * left side and searches for French. It then checks that French is returned to the caller and that
 * the earlier pair is saved to the history key. The two static helpers are public and take no
 * state from this class, so other tests can reuse them.
 */
package com.solreto.zx.wastrans.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.translate.LangNameHelper;

/** The language picker: a search hit is returned to the caller, and the current pair leads the kept history. */
@RunWith(RobolectricTestRunner.class)
public class SelectLangActivityTest {

    /**
     * Loads the language list through LangNameHelper, parses it with Gson and returns the entry
     * with the matching flag code. An unknown code throws AssertionError, so the calling test
     * fails at that point instead of going on with null.
     */
    public static TranslateLanModel language(String flagCode) {
        Application app = RuntimeEnvironment.getApplication();
        LangNameHelper.loadLanguageJson(app);
        List<TranslateLanModel> all = new Gson().fromJson(LangNameHelper.languageJson,
                new TypeToken<List<TranslateLanModel>>() { }.getType());
        for (TranslateLanModel m : all) if (flagCode.equals(m.getFlagCode())) return m;
        throw new AssertionError("no language " + flagCode);
    }

    /** Types the language's name into the picker's search box and taps the first hit. */
    public static void searchAndPick(Activity picker, String flagCode) {
        EditText search = picker.findViewById(R.id.etSearch);
        search.requestFocus();
        // Puts the language's display name, from LangNameHelper, into the search box, so a hit
        // depends on that name matching the picker's search.
        search.setText(LangNameHelper.getLangName(picker, flagCode));
        RecyclerView results = picker.findViewById(R.id.rlSearchData);
        // The RecyclerView must get a nonzero size before it creates view holders; otherwise
        // findViewHolderForAdapterPosition(0) below returns null.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        // Runs work posted to the main looper, such as the search filtering and adapter updates,
        // before the hit count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a search hit", results.getAdapter().getItemCount() > 0);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootView).performClick();
    }

    @Test
    public void searchedLanguageIsReturnedAndPairKeptInHistory() {
        Application app = RuntimeEnvironment.getApplication();
        // The picker reads the current pair from these keys: English on the left and German on the
        // right.
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", language("en"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", language("de"));

        // isLeft true opens the picker for the left-hand language.
        Activity activity = Robolectric.buildActivity(SelectLangActivity.class,
                new Intent(app, SelectLangActivity.class).putExtra("isLeft", true)).setup().get();
        searchAndPick(activity, "fr");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TranslateLanModel picked = (TranslateLanModel) shadowOf(activity).getResultIntent().getSerializableExtra("selectedLang");
        assertEquals("fr", picked.getFlagCode());
        List<TranslateLanModel> history = new Gson().fromJson(
                SharedPreferencesUtil.getString("askSpName", "sp_history_chooses_language"),
                new TypeToken<List<TranslateLanModel>>() { }.getType());
        // The history begins with the pair as it stood before the pick: en first, then de.
        assertEquals("en", history.get(0).getFlagCode());
        assertEquals("de", history.get(1).getFlagCode());
    }
}
