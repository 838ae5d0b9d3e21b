/*
 * Drives the recorder's transcription and interpretation screens under Robolectric against
 * BackendStandIn and SpeechStandIn. logIn registers a fresh user, grants the microphone permission
 * and reports a connected Wi-Fi network. logInWithRecorderTime adds the setup the recording tests
 * need: it stops recognition and dispatcher listeners left by earlier tests, buys recorder time
 * with coins, stores English and German as the two languages and creates MainService. Each test
 * opens a screen, taps its action button and waits, by polling, for text fed through SpeechStandIn
 * to reach the screen. The last test uses up the device's free uses instead and expects the
 * recharge sheet.
 */
package com.solreto.zx.aiRecorder;

import com.solreto.backend.TestAccounts;
import static com.solreto.backend.TestAccounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.ui.RecordPenInterpretationRecordingActivity;
import com.solreto.zx.aiRecorder.ui.RecordPenRecordingActivity;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.ui.RedeemRecorderActivity;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import app.bluetooth.FreeUseManager;
import app.region.DeviceUtils;
import app.region.TimeLimitManager;
import app.bluetooth.TranslateDispatcher;
import app.speech2.MicrosoftSpeechRecognizer;
import app.translate.LangNameHelper;
import com.solreto.standin.SpeechStandIn;

