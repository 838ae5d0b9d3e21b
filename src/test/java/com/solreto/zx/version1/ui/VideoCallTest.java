/*
 * Drives two call scenarios end to end and checks what they leave behind: started intents,
 * clipboard text, backend records, dialogs and the custom messages user B receives. Each test
 * first creates accounts through register or signedIn. It opens screens with open so teardown can
 * destroy them, and uses waitFor to poll until signalling and network work done off the main
 * thread has landed on the main looper. Setup rebuilds the translation repository against
 * BackendStandIn before every test, and teardown clears the static flags, dispatcher callbacks and
 * call manager a call leaves set.
 */
package com.solreto.zx.version1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.model.CallMessage;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.CallTransLateModel;
import com.solreto.zx.wastrans.bean.TimeLengthMode;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.bluetooth.TranslateDispatcher;
import app.config2.FailureCounter;
import app.db.TransDao;
import app.network.SolretoService;
import app.region.TimeLimitManager;
import app.translate.LangNameHelper;
import io.agora.onetoone.CallApiImpl;
import io.agora.onetoone.CallConfig;
import io.agora.onetoone.CallErrorCodeType;
import io.agora.onetoone.CallErrorEvent;
import io.agora.onetoone.CallEvent;
import io.agora.onetoone.CallLogLevel;
import io.agora.onetoone.CallStateReason;
import io.agora.onetoone.CallStateType;
import io.agora.onetoone.CallType;
import io.agora.onetoone.ICallApiListener;
import io.agora.onetoone.PrepareConfig;
import io.agora.onetoone.manager.VideoCallManager;
import io.agora.onetoone.signalClient.CallRtmManager;
import io.agora.onetoone.signalClient.CallRtmManagerKt;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.RtcEngineEx;
import kotlin.Unit;

