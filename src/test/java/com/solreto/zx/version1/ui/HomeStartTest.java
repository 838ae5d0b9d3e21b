package com.solreto.zx.version1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.R;
import com.solreto.zx.StartProgramTest;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.wastrans.MainService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.config.ApiUrls;
import app.datetime.DateFormatter;
import com.solreto.zx.weight.dialog.AcUserAgreement;

/** From the launcher to the home's three tabs, the privacy consent, the grid and the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    /**
     * The preference that decides whether the privacy dialog shows; each test either sets it
     * before launch or leaves it absent.
     */
    private static final String CONSENT = "sp_consent_to_privacy_agreement_74";
    /**
     * Started once per class; the Me-tab test calls its state directly.
     */
    private static BackendStandIn backend;
    private Application app;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.shared();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Initialised with this test's application before any test stores preferences.
        SharedPreferencesUtil.init(app);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The same wait with nothing extra in the failure message.
        waitFor(condition, () -> "");
    }

    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> state)
            throws InterruptedException {
        // Up to 250 rounds of idling and 20 ms sleeps, about 5 s as the message says; unlike the
        // headset tests' helper, it fails the test when the condition still doesn't hold.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("condition not reached in 5 s " + state.get(), condition.getAsBoolean());
    }

    /**
     * Depth-first: each fragment is checked and then its children, so a fragment nested inside a
     * pager page is found; it returns the first match, or null if none.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private FunctionHomeActivity home() throws Exception {
        // launchToHome goes through the launcher; the idle settles the fragments the home adds.
        Activity home = StartProgramTest.launchToHome();
        assertTrue(home instanceof FunctionHomeActivity);
        idle();
        return (FunctionHomeActivity) home;
    }

    private static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it shows, so a dismissed dialog reads as
        // null.
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void consentStoredLauncherOpensHomeWithItsThreeTabs() throws Exception {
        // Consent stored before launch, so no privacy dialog is expected.
        SharedPreferencesUtil.putBoolean("askSpName", CONSENT, true);
        FunctionHomeActivity home = home();
        assertEquals(null, showingDialog());
        // The welcome screen stored the default languages and the volume.
        assertNotNull(SharedPreferencesUtil.getPreferences(app, "askSpName", "sp_translate_model_left"));
        assertNotNull(SharedPreferencesUtil.getPreferences(app, "askSpName", "sp_translate_model_right"));
        // The welcome screen stored 0.9 as the volume; the float comparison needs the tolerance.
        assertEquals(0.9f, SharedPreferencesUtil.getFloat(app, "askSpName", "sp_volume_size", 0f), 0.001f);

        // Tabs map to pages: home is 0, device 1 and me 2.
        ViewPager pager = home.getBinding().layoutInvolved;
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertNotNull("the home tab hosts the function grid",
                find(home.getSupportFragmentManager(), AllFunctionHomeFragment.class));
        // The click switches the page at once, but the Me fragment is looked up only after an
        // idle.
        home.findViewById(R.id.me).performClick();
        assertEquals(2, pager.getCurrentItem());
        idle();
        assertNotNull(find(home.getSupportFragmentManager(), MeFragment.class));
        home.findViewById(R.id.device).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(find(home.getSupportFragmentManager(), DeviceFragment.class));
        home.findViewById(R.id.home).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void firstStartAsksConsentAndCancelClosesTheApp() throws Exception {
        // Nothing stored, so the first launch shows the privacy dialog.
        FunctionHomeActivity home = home();
        Dialog privacy = showingDialog();
        assertNotNull("privacy dialog on first start", privacy);
        // The started intent is read first, and the agreement screen is then built from it to
        // check its title.
        privacy.findViewById(R.id.tvUser).performClick();
        Intent agreement = shadowOf(home).getNextStartedActivity();
        assertEquals(AcUserAgreement.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getBooleanExtra("isUserAgreement", false));
        // Only the prefix is compared; anything after the base URL is not checked.
        assertTrue(agreement.getStringExtra("url").startsWith(ApiUrls.userAgreementUrl));
        AcUserAgreement page = Robolectric.buildActivity(AcUserAgreement.class, agreement).setup().get();
        assertEquals(app.getString(R.string.text_create_user_user_agreement), page.titleView.getText().toString());
        privacy.findViewById(R.id.tvCancel).performClick();
        assertTrue(home.isFinishing());
        // Cancel finishes the home and leaves the consent unstored.
        assertFalse(SharedPreferencesUtil.getBoolean("askSpName", CONSENT, false));
    }

    @Test
    public void consentOkStoresItStartsTheServiceAndTellsTheApp() throws Exception {
        // Granted before launch; the service start checked below follows the OK tap.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FunctionHomeActivity home = home();
        showingDialog().findViewById(R.id.tvOk).performClick();
        assertTrue(SharedPreferencesUtil.getBoolean("askSpName", CONSENT, false));
        assertFalse(home.isFinishing());
        // Scans every broadcast the app sent; a single one with the privacy-policy action is
        // enough.
        boolean told = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            told |= "action_agree_to_user_privacy_policy".equals(i.getAction());
        }
        assertTrue(told);
        // Advances the main looper's clock by 2 seconds, so work posted with a delay runs before
        // the started service is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void eachHomeAndDeviceButtonOpensItsScreen() throws Exception {
        SharedPreferencesUtil.putBoolean("askSpName", CONSENT, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FunctionHomeActivity home = home();
        View grid = find(home.getSupportFragmentManager(), AllFunctionHomeFragment.class).binding.getRoot();
        // Each row pairs a button id with the activity class name its click must start; two
        // buttons open the same dialogue screen.
        Object[][] buttons = {
                {R.id.btnDialogueTranslation, "com.solreto.zx.version1.ui.DialogueTranslationActivity"},
                {R.id.btnOfflineDialogueTranslation, "com.solreto.zx.version1.ui.DialogueTranslationActivity"},
                {R.id.btnChatTranslation, "com.solreto.zx.version1.ui.Ac_TakePhoto"},
                {R.id.btnAI, "com.solreto.solreto_chat.ChatActivity"},
                {R.id.btnVideoTranslation2, "com.solreto.zx.version1.ui.VideoCallHomeActivity"},
                {R.id.clLog, "com.solreto.zx.version1.ui.SolretoIntroduceActivity"},
                {R.id.imageView4, "com.solreto.zx.version1.ui.MyProfileActivity"},
                {R.id.btnTranslationHeadset, "com.solreto.zx.version1.ui.TranslateHeadsetActivity"},
                {R.id.btnTranslationMini, "com.solreto.zx.version1.mini.MiniTranslatorActivity"},
                {R.id.btnTranslationStick, "com.solreto.zx.wastrans.activity.HomeActivity"},
                {R.id.flChinaRecorder, "com.solreto.zx.aiRecorder.ui.RecorderHomeActivity"},
        };
        for (Object[] b : buttons) {
            // getNextStartedActivity consumes the intent it returns, so each row sees only the
            // intent from its own click.
            grid.findViewById((Integer) b[0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertNotNull("button " + app.getResources().getResourceEntryName((Integer) b[0]), started);
            assertEquals(b[1], started.getComponent().getClassName());
        }
        // Nothing is left queued on the application either, so no click started an extra screen
        // through it.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);

        // The device page's fragment is found in the same way, without switching tabs first.
        View device = find(home.getSupportFragmentManager(), DeviceFragment.class).binding.getRoot();
        device.findViewById(R.id.btnGlasses).performClick();
        Intent glasses = shadowOf(home).getNextStartedActivity();
        assertEquals(TranslateHeadsetActivity.class.getName(), glasses.getComponent().getClassName());
        assertEquals(3, glasses.getIntExtra("isType", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void meTabShowsTheAccountsNicknameAndExpiry() throws Exception {
        String phone = "7700" + (System.nanoTime() % 1000000);
        backend.state().answer("v2/getPhoneCaptcha", BackendStandIn.params("countryCode", "44", "phone", phone));
        Map<String, Object> reply = backend.state().answer("v2/registerByPhone", BackendStandIn.params("countryCode", "44",
                "phone", phone, "captcha", backend.state().lastSmsCode("44", phone), "password", "secret1"));
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) reply.get("data");
        long uid = ((Number) data.get("uid")).longValue();
        String token = (String) data.get("token");
        backend.state().answer("v2/updateUserInfo", BackendStandIn.params("uid", "" + uid, "token", token, "nickName", "Ada"));
        // 100 coins are granted before the exchange for plan 11, which must report result 1.
        backend.grantCoins(uid, 100);
        assertEquals(1, backend.state().answer("v2/coins/exchangeSetmealViaCoin",
                BackendStandIn.params("uid", "" + uid, "token", token, "setmealId", "11")).get("result"));
        // Stored before launch, so the app starts signed in as this account.
        LoginModel model = new LoginModel();
        model.setUid((int) uid);
        model.setToken(token);
        SharedPreferencesUtil.putPreferences(app, "askSpName", "askLoginModel", model);
        SharedPreferencesUtil.putBoolean("askSpName", CONSENT, true);

        FunctionHomeActivity home = home();
        home.findViewById(R.id.me).performClick();
        idle();
        MeFragment me = find(home.getSupportFragmentManager(), MeFragment.class);
        String expiry = DateFormatter.formatDate(backend.state().time(uid, "online"));
        // Name and expiry load asynchronously; on failure the message shows both fields and the
        // expected expiry.
        waitFor(() -> "Ada".equals(me.binding.tvName.getText().toString())
                && expiry.equals(me.binding.tvOnlineExpiry.getText().toString()),
                () -> me.binding.tvName.getText() + " / " + me.binding.tvOnlineExpiry.getText() + " (want " + expiry + ")");
        assertEquals(View.VISIBLE, me.binding.onlineExpiryLayout.getVisibility());
        // Laid out on a phone's screen: the expiry and the rows down to Settings are in view.
        java.util.List<String> shown = StartProgramTest.screenText(me.binding.getRoot());
        assertTrue(shown.toString(), shown.contains(expiry) && shown.contains(app.getString(R.string.text_menu_setting)));
        // The user id row reads "ID: " followed by the uid the registration returned.
        assertEquals("ID: " + uid, me.binding.tvUserId.getText().toString());
        // the home's banner request goes out as the account's (uid, then token)
        Map<String, String> banner = backend.state().bannerRequests.get(backend.state().bannerRequests.size() - 1);
        assertEquals("" + uid, banner.get("uid"));
        assertEquals(token, banner.get("token"));
    }
}
