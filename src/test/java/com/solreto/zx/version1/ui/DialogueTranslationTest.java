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

/** The dialogue screen (mode 3) for a logged-out user, against the speech and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class DialogueTranslationTest {

    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, 0);
    }

    /** Polls the condition, running the main looper and letting its clock move on by the given step. */
    private static void until(BooleanSupplier condition, long clockMillis) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(clockMillis));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int left() {
        try {
            java.lang.reflect.Field f = FreeUseManager.class.getDeclaredField("dialogueCounts");
            f.setAccessible(true);
            Object c = f.get(FreeUseManager.getInstance());
            return c == null ? -1 : ((FreeUseCountsMode.CountsMode) c).getCounts();
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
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
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "dlg" + usesLeft);
        for (int i = 0; i < 3 - usesLeft; i++) FreeUseManager.getInstance().fetchUseCounts(true, 2);
        FreeUseManager.getInstance().fetchUseCounts(false, 2);
        try { until(() -> left() == usesLeft); } catch (InterruptedException e) { throw new AssertionError(e); }
        Activity activity = Robolectric.buildActivity(DialogueTranslationActivity.class).setup().get();
        Robolectric.buildService(MainService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void spokenSentenceIsTranslatedListedAndStored() throws Exception {
        Activity activity = open(3);
        activity.findViewById(R.id.layTranFrom).performClick();
        until(SpeechStandIn::isListening);
        assertEquals(1, SpeechStandIn.recognise("good morning"));

        RecyclerView list = activity.findViewById(R.id.rlData);
        // The translation is played, and so stored, 200 ms after the last result.
        until(() -> !new TransDao(activity).queryTransByMode("", 0, 3).isEmpty(), 20);
        List<TransLateModel> stored = new TransDao(activity).queryTransByMode("", 0, 3);
        assertEquals(1, stored.size());
        assertEquals("good morning", stored.get(0).getContent());
        assertEquals("[de] good morning", stored.get(0).getTransContent().trim());
        assertTrue(list.getAdapter().getItemCount() >= 1);
    }
}