/**
 * Video calls between two users of this process: A through the real screens (VideoCallHomeActivity,
 * the incoming-call dialog, VideoCallActivity), B as a second stand-in Agora client; the backend
 * stand-in gives tokens, invite links and time.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"deprecation", "unchecked"})
public class VideoCallTest {
    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    // Application built by Robolectric for this test; every helper reads preferences, system
    // services and permissions through it.
    private final Application app = RuntimeEnvironment.getApplication();
    // The same state object for every test in the JVM; tests read its records and call answer on
    // it to make backend requests without going through the app.
    private final StandInState backend = BackendStandIn.shared().state();

    @org.junit.Before
    public void pointAppAtStandIn() {
        // Runs before the repository rebuild below, so the service created there picks up the
        // address just set.
        BackendStandIn.shared().pointAppAt();
        // The app's one Retrofit service may have been made (in an earlier test) before the
        // stand-in's address was set; the repository gets one made now.
        com.solreto.zx.AskApplication.translateRepository = new com.solreto.zx.version1.model.TranslateRepository(
                new TransDao(app), SolretoService.Companion.create());
    }

    // Controllers opened through open, newest first, so teardown pauses, stops and destroys
    // screens in the reverse order they were opened.
    private final List<ActivityController<?>> opened = new java.util.ArrayList<>();
    // Set only by the invite test and null otherwise, which is why teardown checks it before
    // destroying.
    private org.robolectric.android.controller.ServiceController<MainService> service;

    // Screens and the service go first; then the static flags and text buffers are set back
    // (currentMode to 3), the dispatcher loses its callbacks and the shared call manager is
    // destroyed. The final idle runs whatever that posted before the next test starts.
    @After
    public void hangUpSignalling() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        if (service != null) service.destroy();
        // Process-wide state a call leaves behind (other screens' tests start from none).
        MainService.asrRunning = false;
        MainService.currentMode = 3;
        FailureCounter.translatedContent = "";
        FailureCounter.asrContent = "";
        TranslateDispatcher.getInstance().clearCallback();
        VideoCallManager.Companion.getInstance().destroy();
        idle();
    }

    @Test
    public void aInvitesThenBJoinsByAsUidAndATypedLineReachesBTranslated() throws Exception {
        // A is the device user and gets call time; B is only registered, since B acts through its
        // own client below rather than through the app.
        Map<String, Object> a = signedIn("a@example.com", true);
        Map<String, Object> b = register("b@example.com");
        // Going through Number accepts whichever boxed numeric type the reply map holds for uid.
        int aUid = ((Number) a.get("uid")).intValue(), bUid = ((Number) b.get("uid")).intValue();

        VideoCallHomeActivity home = open(Robolectric.buildActivity(VideoCallHomeActivity.class));
        // Created after the home screen and kept in the field so teardown destroys it.
        service = Robolectric.buildService(MainService.class).create();
        // The first tap finds no signalling and connects it; the second goes on.
        home.findViewById(R.id.btnInvite).performClick();
        // Both must hold: the manager reports a live connection and its call state has reached
        // Prepared; only then does the second tap go on to the invite.
        waitFor(() -> VideoCallManager.Companion.getInstance().checkConnectionAndNotify()
                && VideoCallManager.Companion.getInstance().getCallState() == CallStateType.Prepared);
        home.findViewById(R.id.btnInvite).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        String link = call.getStringExtra("shareUrl");
        // The link is the failure message, so a wrong prefix shows the whole URL.
        assertTrue(link, link.startsWith("https://call.solreto.example/c/"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The published record must name A's uid as source and the same target id the intent
        // carries.
        Map<String, String> published = backend.publishedCalls.values().iterator().next();
        assertEquals(String.valueOf(aUid), published.get("sourceUid"));
        assertEquals(call.getStringExtra("targetUserId"), published.get("targetUid"));
        // The invite screen rings the link's room; A leaves it before B calls.
        ActivityController<VideoCallActivity> inviting = Robolectric.buildActivity(VideoCallActivity.class, call).setup();
        idle();
        inviting.get().findViewById(R.id.mIvHungup).performClick();
        inviting.pause().stop().destroy();

        // B joins by A's uid: B's client calls A; A accepts in the incoming-call dialog.
        List<String> bReceived = new CopyOnWriteArrayList<>();
        // CopyOnWriteArrayList lets the listener append messages while waitFor and typed iterate
        // the list on the test thread.
        CallApiImpl bApi = client(bUid, (String) b.get("token"), bReceived);
        // Empty extension map; the completion callback only returns Unit, as Kotlin function types
        // require.
        bApi.call(aUid, CallType.Video, new java.util.HashMap<>(), e -> Unit.INSTANCE);
        // B's call reaches A through signalling off the main thread, so the test polls until the
        // incoming-call dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog invite = ShadowDialog.getLatestDialog();
        invite.findViewById(R.id.tvOk).performClick();
        // Accepting starts the call screen from home; fromUserId defaults to -1 so a missing extra
        // fails the comparison with B's uid.
        Intent callee = shadowOf(home).getNextStartedActivity();
        assertEquals(bUid, callee.getIntExtra("fromUserId", -1));
        VideoCallActivity screen = open(Robolectric.buildActivity(VideoCallActivity.class, callee));
        // Waits for Connected so the typed line goes out over an established call.
        waitFor(() -> VideoCallManager.Companion.getInstance().getCallState() == CallStateType.Connected);

        // A types a line; B receives it with its translation.
        screen.findViewById(R.id.mIvVoice).performClick();
        // Sets the text through the view binding rather than simulating key input.
        screen.getBinding().mEtInput.setText("good morning");
        screen.findViewById(R.id.btTrans).performClick();
        // Polls until a message of type 1, the typed line, has reached B.
        waitFor(() -> typed(bReceived, 1) != null);
        CallMessage message = typed(bReceived, 1);
        // The invite also told B the language A speaks (type 2).
        assertNotNull(typed(bReceived, 2));
        // The message body is itself JSON, parsed a second time into the translation line model.
        CallTransLateModel line = new Gson().fromJson(message.getMessageBody(), CallTransLateModel.class);
        assertEquals("good morning", line.getContent());
        // de-DE follows from signedIn, which stored English on the left side and German on the
        // right.
        assertEquals("de-DE", line.getToLang());
        // Only containment is checked, leaving the exact translated text to the backend; the whole
        // received list is the failure message.
        assertTrue(bReceived.toString(), line.getTransContent().contains("good morning"));
    }

    // Same two taps as the invite test, but the account has no call time, so the second tap must
    // show a dialog instead of starting a call.
    @Test
    public void aUserWithoutCallTimeIsSentToRecharge() throws Exception {
        signedIn("c@example.com", false);
        VideoCallHomeActivity home = open(Robolectric.buildActivity(VideoCallHomeActivity.class));
        home.findViewById(R.id.btnInvite).performClick();
        waitFor(() -> VideoCallManager.Companion.getInstance().checkConnectionAndNotify()
                && VideoCallManager.Companion.getInstance().getCallState() == CallStateType.Prepared);
        // Counted before the tap so the assertion below proves the refused invite published
        // nothing.
        int publishedBefore = backend.publishedCalls.size();
        home.findViewById(R.id.btnInvite).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull("no call starts", shadowOf(home).getNextStartedActivity());
        assertEquals(publishedBefore, backend.publishedCalls.size());
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.solreto.zx.version1.ui.RechargeCoinActivity", next.getComponent().getClassName());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private Map<String, Object> register(String email) {
        // Requesting a code first makes the backend record one, which registration reads back
        // through lastEmailCode. The returned data map holds the uid and token the callers read.
        backend.answer("v2/getEmailCode", BackendStandIn.params("email", email));
        Map<String, Object> reply = backend.answer("v2/registerByEmail", BackendStandIn.params(
                "email", email, "password", "pw123456", "code", backend.lastEmailCode(email)));
        return (Map<String, Object>) reply.get("data");
    }

    /** Registers and logs in a user on this device (camera, microphone, network, languages). */
    private Map<String, Object> signedIn(String email, boolean withVideoTime) throws Exception {
        // Permissions and a connected Wi-Fi network are set before any screen opens, so the call
        // screens find them already in place.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // Loads the bundled language list into LangNameHelper.languageJson, then parses it to pick
        // English for the left side and German for the right.
        LangNameHelper.loadLanguageJson(app);
        List<TranslateLanModel> all = new Gson().fromJson(LangNameHelper.languageJson,
                new TypeToken<List<TranslateLanModel>>() { }.getType());
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", language(all, "en"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", language(all, "de"));

        Map<String, Object> user = register(email);
        // The uid goes through longValue and a string before parseInt, e.g. 1001 becomes "1001"
        // and then 1001; a uid outside int range would throw NumberFormatException here.
        String uid = String.valueOf(((Number) user.get("uid")).longValue()), token = (String) user.get("token");
        LoginModel login = new LoginModel();
        login.setUid(Integer.parseInt(uid));
        login.setToken(token);
        // Stored under askLoginModel, where the app reads the signed-in user.
        SharedPreferencesUtil.putPreferences(app, "askSpName", "askLoginModel", login);
        if (withVideoTime) {
            // Coins are granted first so the exchange for setmealId 41 can be paid; the test
            // requires result 1 from it.
            BackendStandIn.shared().grantCoins(Long.parseLong(uid), 80);
            assertEquals(1, backend.answer("v2/coins/exchangeSetmealViaCoin",
                    BackendStandIn.params("uid", uid, "token", token, "setmealId", "41")).get("result"));
        }
        // What the app keeps of the user's balances (as the time-length request stores them).
        Map<String, Object> packages = (Map<String, Object>) backend.answer("v2/coins/wooaskCoinSetmealListAndUsefulTime",
                BackendStandIn.params("uid", uid, "token", token)).get("data");
        Gson gson = new Gson();
        // Serialising the untyped usefulTime map back to JSON and parsing it is how it becomes a
        // TimeLengthMode for TimeLimitManager.
        TimeLimitManager.getInstance().saveTimeLengthMode(gson.fromJson(gson.toJson(packages.get("usefulTime")), TimeLengthMode.class));
        return user;
    }

    // Returns the first received message of the given type, or null when none has arrived yet.
    // Every string is parsed again on each call, so each waitFor poll rescans the whole list.
    private static CallMessage typed(List<String> received, int type) {
        for (String json : received) {
            CallMessage m = new Gson().fromJson(json, CallMessage.class);
            if (m.getType() == type) return m;
        }
        return null;
    }

    // flagCode.equals tolerates models whose flag code is null; a language not in the list fails
    // the test at once, with its code in the message.
    private static TranslateLanModel language(List<TranslateLanModel> all, String flagCode) {
        for (TranslateLanModel m : all) if (flagCode.equals(m.getFlagCode())) return m;
        throw new AssertionError("no language " + flagCode);
    }

    /** User B's own Agora client: signalling login, RTC engine, call API prepared in B's room. */
    private CallApiImpl client(int uid, String token, List<String> received) throws Exception {
        // B's signalling client is created for B's uid and logged in with a token made by
        // prefixing B's login token.
        CallRtmManager rtm = CallRtmManagerKt.createRtmManager("app", uid);
        rtm.login("rtm-" + token, e -> Unit.INSTANCE);
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = app;
        config.mAppId = "app";
        // initialize binds the call API to B's uid, a new RTC engine and a signal client over the
        // same RTM client, before the listener is added and prepare runs.
        CallApiImpl api = new CallApiImpl(app);
        api.initialize(new CallConfig("app", uid, (RtcEngineEx) RtcEngine.create(config),
                CallRtmManagerKt.createRtmSignalClient(rtm.getRtmClient())));
        PrepareConfig prepare = new PrepareConfig();
        // B prepares in a room named by its own uid, with an RTC token prefixed the same way.
        prepare.setRoomId(String.valueOf(uid));
        prepare.setRtcToken("rtc-" + token);
        api.addListener(new ICallApiListener() {
            @Override public void onCallStateChanged(CallStateType s, CallStateReason r, String e, Map<String, ?> i) { }
            @Override public void onCallEventChanged(CallEvent event, String reason) { }
            @Override public void onCallError(CallErrorEvent e, CallErrorCodeType t, int c, String m) { }
            @Override public void onCallConnected(String room, int caller, int me, long at) { }
            @Override public void onCallDisconnected(String room, int by, int me, long at, long d) { }
            @Override public void callDebugInfo(String message, CallLogLevel level) { }
            // Returning true lets B join the channel while the call is still ringing.
            @Override public Boolean canJoinRtcOnCalling(Map<String, ?> info) { return true; }
            @Override public void tokenPrivilegeWillExpire() { }
            // Every custom message is kept in its string form for typed to parse.
            @Override public void onReceiveCustomMessage(Object msg) { received.add(String.valueOf(msg)); }
        });
        // The idle afterwards runs what prepare posted to the main looper before the client is
        // returned.
        api.prepareForCall(prepare, e -> Unit.INSTANCE);
        idle();
        return api;
    }

    private <T extends android.app.Activity> T open(ActivityController<T> controller) {
        // Inserted at index 0 so the list stays newest first for teardown.
        opened.add(0, controller);
        // setup drives the controller through create, start, resume and visible.
        return controller.setup().get();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; it does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of idle plus a 20 ms real sleep, about 5 s, so background threads can
        // finish and post back; the loop stops as soon as the condition holds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // A last idle delivers anything posted during the final sleep before the condition is
        // judged.
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
