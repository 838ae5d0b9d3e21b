/*
 * Each test gets a newly registered phone account logged in on the device and a fixed amount of
 * free storage, then works through the offline screens as a user would. OfflineManagerActivity
 * leads to the card and download screens, whose asynchronous results are awaited with waitFor and
 * read back from toasts, activity fields, preferences, unpacked files and the backend's records.
 * redeemCard and openDownloads repeat the navigation from the manager screen, and row lays out the
 * download list so a language's row can be clicked. Backend state lasts for the whole JVM, so
 * assertions compare before-and-after counts or per-uid values.
 */
package com.solreto.zx.wastrans.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.region.TimeLimitManager;
import app.translate.FileUtils;
import app.translate.OfflineModelManager;

/**
 * The offline packs through the real screens against the backend stand-in: a time card redeemed on
 * the card screen gives offline time; with it, a language pack (and the shared config) is really
 * downloaded over HTTP and unpacked where the offline engines read it; without it, nothing is
 * downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePacksTest {
    /**
     * Shared by all tests and set once in startBackend.
     */
    private static BackendStandIn backend;
    /**
     * Incremented on every login, so two logins with the same nanoTime remainder still get
     * different phone numbers.
     */
    private static int phones = 0;
    /**
     * The logged-in user's id, used to query that user's offline time in the backend.
     */
    private long uid;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.shared();
    }

    /** A new user registered with the stand-in and logged in on the device. */
    @Before
    public void logIn() {
        // String concatenation, not addition: remainder 12345 with counter 0 gives "77051123450".
        String phone = "77051" + System.nanoTime() % 100000 + (phones++);
        // The captcha request makes the backend store an SMS code, which registration reads back
        // with lastSmsCode.
        backend.state().answer("v2/getPhoneCaptcha", BackendStandIn.params("countryCode", "44", "phone", phone));
        Map<String, Object> reply = backend.state().answer("v2/registerByPhone", BackendStandIn.params("countryCode", "44",
                "phone", phone, "captcha", backend.state().lastSmsCode("44", phone), "password", "secret1"));
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) reply.get("data");
        uid = ((Number) data.get("uid")).longValue();
        LoginModel model = new LoginModel();
        // Narrowed to int because LoginModel takes an int uid.
        model.setUid((int) uid);
        model.setToken((String) data.get("token"));
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", model);
        // a phone with 4 GB free on its data partition
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000);
    }

    /**
     * Up to 400 rounds of main-looper idle and a 20 ms sleep, the 8 s in the message, stopping
     * once the condition holds; a final idle runs anything posted during the last sleep.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in 8 s", condition.getAsBoolean());
    }

    /**
     * Reads the text of the app's custom toast layout; with no toast yet it returns an empty
     * string, so comparisons fail quietly and waitFor keeps polling.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_tv)).getText().toString().trim();
    }

    /** The card screen as the offline manager opens it, with the PIN typed and submitted. */
    private CardExchangeActivity redeemCard(String pin) {
        // Going through the manager screen's card entry gives the card screen the same intent the
        // app builds; the intent's target is checked before the screen is built from it.
        OfflineManagerActivity manager = Robolectric.buildActivity(OfflineManagerActivity.class).setup().get();
        manager.findViewById(R.id.cardPurchaseView).performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(CardExchangeActivity.class.getName(), next.getComponent().getClassName());
        CardExchangeActivity cards = Robolectric.buildActivity(CardExchangeActivity.class, next).setup().get();
        ((EditText) cards.findViewById(R.id.etCode)).setText(pin);
        // Results arrive asynchronously, so callers wait on isFinishing or a toast.
        cards.findViewById(R.id.btnSubmit).performClick();
        return cards;
    }

    private OfflinePurchaseDownloadActivity openDownloads() throws InterruptedException {
        // Same route through the manager screen, this time to the purchase and download list.
        OfflineManagerActivity manager = Robolectric.buildActivity(OfflineManagerActivity.class).setup().get();
        manager.findViewById(R.id.purchaseView).performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(OfflinePurchaseDownloadActivity.class.getName(), next.getComponent().getClassName());
        OfflinePurchaseDownloadActivity downloads = Robolectric.buildActivity(OfflinePurchaseDownloadActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // the list request waits 150 ms
        // The screen has loaded once it has both the user's offline status in latestMode and at
        // least one language in its adapter.
        waitFor(() -> downloads.latestMode != null && downloads.adapter.getItemCount() > 0);
        return downloads;
    }

    /** Lays out the list so its rows exist, then the row of the language. */
    private static View row(OfflinePurchaseDownloadActivity downloads, String flagCode) {
        // A RecyclerView binds rows only after measure and layout; at 1080 by 4000 pixels, a row
        // that does not fit has no view holder and the lookup below returns null.
        RecyclerView list = downloads.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Adapter positions follow langList, so the index of the matching flag code is the row's
        // position.
        for (int i = 0; i < downloads.langList.size(); i++) {
            if (flagCode.equals(((TranslateLanModel) downloads.langList.get(i)).getFlagCode())) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + flagCode);
    }

    @Test
    public void aTimeCardRedeemedOnTheCardScreenGivesOfflineTime() throws Exception {
        // The card is issued for 30 days; the test types it in lower case with spaces, relying on
        // the card screen to accept that form.
        backend.state().offline.issueCard("OFFL1234CARD5678", 30);
        CardExchangeActivity cards = redeemCard("offl 1234 card 5678");
        waitFor(cards::isFinishing);
        // Success closes the card screen with RESULT_OK and the success toast.
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        assertEquals(cards.getString(R.string.text_offline_pin_exchange_success), toast());
        // The end must lie beyond now plus 29 days (2,505,600,000 ms, computed in long), a day's
        // slack on the 30-day card.
        assertTrue(backend.state().time(uid, "offline") > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
        // The device-side TimeLimitManager must see the time as valid too, not only the backend.
        assertTrue(TimeLimitManager.getInstance().isOfflineTimeValid());

        // the same card again: refused, no more time
        long end = backend.state().time(uid, "offline");
        CardExchangeActivity again = redeemCard("OFFL1234CARD5678");
        String redeemed = again.getString(R.string.text_offline_pin_exchange_redeemed);
        waitFor(() -> redeemed.equals(toast()));
        // A refused card keeps the screen open for another try.
        assertFalse(again.isFinishing());
        assertEquals(end, backend.state().time(uid, "offline"));
    }

    @Test
    public void unknownAndIncompletePinsGiveNoTime() throws Exception {
        // A 16-character PIN the backend never issued gets the non-existent toast and keeps the
        // screen open.
        CardExchangeActivity cards = redeemCard("NOSUCHCARD000000");
        String unknown = cards.getString(R.string.text_offline_pin_exchange_non_existent);
        waitFor(() -> unknown.equals(toast()));
        assertFalse(cards.isFinishing());

        // A six-character PIN brings up the hint dialog, and the user's offline time in the
        // backend stays 0.
        CardExchangeActivity incomplete = redeemCard("ABC123");
        assertNotNull(incomplete.pinHintDialog);
        assertTrue(incomplete.pinHintDialog.isShowing());
        assertEquals(0, backend.state().time(uid, "offline"));
    }

    @Test
    public void withOfflineTimeALanguagePackIsDownloadedAndUnpacked() throws Exception {
        backend.state().offline.issueCard("PACK0000TIME0001", 30);
        CardExchangeActivity cards = redeemCard("PACK0000TIME0001");
        waitFor(cards::isFinishing);
        // Reports are counted before the download, so the one this download adds is found at that
        // index.
        int reports = backend.state().offline.downloadReports.size();

        OfflinePurchaseDownloadActivity downloads = openDownloads();
        // Status 1 here after redeeming, against 0 in the test without time, separates the two
        // download paths.
        assertEquals(1, downloads.latestMode.getStatus());
        // Clicking the row's download area opens downloadDialog, whose own download button starts
        // the transfer.
        row(downloads, "en").findViewById(R.id.rlDownload).performClick();
        Dialog dialog = downloads.downloadDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvDownload).performClick();

        String done = downloads.getString(R.string.text_offline_download_success);
        // Once the success toast shows, the dialog must be closed and total progress at 100.
        waitFor(() -> done.equals(toast()));
        assertFalse(dialog.isShowing());
        assertEquals(100, downloads.totalProgress);
        // unpacked where the recogniser and the translation/TTS engines read them
        assertTrue(new File(FileUtils.getOfflineDir(), "esr/mlp.bin").length() > 0);
        // The shared config's recogniser file and the English translation and speech files must be
        // non-empty under the offline directory, and the downloaded zip must be gone.
        assertTrue(new File(FileUtils.getOfflineDir(), "itrans/en.bin").length() > 0);
        assertTrue(new File(FileUtils.getOfflineDir(), "xtts30/en.bin").length() > 0);
        assertFalse(new File(FileUtils.getDownloadZipPath("en")).exists());
        // Unpacking sets one flag for the shared config and one per language, with the same new_1
        // names the switch test writes directly.
        assertTrue(SharedPreferencesUtil.getBoolean("askSpName", "sp_offline_unzip_success_new_1_config", false));
        assertTrue(SharedPreferencesUtil.getBoolean("askSpName", "sp_offline_unzip_success_new_1_en", false));
        // With a pack unpacked, OfflineModelManager reports offline as ready.
        assertTrue(OfflineModelManager.getInstance().isOfflineReady());
        // The report reaches the backend asynchronously, so its arrival is awaited before its
        // langCode is read.
        waitFor(() -> backend.state().offline.downloadReports.size() == reports + 1);
        assertEquals("en", backend.state().offline.downloadReports.get(reports).get("langCode"));
    }

    @Test
    public void withoutOfflineTimeNothingIsDownloaded() throws Exception {
        OfflinePurchaseDownloadActivity downloads = openDownloads();
        // Status 0, since this fresh account has no offline time.
        assertEquals(0, downloads.latestMode.getStatus());
        // Without time the row opens no download dialog; an alert with the purchase message shows
        // instead and no pack flag is set.
        row(downloads, "zh").findViewById(R.id.rlDownload).performClick();
        assertNull(downloads.downloadDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(downloads.getString(R.string.text_offline_purchase_dialog_content),
                shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(SharedPreferencesUtil.getBoolean("askSpName", "sp_offline_unzip_success_new_1_zh", false));
    }

    @Test
    public void anOfflineLanguageWithoutItsPackOpensTheDownloads() {
        // Both sides get a bare English model with no unpacked pack, so choosing a language must
        // send the user to the downloads.
        TranslateLanModel en = new TranslateLanModel();
        en.setFlagCode("en");
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "sp_translate_model_left", en);
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "sp_translate_model_right", en);
        // isLeft says which side is being picked.
        SelectOfflineLangActivity select = Robolectric.buildActivity(SelectOfflineLangActivity.class,
                new Intent().putExtra("isLeft", true)).setup().get();
        RecyclerView list = select.mainRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Laid out like row so position 0 has a view holder to click.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(OfflinePurchaseDownloadActivity.class.getName(), next.getComponent().getClassName());
        // The select screen stays open under the download screen.
        assertFalse(select.isFinishing());
    }

    @Test
    public void theOfflineSwitchTurnsOnOnlyWithTwoLanguagePacks() throws Exception {
        // With no packs the switch sends the user to the download screen and leaves offline mode
        // off.
        OfflineManagerActivity manager = Robolectric.buildActivity(OfflineManagerActivity.class).setup().get();
        manager.findViewById(R.id.ivOfflineSwitch).performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(OfflinePurchaseDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferencesUtil.getBoolean("askSpName", "sp_use_offline_engine", false));

        for (String code : new String[]{"en", "zh"}) {
            // Marks English and Chinese as unpacked, giving the switch the two packs it needs.
            SharedPreferencesUtil.putBoolean("askSpName", "sp_offline_unzip_success_new_1_" + code, true);
        }
        TranslateLanModel en = new TranslateLanModel();
        // Left is English, which has a pack; right is Japanese, which has none.
        en.setId(1);
        en.setFlagCode("en");
        TranslateLanModel ja = new TranslateLanModel();
        ja.setFlagCode("ja");
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "sp_translate_model_left", en);
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "sp_translate_model_right", ja);
        Thread.sleep(750);   // taps closer than 700 ms are ignored
        manager.findViewById(R.id.ivOfflineSwitch).performClick();
        assertNull(shadowOf(manager).getNextStartedActivity());
        // This time no screen starts and offline mode is saved as on.
        assertTrue(SharedPreferencesUtil.getBoolean("askSpName", "sp_use_offline_engine", false));
        // a side without a downloaded pack gets the other downloaded language
        TranslateLanModel right = (TranslateLanModel) SharedPreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "askSpName", "sp_translate_model_right");
        assertEquals("zh", right.getFlagCode());
    }

    @Test
    public void theGuideOpensFromTheInstructionsAndTurnsItsTips() throws Exception {
        // Tapping the instructions screen's animation opens the guide.
        OfflineInstructionsActivity hub = Robolectric.buildActivity(OfflineInstructionsActivity.class).setup().get();
        hub.findViewById(R.id.gifView).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(OfflineGuideActivity.class.getName(), next.getComponent().getClassName());
        OfflineGuideActivity guide = Robolectric.buildActivity(OfflineGuideActivity.class, next).setup().get();
        android.widget.ImageView picture = guide.findViewById(R.id.ivGift);
        // Waits until Glide has loaded the animated picture into the ImageView.
        waitFor(() -> picture.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
        // Advances the main-looper clock by 7.5 s so the guide's timed change of tip runs; the
        // content must then be the second tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        assertEquals(guide.getString(R.string.text_offline_guide_two), ((TextView) guide.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aFailedDownloadLeavesNoFileBehind() throws Exception {
        // A file the backend does not serve, to be saved at the zip path the app uses for that
        // language code.
        String path = FileUtils.getDownloadZipPath("missing");
        // The future takes whichever callback fires first; get waits at most 5 s and throws
        // TimeoutException if none does.
        java.util.concurrent.CompletableFuture<String> outcome = new java.util.concurrent.CompletableFuture<>();
        network.download.DownloadManager.getInstance().download(backend.baseUrl() + "offline/files/missing.zip", path, "missing",
                new network.download.DownloadManager.DownloadListener() {
                    public void onDownloadSuccess(String filePath, String tag) { outcome.complete("success"); }
                    public void onFailed(String filePath, String tag) { outcome.complete("failed " + tag); }
                    public void onProgress(int progress, String filePath, String tag) { }
                    public void onCancelled(String filePath, String tag) { outcome.complete("cancelled"); }
                });
        // onFailed passes the tag, so the outcome must read "failed missing".
        assertEquals("failed missing", outcome.get(5, java.util.concurrent.TimeUnit.SECONDS));
        // Neither the target file nor its ".part" companion may remain after the failure.
        assertFalse(new File(path).exists());
        assertFalse(new File(path + ".part").exists());
    }
}
