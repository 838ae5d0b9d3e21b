/*
 * Each test signs in its own phone account, seeds English and German as the stored pair through
 * open, and drives HomeActivity only through clicks, broadcasts, activity results and the shared
 * Bluetooth and API singletons. Assertions read the view pager page, the top bar's visibility,
 * preferences under askSpName and the next started intent. TestAccounts.await polls until
 * asynchronous authorisation or broadcast handling has changed the page.
 */
package com.solreto.zx.wastrans.activity;

import static com.solreto.backend.TestAccounts.signIn;
import static com.solreto.backend.TestAccounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.ConnectedDevice;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.bluetooth.HandsetBluetoothManager;
import app.ui.dialog.OfflineIntroDialog;
import app.translate.LangNameHelper;
import app.translate.RemoteApiClient;

/**
 * The translation stick's home (HomeActivity): it waits on the Bluetooth page until the backend
 * has authorised the handset, then shows the translate page (with the offline hint once); a
 * disconnect sends it back; the two
 * languages swap and a picked language is applied; offline mode first asks for two downloaded
 * languages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static { BackendStandIn.shared(); }

    /**
     * Preferences are written before the activity is built so its first layout already shows
     * English on the left and German on the right.
     */
    private static HomeActivity open(Application app) {
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", SelectLangActivityTest.language("en"));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", SelectLangActivityTest.language("de"));
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    @Test
    public void authorisedHandsetOpensTheTranslatePageAndDisconnectReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test signs in with its own phone number so accounts in the shared backend do not
        // collide.
        signIn("44", "7700900601");
        HomeActivity home = open(app);
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Page 0 is the Bluetooth page; the top bar stays hidden until page 1, the translate page,
        // shows.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, home.findViewById(R.id.topView).getVisibility());

        // The handset has reported its IMEI; the app asks the backend to authorise it.
        HandsetBluetoothManager.connectedDevice = new ConnectedDevice(ConnectedDevice.DEVICE_TYPE_SOLRETO,
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:00:66:01"));
        // The connected device is set on HandsetBluetoothManager before this check runs; the
        // authorisation reply then moves the pager asynchronously.
        RemoteApiClient.getInstance().checkDeviceAddress("IMEI-600601", false);
        await("the translate page opens", () -> pager.getCurrentItem() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.topView).getVisibility());
        // The first time the translate page shows, the offline hint comes up; "don't show again" is kept.
        Dialog hint = ShadowDialog.getLatestDialog();
        // The latest dialog must be an OfflineIntroDialog, not just any dialog left showing.
        assertTrue(hint instanceof OfflineIntroDialog && hint.isShowing());
        hint.findViewById(R.id.tvCancel).performClick();
        assertTrue(SharedPreferencesUtil.getBoolean("askSpName", "sp_i_know_offline", false));

        // A disconnect arrives as this broadcast action; the screen reacts asynchronously, hence
        // await.
        app.sendBroadcast(new Intent("action_bluetooth_disconnected"));
        await("back on the Bluetooth page", () -> pager.getCurrentItem() == 0);
        assertEquals(View.GONE, home.findViewById(R.id.topView).getVisibility());
    }

    @Test
    public void languagesSwapAndAPickedLanguageIsApplied() {
        Application app = RuntimeEnvironment.getApplication();
        signIn("44", "7700900602");
        HomeActivity home = open(app);
        TextView from = home.findViewById(R.id.tvTransFrom);
        TextView to = home.findViewById(R.id.tvTransTo);

        // Swapping writes the new pair to preferences and updates both titles; the expected names
        // come from LangNameHelper, so the test does not depend on the locale.
        home.findViewById(R.id.imgChange).performClick();
        assertEquals("de", ((TranslateLanModel) SharedPreferencesUtil.getPreferences(app, "askSpName", "sp_translate_model_left")).getFlagCode());
        assertEquals(LangNameHelper.getLangName(app, "de"), from.getText().toString());
        assertEquals(LangNameHelper.getLangName(app, "en"), to.getText().toString());

        home.findViewById(R.id.layTitleTransTo).performClick();
        // Tapping the right-hand title starts the pick screen; receiveResult hands French back
        // through the selectedLang extra.
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectLangActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("selectedLang", SelectLangActivityTest.language("fr")));
        assertEquals("fr", ((TranslateLanModel) SharedPreferencesUtil.getPreferences(app, "askSpName", "sp_translate_model_right")).getFlagCode());
        assertEquals(LangNameHelper.getLangName(app, "fr"), to.getText().toString());
    }

    @Test
    public void offlineModeNeedsTwoDownloadedLanguagesFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("44", "7700900603");
        HomeActivity home = open(app);

        // With no packs downloaded the setting stays off and the fragment's confirm dialog shows
        // the first download hint.
        home.normalFragment.rootView.findViewById(R.id.onOfflineSwitchView).performClick();
        assertFalse(SharedPreferencesUtil.getBoolean("askSpName", "sp_use_offline_engine", false));
        assertTrue(home.normalFragment.confirmDialog.isShowing());
        assertEquals(app.getString(R.string.text_use_offline_download_hint_one),
                home.normalFragment.confirmDialog.getContentView().getText().toString());
        // Confirming leads to the download screen instead of turning offline mode on.
        home.normalFragment.confirmDialog.getConfirmView().performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(OfflinePurchaseDownloadActivity.class.getName(), download.getComponent().getClassName());
    }
}
