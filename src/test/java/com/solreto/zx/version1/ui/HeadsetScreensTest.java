package com.solreto.zx.version1.ui;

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

    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static void signIn(Application app, String phone) {
        BackendStandIn server = BackendStandIn.shared();
        server.state().answer("v2/getPhoneCaptcha", BackendStandIn.params("countryCode", "44", "phone", phone));
        Map<String, Object> reg = server.state().answer("v2/registerByPhone", BackendStandIn.params("countryCode", "44",
                "phone", phone, "password", "pw1", "captcha", server.state().lastSmsCode("44", phone)));
        Map<String, Object> data = (Map<String, Object>) reg.get("data");
        LoginModel login = new LoginModel();
        login.setUid(((Number) data.get("uid")).intValue());
        login.setToken((String) data.get("token"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "askLoginModel", login);
    }

    public static void prepare(Application app) {
        BackendStandIn.shared().pointAppAt();
        // The app's Retrofit service may predate the stand-in's address in this JVM.
        com.solreto.zx.AskApplication.translateRepository = new com.solreto.zx.version1.model.TranslateRepository(
                new TransDao(app), SolretoService.Companion.create());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", SelectLangActivityTest.language("en"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", SelectLangActivityTest.language("de"));
        SharedPreferencesUtil.putBoolean("askSpName", "sp_headset_touch_model_guide_open", false);
    }

    /** The headset connects: the status the view model's Bluetooth listener posts (4 = connected). */
    static BluetoothDevice connect(TranslateHeadsetActivity activity, String address) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        HeadsetConnectModel.Companion.setConnectedDevice(device);
        new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(TranslateHeadsetViewModel.class)
                .getBluetoothStatusLiveData().postValue(new HeadsetConnectModel(4, device));
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    static Fragment current(TranslateHeadsetActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void signedInUserWithConnectedHeadsetEntersTouchModeAndSpeechIsTranslated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepare(app);
        signIn(app, "7700900611");
        TranslateHeadsetActivity activity = Robolectric.buildActivity(TranslateHeadsetActivity.class).setup().get();
        Robolectric.buildService(MainService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof TranslateHeadsetHomeFragment);

        connect(activity, "AA:BB:CC:00:61:01");
        until(() -> new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                .get(com.solreto.zx.version1.viewmodel.CommonViewModel.class).getAuthSerialNum().getValue() != null);
        activity.findViewById(R.id.clTouchMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("touch mode opens", current(activity) instanceof TranslateHeadsetTouchFragment);

        // Tap the left mic: MainService listens; the sentence heard is listed with its translation.
        activity.findViewById(R.id.layTranFrom).performClick();
        until(SpeechStandIn::isListening);
        assertTrue("the recogniser listens", SpeechStandIn.isListening());
        assertEquals(1, SpeechStandIn.recognise("good morning"));
        RecyclerView list = activity.findViewById(R.id.rlData);
        java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        until(() -> !shown.isEmpty() && ((TransLateModel) shown.get(shown.size() - 1)).getTransContent() != null
                && !((TransLateModel) shown.get(shown.size() - 1)).getTransContent().isEmpty());
        TransLateModel item = (TransLateModel) shown.get(shown.size() - 1);
        assertEquals("good morning", item.getContent());
        assertEquals("[de] good morning", item.getTransContent().trim());
    }

    @Test
    public void withoutLoginTheModesStayClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepare(app);
        TranslateHeadsetActivity activity = Robolectric.buildActivity(TranslateHeadsetActivity.class).setup().get();
        connect(activity, "AA:BB:CC:00:61:02");
        activity.findViewById(R.id.clTouchMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof TranslateHeadsetHomeFragment);
        assertNotNull("the login prompt", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
