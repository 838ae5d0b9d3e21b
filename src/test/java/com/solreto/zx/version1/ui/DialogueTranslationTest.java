/*
 * Drives the dialogue translation screen (mode 3) through spoken sentences in both directions with
 * SpeechStandIn and BackendStandIn. open grants audio permission, fakes a Wi-Fi connection, saves
 * en and de as the two languages, sets a device id and fetches free-use counts, then loads the
 * engine configuration. After that it builds the activity and MainService and advances the clock a
 * second. say waits for the last recognition session to end, taps a microphone and feeds a
 * sentence. It then polls TransDao until the expected number of mode-3 records is stored. open and
 * until are also used by DialogueLoginPromptTest.
 */
package com.solreto.zx.version1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.TestAccounts;
import com.solreto.standin.SpeechStandIn;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.activity.SelectLangActivityTest;
import com.solreto.zx.wastrans.bean.FreeUseCountsMode;
import com.solreto.zx.wastrans.bean.TransLateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.bluetooth.FreeUseManager;
import app.db.TransDao;
import app.region.TimeLimitManager;
import app.translate.RemoteApiClient;

/** The dialogue screen (mode 3), with the engine configuration the home fetches, against the speech and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class DialogueTranslationTest {

    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * Polls without advancing the looper clock; idleFor with zero runs only what is already due.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, 0);
    }

    /** Polls the condition, running the main looper and letting its clock move on by the given step. */
    private static void until(BooleanSupplier condition, long clockMillis) throws InterruptedException {
        // Up to 250 rounds of 20 ms real sleep. It never asserts, so a caller whose condition
        // never holds carries on and must check the result itself.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(clockMillis));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads FreeUseManager's private dialogueCounts by reflection. It returns -1 while no counts
     * are held, which keeps open's wait going.
     */
    private static int left() {
        try {
            java.lang.reflect.Field f = FreeUseManager.class.getDeclaredField("dialogueCounts");
            f.setAccessible(true);
            Object c = f.get(FreeUseManager.getInstance());
            return c == null ? -1 : ((FreeUseCountsMode.CountsMode) c).getCounts();
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    /** The engine configuration the home fetches on the first start (the stand-in answers Google: asr, mt, tts 1). */
    public static void loadEngineConfig() throws InterruptedException {
        // No callback is passed; completion is detected by the saved engine configuration becoming
        // non-empty.
        RemoteApiClient.getInstance().requestEngineConfig(null);
        until(() -> !SharedPreferencesUtil.getString("askSpName", "sp_save_config_engine").isEmpty());
    }

    /** Opens the screen with en/de and the logged-out free dialogue uses the app keeps (left of the total). */
    static Activity open(int usesLeft) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", SelectLangActivityTest.language("en"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", SelectLangActivityTest.language("de"));
        // Each usesLeft value gets its own ANDROID_ID. For example, usesLeft 1 sets "dlg1" and
        // calls fetchUseCounts(true, 3) twice before the final fetchUseCounts(false, 3), after
        // which left() is awaited to read 1.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "dlg" + usesLeft);
        for (int i = 0; i < 3 - usesLeft; i++) FreeUseManager.getInstance().fetchUseCounts(true, 3);
        FreeUseManager.getInstance().fetchUseCounts(false, 3);
        try {
            // until does not fail on timeout, so a count that never matches only shows up later as
            // a failed test assertion.
            until(() -> left() == usesLeft);
            loadEngineConfig();
        } catch (InterruptedException e) { throw new AssertionError(e); }
        Activity activity = Robolectric.buildActivity(DialogueTranslationActivity.class).setup().get();
        Robolectric.buildService(MainService.class).create();
        // The service is up a second before the first tap, as on the real start: its receivers,
        // the limit timer's abort among them, are registered then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return activity;
    }

    /** Taps a microphone once the last session has ended and speaks the sentence; waits until it is stored. */
    private static void say(Activity activity, int mic, String sentence, int stored) throws InterruptedException {
        // asrRunning is static on MainService; the next tap waits until the previous recognition
        // session has ended.
        until(() -> !MainService.asrRunning);
        Thread.sleep(500);   // the microphones' debounce
        activity.findViewById(mic).performClick();
        until(SpeechStandIn::isListening);
        assertEquals(1, SpeechStandIn.recognise(sentence));
        // The translation is played, and so stored, 200 ms after the last result.
        until(() -> new TransDao(activity).queryTransByMode("", 0, 3).size() == stored, 20);
    }

    @Test
    public void spokenSentencesAreTranslatedSpokenListedAndStoredBothWays() throws Exception {
        // A signed-in user with online translation time bought with coins: more taps than the free uses.
        TestAccounts.buyWithCoins(TestAccounts.signIn("44", "7700900631"), 100, "11");
        // All three free uses remain, and the user's bought online time is awaited before the
        // first sentence is spoken.
        Activity activity = open(3);
        until(TimeLimitManager.getInstance()::isUserOnlineTimeValid);
        // Each sentence raises the stored record count by one: two from the left microphone, then
        // two from the right.
        say(activity, R.id.layTranFrom, "good morning", 1);
        say(activity, R.id.layTranFrom, "thank you", 2);
        say(activity, R.id.layTranTo, "guten Tag", 3);
        say(activity, R.id.layTranTo, "bis bald", 4);

        List<String> stored = new java.util.ArrayList<>();
        // Records are turned into "content -> translation" strings and sorted, so the check
        // doesn't depend on the order the DAO returns them.
        for (TransLateModel m : new TransDao(activity).queryTransByMode("", 0, 3)) {
            stored.add(m.getContent() + " -> " + m.getTransContent().trim());
        }
        java.util.Collections.sort(stored);
        assertEquals(List.of("bis bald -> [en] bis bald", "good morning -> [de] good morning",
                "guten Tag -> [en] guten Tag", "thank you -> [de] thank you"), stored);
        assertTrue(SpeechStandIn.spoken().containsAll(List.of("[de] good morning", "[de] thank you", "[en] guten Tag", "[en] bis bald")));
        RecyclerView list = activity.findViewById(R.id.rlData);
        assertTrue(list.getAdapter().getItemCount() >= 4);
    }
}
