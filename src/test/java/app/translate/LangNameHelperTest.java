/*
 * Clears LangNameHelper's cached language JSON, then checks the names read for the application. It
 * covers a known code, a code whose list name and show name differ, and an unknown code.
 */
package app.translate;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Language labels on the translation screens come from the shipped language list. */
@RunWith(RobolectricTestRunner.class)
public class LangNameHelperTest {

    @Test
    public void namesComeFromTheShippedListAndUnknownCodesFallBackToTheCode() {
        Context context = RuntimeEnvironment.getApplication();
        // Reset so the list is read again for this application, not taken from a copy cached by an
        // earlier test.
        LangNameHelper.languageJson = null;

        assertEquals("English", LangNameHelper.getLangName(context, "en"));
        assertEquals("中文", LangNameHelper.getLangName(context, "zh_TW"));
        assertEquals("繁體中文", LangNameHelper.getShowName(context, "zh_TW"));
        assertEquals("xx", LangNameHelper.getLangName(context, "xx"));
    }
}
