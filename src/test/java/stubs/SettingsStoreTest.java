/*
 * Tests the static SharedPreferencesUtil store after a single init with the application. It covers
 * defaults for missing keys, round trips of each primitive type and of a serializable list, and
 * shows that putting null clears a key.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The app-wide settings store (stubs/ SharedPreferencesUtil): values survive, null clears. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Test
    public void storesPrimitivesAndSerializableObjects() {
        // Must come first: the context-free getters and setters below need this init.
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication());

        // A missing string reads as "", not null.
        assertEquals("", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        SharedPreferencesUtil.putString("askSpName", "defaultLanguage", "en_US");
        assertEquals("en_US", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        // Putting null removes the value, so the supplied default comes back.
        SharedPreferencesUtil.putString("askSpName", "defaultLanguage", null);
        assertEquals("dflt", SharedPreferencesUtil.getStringWithDefault("askSpName", "defaultLanguage", "dflt"));

        SharedPreferencesUtil.putBoolean("askSpName", "sp_vad_open", false);
        assertFalse(SharedPreferencesUtil.getBoolean("askSpName", "sp_vad_open", true));
        SharedPreferencesUtil.putInt("askSpName", "sp_font_size", 22);
        assertEquals(22, SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18));
        // A missing long reads as 0 without a default argument.
        assertEquals(0L, SharedPreferencesUtil.getLong("askSpName", "sp_synchro_save_lang_code"));
        SharedPreferencesUtil.putLong("askSpName", "sp_synchro_save_lang_code", 1234567890123L);
        // A value beyond the int range is kept in full, and the default 5 is ignored.
        assertEquals(1234567890123L, SharedPreferencesUtil.getLong("askSpName", "sp_synchro_save_lang_code", 5L));
        SharedPreferencesUtil.putFloat("askSpName", "sp_volume_size", 0.4f);
        // A delta of 0 requires the stored float to come back exactly.
        assertEquals(0.4f, SharedPreferencesUtil.getFloat(RuntimeEnvironment.getApplication(),
                "askSpName", "sp_volume_size", 0.9f), 0f);

        ArrayList<String> devices = new ArrayList<>(Arrays.asList("AA:BB", "CC:DD"));
        // The list comes back equal in content; putting null afterwards makes the read return
        // null.
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "devices", devices);
        assertEquals(devices, SharedPreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "askSpName", "devices"));
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "devices", null);
        assertNull(SharedPreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "askSpName", "devices"));
    }
}
