package com.solreto.zx.wastrans;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.standin.SpeechStandIn;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bluetooth.TranslateDispatcher;
import app.translate.LangNameHelper;
import app.translate2.TranslateCallback;

/**
 * MainService started from the manifest's application: text heard by the recogniser stand-in
 * comes out of TranslateDispatcher to a registered listener, as the screens receive it.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainServiceTranslationTest {

    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    private static TranslateLanModel language(List<TranslateLanModel> all, String flagCode) {
        for (TranslateLanModel m : all) if (flagCode.equals(m.getFlagCode())) return m;
        throw new AssertionError("no language " + flagCode);
    }

    @Test
    public void recognisedSpeechReachesTheTranslateListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A video call left open by an earlier test in this JVM keeps this static lock set.
        com.solreto.zx.AskApplication.isSplashLocked = false;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        LangNameHelper.loadLanguageJson(app);
        List<TranslateLanModel> all = new Gson().fromJson(LangNameHelper.languageJson,
                new TypeToken<List<TranslateLanModel>>() { }.getType());
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", language(all, "en"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", language(all, "de"));

        // MainService ends the process when no screen is open.
        Robolectric.buildActivity(Activity.class).setup();
        MainService service = Robolectric.buildService(MainService.class).create().get();

        List<String> sentences = new CopyOnWriteArrayList<>();
        TranslateDispatcher.getInstance().addListener(new TranslateCallback() {
            @Override public void saveTranslation() { }
            @Override public void onTranslateResult(TranslateLanModel lang, String text, boolean done, int code) { }
            @Override public void onTranslateStart() { }
            @Override public void onStateChanged(boolean recording) { }
            @Override public void onPlayStateChanged(boolean playing) { }
            @Override public void onSpeakStateChanged(boolean busy) { }
            @Override public void onFlagsChanged(boolean shown, boolean processing) { }
            @Override public void onTranslateSentence(TranslateLanModel lang, String origin, String translation,
                                                      boolean done, int index, boolean last) {
                if (done) sentences.add(lang.getFlagCode() + ": " + origin + " -> " + translation);
            }
        });

        // The AI-chat voice input (mode 15), which the free-use rules always let through.
        MainService.currentMode = 15;
        service.setRealtime(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the recogniser listens", SpeechStandIn.isListening());

        assertEquals(1, SpeechStandIn.recognise("good morning"));
        for (int i = 0; i < 300 && sentences.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[en: good morning -> good morning]", sentences.toString());

        // With the Google client closed by an earlier failure, the sentence still arrives (empty),
        // so no translation stays pending.
        MainService.currentMode = 1;
        service.mtEngine = 1;
        service.shutdownTranslateClient();
        service.dispatchTranslate(language(all, "en"), "good night", true, 1, false);
        assertEquals("en: good night -> ", sentences.get(1));
        assertEquals(0, service.pendingCount.get());
    }
}
