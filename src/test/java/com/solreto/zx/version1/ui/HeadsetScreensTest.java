package com.solreto.zx.version1.ui;

import static com.solreto.backend.TestAccounts.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.standin.SpeechStandIn;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.model.HeadsetConnectModel;
import com.solreto.zx.version1.viewmodel.TranslateHeadsetViewModel;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.activity.SelectLangActivityTest;
import com.solreto.zx.wastrans.bean.TransLateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.bluetooth.FreeUseManager;
import app.db.TransDao;
import app.network.SolretoService;

/**
 * The headset screens (TranslateHeadsetActivity's graph): the home screen lets a signed-in user
 * with a connected, authorised headset into touch mode, and touch mode translates what the
 * recogniser stand-in hears through MainService.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class HeadsetScreensTest {

    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * Polls the condition up to 250 times, running queued main-looper work and sleeping 20 ms
     * between tries, so it gives up after roughly 5 s; it never fails by itself, so callers assert
     * afterwards.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever the final check or the timeout left posted, so views reflect
        // the state that was reached.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void prepare(Application app) {
        BackendStandIn.shared().pointAppAt();
        HeadsetConnectModel.Companion.setConnectedDevice(null);   // the headset an earlier test connected
        // The app's Retrofit service may predate the stand-in's address in this JVM.
        com.solreto.zx.AskApplication.translateRepository = new com.solreto.zx.version1.model.TranslateRepository(
                new TransDao(app), SolretoService.Companion.create());
        // Granted up front, so code that checks these permissions finds them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // An active, connected Wi-Fi network, so network checks in the app see the device online.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // The stored pair is English on the left and German on the right; the touch-mode test
        // expects its translation tagged with the right side's language, de.
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", SelectLangActivityTest.language("en"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", SelectLangActivityTest.language("de"));
        // Turns the touch-mode guide flag off; the touch test never dismisses a dialog, while the
        // play and earth tests dismiss their guides by hand.
        SharedPreferencesUtil.putBoolean("askSpName", "sp_headset_touch_model_guide_open", false);
    }

    /** The headset connects: the status the view model's Bluetooth listener posts (4 = connected). */
    static BluetoothDevice connect(TranslateHeadsetActivity activity, String address) {
        // Each test passes its own address, so devices from different tests stay distinct.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // Set alongside the posted status; prepare clears it again for the next test.
        HeadsetConnectModel.Companion.setConnectedDevice(device);
        // If the activity's store already holds a TranslateHeadsetViewModel, this returns that
        // instance rather than a new one, so observers of its live data see the post.
        new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(TranslateHeadsetViewModel.class)
                .getBluetoothStatusLiveData().postValue(new HeadsetConnectModel(4, device));
        // postValue hands the value to the main thread, so the looper must be idled before
        // anything observes the status.
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    static Fragment current(TranslateHeadsetActivity activity) {
        // The navigation host sits in R.id.container; its child manager's primary navigation
        // fragment is the graph's current screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A signed-in user's headset home with the headset connected and authorised by the backend. */
    static TranslateHeadsetActivity openHome(String phone, String address) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        prepare(app);
        signIn("44", phone);
        // A phone of its own: the backend keeps the free uses per phone, and each mode entered uses one.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "hs" + phone);
        // The counts live in FreeUseManager's private headsetCounts field; clearing it to null
        // marks them as not fetched, and the wait below ends once the refetch for this phone's
        // device id stores them again.
        try {
            java.lang.reflect.Field counts = FreeUseManager.class.getDeclaredField("headsetCounts");
            counts.setAccessible(true);
            counts.set(FreeUseManager.getInstance(), null);
            FreeUseManager.getInstance().fetchUseCounts(false, 3);
            // Reflection errors become assertion failures, since the lambda can't throw checked
            // exceptions.
            until(() -> { try { return counts.get(FreeUseManager.getInstance()) != null; }
                catch (IllegalAccessException e) { throw new AssertionError(e); } });
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
        DialogueTranslationTest.loadEngineConfig();
        // setup() takes the activity through create, start and resume, so after the idle the home
        // fragment is in place.
        TranslateHeadsetActivity activity = Robolectric.buildActivity(TranslateHeadsetActivity.class).setup().get();
        Robolectric.buildService(MainService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof TranslateHeadsetHomeFragment);
        connect(activity, address);
        // Returns only once CommonViewModel holds an auth serial number, so every test starts from
        // an authorised headset.
        until(() -> new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                .get(com.solreto.zx.version1.viewmodel.CommonViewModel.class).getAuthSerialNum().getValue() != null);
        return activity;
    }

    /** Speaks a sentence into the recogniser stand-in and waits for the last listed item's translation. */
    static TransLateModel speak(String sentence, java.util.function.Supplier<java.util.List<?>> shown) throws Exception {
        // Waits for MainService to start listening; the assertion after it names the failure
        // plainly if the wait timed out.
        until(SpeechStandIn::isListening);
        assertTrue("the recogniser listens", SpeechStandIn.isListening());
        assertEquals(1, SpeechStandIn.recognise(sentence));
        java.util.function.Supplier<TransLateModel> last = () -> {
            // Copies the list on every call, so the emptiness check and the read of the last
            // element see the same contents.
            java.util.List<?> items = new java.util.ArrayList<>(shown.get());
            return items.isEmpty() ? null : (TransLateModel) items.get(items.size() - 1);
        };
        // Ends only when the last item has a non-empty translation, so an item listed before its
        // translation arrives keeps the wait going.
        until(() -> last.get() != null && last.get().getTransContent() != null && !last.get().getTransContent().isEmpty());
        assertNotNull("listed", last.get());
        return last.get();
    }

    /** Ends what a test left listening (the service's stop broadcast is registered a second after it starts). */
    @org.junit.After
    public void stopListening() throws InterruptedException {
        // getInstance() can be null when no service was created, and the stop is skipped then.
        if (MainService.getInstance() != null) MainService.getInstance().stopAllSessions();
        // Waiting for the recogniser flag to drop keeps a listening session from leaking into the
        // next test.
        until(() -> !MainService.asrRunning);
    }

    /** Taps a mode on the headset home and sees its screen open. */
    static void enter(TranslateHeadsetActivity activity, int mode, Class<?> screen) {
        // mode is a view id on the home screen; the idle lets the navigation the click triggers
        // complete before the current screen is checked.
        activity.findViewById(mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSimpleName() + " opens", screen.isInstance(current(activity)));
    }

    @Test
    public void signedInUserWithConnectedHeadsetEntersTouchModeAndSpeechIsTranslated() throws Exception {
        // Each test uses its own phone number and headset address, so free-use counts and bindings
        // kept by the shared backend don't carry over between tests.
        TranslateHeadsetActivity activity = openHome("7700900611", "AA:BB:CC:00:61:01");
        enter(activity, R.id.clTouchMode, TranslateHeadsetTouchFragment.class);

        // Tap the left mic: MainService listens; the sentence heard is listed with its translation.
        activity.findViewById(R.id.layTranFrom).performClick();
        RecyclerView list = activity.findViewById(R.id.rlData);
        // The touch screen's adapter is a BaseQuickAdapter, and speak reads its data afresh on
        // every poll.
        TransLateModel item = speak("good morning", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        assertEquals("good morning", item.getContent());
        // The translation is the source text with the target language in brackets: English on the
        // left to German on the right gives "[de] good morning".
        assertEquals("[de] good morning", item.getTransContent().trim());
    }

    @Test
    public void playModeTranslatesWhatThePhoneHears() throws Exception {
        TranslateHeadsetActivity activity = openHome("7700900612", "AA:BB:CC:00:61:03");
        enter(activity, R.id.clPlayMode, TranslateHeadsetPlayFragment.class);
        ShadowDialog.getLatestDialog().dismiss();   // its guide
        activity.findViewById(R.id.rlPhone).performClick();
        // The play screen keeps its translations in a private translateList field, read by
        // reflection on each poll.
        java.lang.reflect.Field list = TranslateHeadsetPlayFragment.class.getDeclaredField("translateList");
        list.setAccessible(true);
        // Captured once, so every poll reads the same fragment instance.
        Object play = current(activity);
        TransLateModel item = speak("good evening", () -> { try { return (java.util.List<?>) list.get(play); }
            catch (IllegalAccessException e) { throw new AssertionError(e); } });
        // Here the tag is en, the left language that prepare stored.
        assertEquals("[en] good evening", item.getTransContent().trim());
    }

    @Test
    public void earthModeListsWhatEitherSideSaysWithItsTranslation() throws Exception {
        TranslateHeadsetActivity activity = openHome("7700900614", "AA:BB:CC:00:61:05");
        enter(activity, R.id.clEarthMode, TranslateHeadsetEarthFragment.class);
        ShadowDialog.getLatestDialog().dismiss();   // its guide
        // The right mic is tapped only once no recognition session is running.
        until(() -> !MainService.asrRunning);
        activity.findViewById(R.id.layTranTo).performClick();   // the right side's mic (binding REQ_LIKE)
        RecyclerView earth = activity.findViewById(R.id.rlData);
        TransLateModel item = speak("guten Tag", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) earth.getAdapter()).getData());
        assertEquals("guten Tag", item.getContent());
        // The recogniser stand-in can't tell languages apart: it reports the first one it is asked to detect.
        assertTrue(item.getTransContent(), item.getTransContent().trim().matches("\\[(en|de)\\] guten Tag"));
    }

    /** The stand-in's answer for the signed-in user. */
    private static Map<String, Object> ask(String endpoint, String... params) {
        // Requires a stored login model, so it works only after openHome has signed in.
        LoginModel login = (LoginModel) SharedPreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel");
        // Widens the key-value array by four slots and fills them with the uid and token pairs:
        // the four params passed in the unbind test become eight, ending with "uid", the uid,
        // "token" and the token.
        String[] all = java.util.Arrays.copyOf(params, params.length + 4);
        System.arraycopy(new String[]{"uid", "" + login.getUid(), "token", login.getToken()}, 0, all, params.length, 4);
        return BackendStandIn.shared().state().answer(endpoint, BackendStandIn.params(all));
    }

    @Test
    public void theMenuUnbindsTheAccountsHeadsets() throws Exception {
        openHome("7700900613", "AA:BB:CC:00:61:04");
        // Binds a second headset to the account, so the unbind has more than one headset to
        // remove.
        ask("v2/authWooaskSerialNum", "serialNum", "aabbcc006105", "serialNumTag", "2");   // a second headset
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                new android.content.Intent().putExtra("go_menu_type", 2)).setup().get();
        // The disconnect row is tapped only after it has become visible.
        until(() -> menu.findViewById(R.id.rlDisConnect).getVisibility() == android.view.View.VISIBLE);
        menu.findViewById(R.id.rlDisConnect).performClick();
        android.widget.TextView status = menu.findViewById(R.id.tvConnectStatus);
        until(() -> status.getText().toString().equals(menu.getString(R.string.text_menu_not_connected)));
        assertEquals(menu.getString(R.string.text_menu_not_connected), status.getText().toString());
        // Asks the backend itself, so the check covers both headsets bound above and not just the
        // screen's status text.
        assertEquals("{isExistMultiple=0}", ((Map<?, ?>) ask("v2/getAllBoundDevicesOwnedOfUser").get("data")).get("headset").toString());
    }

    @Test
    public void withoutLoginTheModesStayClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No signIn here, unlike openHome.
        prepare(app);
        TranslateHeadsetActivity activity = Robolectric.buildActivity(TranslateHeadsetActivity.class).setup().get();
        connect(activity, "AA:BB:CC:00:61:02");
        activity.findViewById(R.id.clTouchMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must leave the home screen current and show a dialog instead.
        assertTrue(current(activity) instanceof TranslateHeadsetHomeFragment);
        assertNotNull("the login prompt", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
