/*
 * Runs the mini translator from discovery to a translated key press in a single Robolectric test.
 * It grants permissions, enables Bluetooth LE and a network, chooses English and German as the
 * language pair, installs FakeMiniTranslator as the application's BLE client together with a new
 * manager, and creates MainService. The discover screen must find the device, hand it to the
 * manager and stop scanning; the view model connects, a backend-authorised address and fetched
 * free uses make feature 9 usable, and a key press in mode 9 starts SpeechStandIn listening, whose
 * recognised text ends up in FailureCounter.translatedContent.
 */
package com.solreto.zx.version1.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.standin.SpeechStandIn;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.version1.model.MiniTranslatorConnectModel;
import com.solreto.zx.version1.ui.DialogueTranslationTest;
import com.solreto.zx.version1.viewmodel.MiniTranslatorViewModel;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.bluetooth.BluetoothEventDispatcher;
import app.bluetooth.FreeUseManager;
import app.config2.FailureCounter;
import app.translate.LangNameHelper;

/**
 * The mini translator: the discover screen's scan finds it, the manager connects to it, and a key
 * press on it reaches MainService, which starts recognition (mode 9) within the free uses the
 * backend grants.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MiniTranslatorKeyTest {

    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * Tries up to 250 rounds of 20 ms, about five seconds, idling the main looper each time; the
     * final assertTrue reports the step named by what.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static TranslateLanModel language(List<TranslateLanModel> all, String flagCode) {
        // Returns the first language with that flag code and fails the test when none has it.
        for (TranslateLanModel m : all) if (flagCode.equals(m.getFlagCode())) return m;
        throw new AssertionError("no language " + flagCode);
    }

    @Test
    public void scannedDeviceConnectsAndItsKeyStartsRecognition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Microphone and Bluetooth runtime permissions are granted up front, so no permission
        // dialog interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // The device must report Bluetooth LE, an enabled adapter and a connected Wi-Fi network
        // before the app scans, connects or calls the backend.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // Loads the language list into LangNameHelper.languageJson, which is then parsed to pick
        // the left (en) and right (de) languages.
        LangNameHelper.loadLanguageJson(app);
        List<TranslateLanModel> all = new Gson().fromJson(LangNameHelper.languageJson,
                new TypeToken<List<TranslateLanModel>>() { }.getType());
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", language(all, "en"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", language(all, "de"));

        FakeMiniTranslator device = new FakeMiniTranslator("BLE_RMC", "AA:BB:CC:DD:EE:01");
        // The client and the manager singleton are both replaced before any screen uses them, so
        // scan and connect go through the test double.
        AskApplication.rxBleClient = device;
        MiniTranslatorBleManager.INSTANCE = new MiniTranslatorBleManager();
        Robolectric.buildActivity(Activity.class).setup();
        DialogueTranslationTest.loadEngineConfig();
        // The service must exist before the key press, since it receives the key and starts
        // recognition.
        Robolectric.buildService(MainService.class).create().get();

        // The scan finds the device; picking it hands it to the manager and closes the screen.
        ActivityController<MiniTranslatorDiscoverActivity> screen =
                Robolectric.buildActivity(MiniTranslatorDiscoverActivity.class).setup();
        MiniTranslatorDiscoverActivity discover = screen.get();
        // Lets the scan result reach the screen; with one advertised device, exactly one entry is
        // expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, discover.devices.size());
        RecyclerView list = discover.findViewById(R.id.recycler_view);
        // Exact measure specs and a layout create the row views, so getChildAt(0) below returns
        // the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        assertTrue(discover.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(discover).getResultCode());
        // Choosing a device must end the scan as well as close the screen.
        assertFalse("the scan stops", MiniTranslatorBleManager.getInstance().isScanning());
        screen.destroy();
        // Destroying the screen must remove it from BluetoothEventDispatcher's listeners.
        assertFalse("the closed screen stops listening", BluetoothEventDispatcher.listeners.contains(discover));

        // The mini translator screen listens to the manager and connects (its onActivityResult).
        MiniTranslatorViewModel viewModel = new MiniTranslatorViewModel(AskApplication.translateRepository);
        // The listener is registered before connect is called, so the status change caused by
        // connecting is not missed.
        viewModel.registerBluetoothConnect();
        MiniTranslatorBleManager.getInstance().connect();
        // Polls until getHeadsetConnectStatus returns 4.
        await("the device connects", () -> viewModel.getHeadsetConnectStatus() == 4);
        assertEquals("AA:BB:CC:DD:EE:01", MiniTranslatorConnectModel.Companion.getConnectedDevice().getAddress());
        // The app subscribes to notifications on this characteristic, which the test double
        // recorded in setupNotification.
        assertEquals(UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb"), device.notifiedCharacteristic);

        // Authorised by the backend on an earlier connection (the touch screen keeps the address),
        // and the free uses the backend grants a logged-out user.
        SharedPreferencesUtil.putString("askSpName", "sp_save_success_check_imei_mini_translator_device",
                "AA:BB:CC:DD:EE:01");
        // Free uses are fetched as a logged-out user, and feature 9 must become usable before the
        // key is pressed.
        FreeUseManager.getInstance().fetchUseCounts(false, 0);
        await("free uses fetched", () -> FreeUseManager.getInstance().canUseFeature(9, false));

        // Sets MainService to mode 9, the mode in which key B starts recognition.
        MainService.currentMode = 9;
        device.press("MCU+KEY+B00");
        await("key B starts recognition", SpeechStandIn::isListening);
        SpeechStandIn.recognise("good morning");
        // The translated content ends with "] good morning" once the recognised text has passed
        // through translation.
        await("heard and translated", () -> FailureCounter.translatedContent.trim().endsWith("] good morning"));
        // Unregisters the view model's Bluetooth listener at the end of the test.
        viewModel.unRegisterBluetoothConnect();
    }
}