/** The recorder's jobs through its screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"deprecation", "unchecked"})
public class RecorderJobsTest {

    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    // The application Robolectric builds for each test; the language list and preferences are read
    // and written through it.
    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInState backend = BackendStandIn.shared().state();

    /** Registers a user on the stand-in and stores the session as the app does after a login. */
    static LoginModel logIn() {
        Application app = RuntimeEnvironment.getApplication();
        // A phone number of "7700" plus up to six digits from the clock, so each call almost
        // surely registers a new account; 123456789 ns gives "7700456789".
        String phone = "7700" + (System.nanoTime() % 1000000);
        LoginModel model = TestAccounts.signIn("44", phone);
        // Granted so the recording screens can start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A connected Wi-Fi network is reported, so code that checks connectivity treats the
        // device as online.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        return model;
    }

    static RecordPenRecordingActivity openRecorder(Intent extras) {
        // The caller's extras are copied onto an intent for RecordPenRecordingActivity; setup()
        // runs create, start and resume before the activity is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordPenRecordingActivity.class).putExtras(extras);
        return Robolectric.buildActivity(RecordPenRecordingActivity.class, intent).setup().get();
    }

    /** The recorder package bought with coins (as the redeem screen does), English -> German, the service up. */
    private LoginModel logInWithRecorderTime() throws InterruptedException {
        // a recognition an earlier test left running ends first (the recogniser is one per process)
        MicrosoftSpeechRecognizer.getInstance().stop();
        // Polls until both MainService and SpeechStandIn report no recognition, so a new one is
        // not mixed with an old one.
        await(() -> !MainService.asrRunning && !SpeechStandIn.isListening());
        // and the screens of earlier tests no longer listen to the dispatcher
        TranslateDispatcher.getInstance().clearCallback();
        TranslateDispatcher.getInstance().clearListeners();
        // a video call left open by an earlier test in this JVM keeps this static lock set
        AskApplication.isSplashLocked = false;
        LoginModel user = logIn();
        // The coins are granted on the server side; the exchange below must reply with result 1,
        // or the test stops here.
        BackendStandIn.shared().grantCoins(user.getUid(), 100);
        assertEquals(1, backend.answer("v2/coins/exchangeSetmealViaCoin", BackendStandIn.params(
                "uid", "" + user.getUid(), "token", user.getToken(), "setmealId", "51")).get("result"));
        // The bundled language list is loaded and parsed into TranslateLanModel entries before the
        // two sides are chosen.
        LangNameHelper.loadLanguageJson(app);
        List<TranslateLanModel> all = new Gson().fromJson(LangNameHelper.languageJson, new TypeToken<List<TranslateLanModel>>() { }.getType());
        // Stores the model whose flag code is "en" as the left language; if several match, the
        // last one wins, and nothing is stored if none does.
        for (TranslateLanModel m : all) if ("en".equals(m.getFlagCode())) SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", m);
        for (TranslateLanModel m : all) if ("de".equals(m.getFlagCode())) SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", m);
        Robolectric.buildActivity(Activity.class).setup();
        // Only onCreate runs on MainService; the service is not started through an intent.
        Robolectric.buildService(MainService.class).create();
        return user;
    }

    @Test
    public void transcriptionWithTimeLeftShowsTheRecognisedText() throws Exception {
        logInWithRecorderTime();

        RecordPenRecordingActivity recorder = openRecorder(new Intent());
        // The bought time reaches TimeLimitManager asynchronously, so the tap waits until it
        // reports online time.
        await(() -> TimeLimitManager.getInstance().hasRecordOnlineTime());
        recorder.findViewById(R.id.ivAction).performClick();
        // Runs the click's queued main-thread work so isTranscribing is already set when it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.isTranscribing);
        await(SpeechStandIn::isListening);
        // SpeechStandIn delivers this phrase as a recognition result; the screen then shows it in
        // tvContent.
        SpeechStandIn.recognise("minutes of the meeting");
        TextView text = recorder.findViewById(R.id.tvContent);
        await(() -> text.getText().toString().contains("minutes of the meeting"));
    }

    @Test
    public void interpretationShowsTheSpeechAndItsTranslation() throws Exception {
        logInWithRecorderTime();
        Intent intent = new Intent(app, RecordPenInterpretationRecordingActivity.class);
        RecordPenInterpretationRecordingActivity si = Robolectric.buildActivity(RecordPenInterpretationRecordingActivity.class, intent).setup().get();
        await(() -> TimeLimitManager.getInstance().hasRecordOnlineTime());
        si.findViewById(R.id.ivAction).performClick();
        // Waits for the screen's own flag and for SpeechStandIn to be listening, so the phrase
        // below is not spoken before recognition starts.
        await(() -> si.transcribing && SpeechStandIn.isListening());
        SpeechStandIn.recognise("good morning");
        TextView up = si.findViewById(R.id.tvUp);
        TextView down = si.findViewById(R.id.tvDown);
        await(() -> up.getText().toString().contains("good morning"));
        // The lower pane must show the German translation in the form SpeechStandIn.mark produces
        // for "de" and the phrase.
        await(() -> down.getText().toString().contains(SpeechStandIn.mark("de", "good morning")));
    }

    @Test
    public void transcriptionWithoutTimeOpensTheRechargeSheet() throws Exception {
        // Only a session, with no recorder time bought, so the free uses are the only way to
        // transcribe.
        logIn();
        // this device's free transcriptions (scenario 4, the recorder's mode 11) used up on the stand-in, and the app told so
        for (int i = 0; i < StandInState.FREE_USES; i++) backend.answer("v2/getFreeCounts", BackendStandIn.params(
                "deviceSerial", DeviceUtils.getAndroidId(), "isDeduct", "1", "usageScenarios", "4"));
        // The app fetches the counts again for mode 11, then polls until it sees that no recording
        // transfers are left.
        FreeUseManager.getInstance().fetchUseCounts(false, 11);
        await(() -> !FreeUseManager.getInstance().canUseRecordingTransfer());
        RecordPenRecordingActivity recorder = openRecorder(new Intent());
        recorder.findViewById(R.id.ivAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must not start transcription; it opens the bottom sheet instead.
        assertTrue(!recorder.isTranscribing);
        assertNotNull(recorder.bottomSheetDialog);
        assertTrue(recorder.bottomSheetDialog.isShowing());
        recorder.bottomSheetDialog.findViewById(R.id.tvRecharge).performClick();
        // Tapping recharge must start RedeemRecorderActivity as the next activity.
        assertEquals(RedeemRecorderActivity.class.getName(),
                shadowOf(recorder).getNextStartedActivity().getComponent().getClassName());
    }
}
