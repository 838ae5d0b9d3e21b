/*
 * Drives the mini translator's touch screen in Robolectric, from a signed-in user (with or without
 * bought time) to a connected device and a typed sentence. openAndConnect first resets the static
 * connection state and installs FakeMiniTranslator as the app's BLE client with a fresh
 * MiniTranslatorBleManager. It then builds the activity and MainService and walks the connect
 * hint, the discovery screen and its activity result. It returns once the connect model holds a
 * device and the authorised MAC is saved. type sets the text field, clicks send and drains the
 * main looper; shown reads the adapter's data, which the tests hold and poll while translation
 * arrives.
 */
package com.solreto.zx.version1.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.TestAccounts;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.model.MiniTranslatorConnectModel;
import com.solreto.zx.version1.ui.HeadsetScreensTest;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.TransLateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.bluetooth.BluetoothEventDispatcher;


/**
 * The mini translator's touch screen (MiniTranslatorActivity's graph): typed text is refused with a
 * connect hint until the device is connected through the discovery screen the hint opens, and then
 * goes to MainService, which translates it for a user with time and, for a signed-in user without,
 * asks to purchase instead.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MiniTranslatorTouchTest {

    /**
     * Runs once for the class, before any activity or service is built, so the backend is already
     * up when the screens first send requests.
     */
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /** What the touch screen lists. */
    private static List<?> shown(MiniTranslatorActivity activity) {
        // Returns the adapter's own data list rather than a copy. The tests keep the returned list
        // and poll it, relying on it reflecting items added after the call.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rlData)).getAdapter()).getData();
    }

    /** Types the text on the touch screen and sends it. */
    private static void type(MiniTranslatorActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.etTrans)).setText(text);
        activity.findViewById(R.id.btTrans).performClick();
        // Idling the main looper runs what the click posted, so the hint dialog or the new list
        // item is in place when the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A signed-in user (with online time bought with coins, or none) opens the touch screen; typed
     * text gets the connect hint, whose button opens the discovery screen, where the device found is
     * picked and connects.
     */
    private static MiniTranslatorActivity openAndConnect(String phone, String mac, boolean time) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HeadsetScreensTest.prepare(app);
        // BLE is reported as supported and the default adapter as enabled, so the checks the
        // screens make for both pass.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The connected device and the dispatcher's listeners are static and outlive a test in
        // this JVM. Without both resets, the second test would start connected and the first typed
        // text would not be refused.
        MiniTranslatorConnectModel.Companion.setConnectedDevice(null);   // the device an earlier test connected
        BluetoothEventDispatcher.listeners.clear();   // and its screen, which still listens
        LoginModel user = TestAccounts.signIn("44", phone);
        // Only the "with time" user buys with coins; the other test needs a user with none so that
        // the purchase prompt is broadcast.
        if (time) TestAccounts.buyWithCoins(user, 100, "11");
        // The fake client and a new manager must be in place before the activity is built, so
        // discovery finds the fake device with this MAC and no manager state carries over from an
        // earlier test.
        AskApplication.rxBleClient = new FakeMiniTranslator("BLE_RMC", mac);
        MiniTranslatorBleManager.INSTANCE = new MiniTranslatorBleManager();
        MiniTranslatorActivity activity = Robolectric.buildActivity(MiniTranslatorActivity.class).setup().get();
        // MainService is created next to the activity because typed text is handed to it for
        // translation once connected.
        Robolectric.buildService(MainService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof MiniTranslatorTouchFragment);

        // Not connected: the text stays unsent and the connect hint is shown.
        type(activity, "good morning");
        assertTrue(shown(activity).isEmpty());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue("the connect hint", hint != null && hint.isShowing());

        // Its button opens the discovery screen; the device it finds is picked and connects.
        hint.findViewById(R.id.tv_sure).performClick();
        // The hint starts discovery for a result. The intent is taken from the started-for-result
        // queue and reused both to build the discovery activity and to deliver its result.
        Intent discover = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MiniTranslatorDiscoverActivity.class.getName(), discover.getComponent().getClassName());
        MiniTranslatorDiscoverActivity found = Robolectric.buildActivity(MiniTranslatorDiscoverActivity.class, discover).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = found.findViewById(R.id.recycler_view);
        // Measuring and laying out the list at a fixed 1080x1920 makes it create its row views;
        // without this, getChildAt(0) has nothing to return.
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 1080, 1920);
        devices.getChildAt(0).performClick();
        // The two activities are built separately, so the discovery screen's result code and
        // intent are passed back to the touch screen by hand.
        shadowOf(activity).receiveResult(discover, shadowOf(found).getResultCode(), shadowOf(found).getResultIntent());
        // Connecting finishes asynchronously. The wait needs both the static connected device to
        // be set and the view model's headset status to read 4.
        TestAccounts.await("the device connects", () -> MiniTranslatorConnectModel.Companion.getConnectedDevice() != null
                && activity.getViewModel().getHeadsetConnectStatus() == 4);
        // The backend authorises the connected device for the user (and tells the time the user has).
        TestAccounts.await("authorised", () -> mac.equals(SharedPreferencesUtil.getString(
                "askSpName", "sp_save_success_check_imei_mini_translator_device")));
        return activity;
    }

    @Test
    public void connectedDeviceTranslatesTypedTextWithTime() throws Exception {
        // Each test uses its own phone and MAC. A device authorised for one account is refused to
        // another, so sharing one MAC between the two users would break the second test.
        MiniTranslatorActivity activity = openAndConnect("7700900622", "AA:BB:CC:DD:62:02", true);
        type(activity, "good morning");
        List<?> shown = shown(activity);
        // Waits for a non-empty translation as well as the item, since the item can be listed
        // before its translation is filled in.
        TestAccounts.await("translated", () -> shown.size() == 1 && !((TransLateModel) shown.get(0)).getTransContent().isEmpty());
        TransLateModel item = (TransLateModel) shown.get(0);
        assertEquals("good morning", item.getContent());
        // The translation must be the typed text prefixed with a bracketed language tag, [en] or
        // [de], after trimming surrounding whitespace.
        assertTrue(item.getTransContent(), item.getTransContent().trim().matches("\\[(en|de)\\] good morning"));
    }

    @Test
    public void connectedDeviceWithoutTimeAsksToPurchase() throws Exception {
        MiniTranslatorActivity activity = openAndConnect("7700900621", "AA:BB:CC:DD:62:01", false);
        type(activity, "good morning");
        List<?> shown = shown(activity);
        // Connected, but the signed-in user has no time on the device: listed, not translated, and
        // the purchase prompt is asked for.
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is awaited before the list is checked, so the empty translation asserted
        // below is a final state and not one still pending.
        TestAccounts.await("the purchase prompt", () -> hasBroadcast(app, "action_need_purchase_use"));
        assertEquals(1, shown.size());
        TransLateModel item = (TransLateModel) shown.get(0);
        assertEquals("good morning", item.getContent());
        assertEquals("", item.getTransContent());
    }

    /**
     * Scans every broadcast the shadow application recorded and returns true on the first whose
     * action matches.
     */
    private static boolean hasBroadcast(Application app, String action) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (action.equals(i.getAction())) return true;
        return false;
    }
}
