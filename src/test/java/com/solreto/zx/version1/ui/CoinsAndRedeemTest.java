/*
 * Runs the coin, redeem, recharge, records and membership screens in Robolectric against
 * BackendStandIn.shared(). logIn gives each test a freshly registered user and stores its uid and
 * token as the app's login model, so the screens' requests go out as that user. Tests grant coins
 * or call backend.state().answer directly to set up data. waitFor then polls, running the main
 * looper, until a screen shows what was set up. Assertions read both the views and
 * backend.state(), so each result is checked on the screen and on the backend side.
 */
package com.solreto.zx.version1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Coins, redeem and records through the real screens against the backend stand-in: time comes only
 * from coins a test granted, payments answer unpaid, the records screens list the stand-in's records.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsAndRedeemTest {
    /**
     * Shared by all tests of the class. Each test registers its own user, so coins, time and
     * records left by an earlier test never reach the counts asserted here.
     */
    private static BackendStandIn backend;
    /**
     * Static counter appended to each phone, so two registrations that land on the same nanoTime
     * remainder still get different numbers.
     */
    private static int phones = 0;
    private long uid;
    private String token;

    /** Started before any application of this class, so the app's URL holders point at it. */
    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.shared();
    }

    /** A new user registered with the stand-in and logged in on the device. */
    @Before
    public void logIn() {
        // Concatenation runs left to right: a nanoTime remainder of 12345 with phones at 0 gives
        // "77009" + "12345" + "0" = "77009123450". A remainder with leading zeros is shorter, so
        // phone lengths vary.
        String phone = "77009" + System.nanoTime() % 100000 + (phones++);
        // The captcha is requested first so the backend has an SMS code, read back through
        // lastSmsCode, to accept at registration.
        backend.state().answer("v2/getPhoneCaptcha", BackendStandIn.params("countryCode", "44", "phone", phone));
        Map<String, Object> reply = backend.state().answer("v2/registerByPhone", BackendStandIn.params("countryCode", "44",
                "phone", phone, "captcha", backend.state().lastSmsCode("44", phone), "password", "secret1"));
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) reply.get("data");
        // The reply nests uid and token under "data"; uid arrives as some Number and is widened or
        // narrowed to long here.
        uid = ((Number) data.get("uid")).longValue();
        token = (String) data.get("token");
        LoginModel model = new LoginModel();
        // LoginModel takes an int uid, so the cast relies on the backend's uids fitting in an int.
        model.setUid((int) uid);
        model.setToken(token);
        // Saving the model under askLoginModel in askSpName is what the screens read as the
        // logged-in user.
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", model);
    }

    /**
     * Polls up to 250 times with 20 ms sleeps (about 5 s), idling the main looper each round so
     * callbacks from network threads run. A last idle and assert fail the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in 5 s", condition.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void grantedCoinsRedeemAnOnlinePackageAndRedeemShowsTheTime() throws Exception {
        backend.grantCoins(uid, 100);
        RedeemOnlineActivity online = Robolectric.buildActivity(RedeemOnlineActivity.class).setup().get();
        // Waits for rechargeMode to be loaded as well as the balance of 100, so the screen's
        // start-up requests have both answered before the redeem click.
        waitFor(() -> online.rechargeMode != null && text(online, R.id.tvCoins).equals("100"));

        online.findViewById(R.id.rlRedeem).performClick();
        assertTrue(online.redeemHelper.dialog.isShowing());
        online.redeemHelper.redeemButton.performClick();
        // The online package costs all 100 granted coins. The shown balance reaching "0" marks the
        // redemption as done, after which the backend's online time must end after now.
        waitFor(() -> text(online, R.id.tvCoins).equals("0"));
        assertEquals(0, backend.state().coins(uid));
        assertTrue(backend.state().time(uid, "online") > System.currentTimeMillis());

        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        String maturity = redeem.getString(R.string.text_translation_time_maturity);
        // RedeemActivity's name line ends with the maturity text once it has read the time just
        // bought; the wait is for that suffix.
        waitFor(() -> redeem.binding.tvName.getText().toString().endsWith(maturity));
    }

    @Test
    public void theOfflineAndAiChatScreensRedeemTheirOwnPackages() throws Exception {
        backend.grantCoins(uid, 1000);
        for (Class<? extends Activity> kind : java.util.List.of(RedeemOfflineActivity.class, RedeemAiChatActivity.class)) {
            Activity screen = Robolectric.buildActivity(kind).setup().get();
            // The balance is read per screen because the first redemption lowers it before the
            // second screen opens.
            long before = backend.state().coins(uid);
            waitFor(() -> text(screen, R.id.tvCoins).equals(String.valueOf(before)));
            screen.findViewById(R.id.rlRedeem).performClick();
            (screen instanceof RedeemOnlineActivity ? ((RedeemOnlineActivity) screen).redeemHelper
                    : ((RedeemRecorderActivity) screen).redeemHelper).redeemButton.performClick();
            // Each redemption is detected by the backend balance dropping below what it was before
            // that screen's click.
            waitFor(() -> backend.state().coins(uid) < before);
        }
        // Only the offline and chatai packages were redeemed, so online time must still be 0;
        // chatai time is only checked to be non-zero.
        assertTrue(backend.state().time(uid, "offline") > System.currentTimeMillis());
        assertTrue(backend.state().time(uid, "chatai") > 0);
        assertEquals(0, backend.state().time(uid, "online"));
    }

    @Test
    public void aUserWithoutCoinsIsSentToRecharge() throws Exception {
        RedeemOnlineActivity online = Robolectric.buildActivity(RedeemOnlineActivity.class).setup().get();
        waitFor(() -> online.rechargeMode != null);

        // With no coins granted, the redeem click must open the hint dialog instead of the redeem
        // dialog. The hint's confirm starts RechargeCoinActivity, and no time is granted.
        online.findViewById(R.id.rlRedeem).performClick();
        assertFalse(online.redeemHelper.dialog.isShowing());
        assertTrue(online.hintDialog.isShowing());
        online.hintDialog.getConfirmView().performClick();
        Intent next = shadowOf(online).getNextStartedActivity();
        assertEquals(RechargeCoinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, backend.state().time(uid, "online"));
    }

    @Test
    public void paymentsThroughEveryChannelLeaveTheBalanceUnchanged() throws Exception {
        backend.grantCoins(uid, 7);
        RechargeCoinActivity recharge = Robolectric.buildActivity(RechargeCoinActivity.class).setup().get();
        waitFor(() -> text(recharge, R.id.tvCoins).equals("7"));
        // Records how many payment attempts exist already, so each channel can be shown to add
        // exactly one.
        int attempts = backend.state().paymentAttempts.size();

        // Each channel is picked in the payment sheet and committed. The backend answers unpaid,
        // so only the attempt count moves and the balance stays 7.
        for (int channel : new int[]{R.id.layout_pay_alipay, R.id.layout_pay_wechat}) {
            recharge.findViewById(R.id.rlRecharge).performClick();
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            sheet.findViewById(channel).performClick();
            sheet.findViewById(R.id.btn_commit).performClick();
            // A final copy of the incremented count is taken for the lambda, since attempts
            // changes on every round.
            int expected = ++attempts;
            waitFor(() -> backend.state().paymentAttempts.size() == expected);
        }
        // Google Play: no Play service here, so no product details and no purchase flow.
        recharge.findViewById(R.id.rlRecharge).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_pay_google).performClick();
        sheet.findViewById(R.id.btn_commit).performClick();

        // With no Play service nothing is sent for Google Play, so a single idle is enough before
        // checking that both the backend and the screen still show 7.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, backend.state().coins(uid));
        assertEquals("7", text(recharge, R.id.tvCoins));
    }

    @Test
    public void recordsScreensListTheStandInsRecords() throws Exception {
        VideoCallRecordActivity none = Robolectric.buildActivity(VideoCallRecordActivity.class).setup().get();
        // Before any spending, the video call records screen must show its empty view with the
        // empty-record text.
        waitFor(() -> none.binding.emptyView.getVisibility() == android.view.View.VISIBLE);
        assertEquals(none.getString(R.string.text_translate_record_is_empty), ((TextView) none.binding.emptyView).getText().toString());
        backend.grantCoins(uid, 80);
        Map<String, Object> redeemed = backend.state().answer("v2/coins/exchangeSetmealViaCoin",
                BackendStandIn.params("uid", "" + uid, "token", token, "setmealId", "41"));
        // Package 41 is redeemed through the backend directly, not through a screen. A "result" of
        // 1 is what the assertion requires, and this redemption is the 80-coin entry the history
        // screen lists.
        assertEquals(1, redeemed.get("result"));
        // The videoCharging call creates the record that the video call and usage screens list
        // below.
        backend.state().answer("v2/coins/videoCharging", BackendStandIn.params("uid", "" + uid, "token", token));

        PurchaseCoinHistoryActivity history = Robolectric.buildActivity(PurchaseCoinHistoryActivity.class).setup().get();
        RecyclerView historyList = history.binding.recyclerView;
        // Waits for the history to load, then expects exactly one entry, named for the 60-minute
        // video call package.
        waitFor(() -> history.getCurrentHistory() != null);
        assertEquals(1, history.getCurrentHistory().getList().size());
        assertEquals("Video call 60 minutes", history.getCurrentHistory().getList().get(0).getName());
        assertNotNull(historyList.getAdapter());
        // the list lies inside the refresh layout, on the screen below the titled bar
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        historyList.getLocationInWindow(at);
        // The list must have rows and sit higher in the window than the decor view's height, so it
        // is placed on screen and not pushed below it.
        assertTrue(historyList.getChildCount() > 0 && at[1] < history.getWindow().getDecorView().getHeight());
        assertEquals(history.getString(R.string.text_history), history.binding.tvTitle.getText().toString());
        // the 80 coins spent read "-80" in the "reduce" colour
        TextView money = row(historyList, R.id.tvMoney);
        assertEquals("-80", money.getText().toString());
        // The spent amount shows as "-80", in the colour resource for reductions.
        assertEquals(history.getColor(R.color.color_purchase_history_symbol_reduce), money.getCurrentTextColor());

        VideoCallRecordActivity calls = Robolectric.buildActivity(VideoCallRecordActivity.class).setup().get();
        // The single call record's second text view must equal the time carried by the activity's
        // history item.
        waitFor(() -> calls.getHistoryList().size() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Video call 60 minutes", row(calls.binding.recyclerView, R.id.tv1).getText().toString());
        assertEquals(calls.getHistoryList().get(0).getTime(), row(calls.binding.recyclerView, R.id.tv2).getText().toString());
        assertEquals(android.view.View.GONE, calls.binding.emptyView.getVisibility());

        UsageRecordsActivity usage = Robolectric.buildActivity(UsageRecordsActivity.class).setup().get();
        waitFor(() -> usage.binding.recyclerData.getAdapter() != null
                && usage.binding.recyclerData.getAdapter().getItemCount() >= 1);
        assertEquals(android.view.View.GONE, usage.binding.emptyView.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The usage row shows the sign and the amount in separate views.
        assertEquals("-", row(usage.binding.recyclerData, R.id.tvMoneySymbol).getText().toString());
        assertEquals("1", row(usage.binding.recyclerData, R.id.tvMoney).getText().toString());
    }

    private static TextView row(RecyclerView list, int view) {
        // Reads a view from the row at adapter position 0. findViewHolderForAdapterPosition has no
        // holder for a row not yet laid out, so callers idle the looper first.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(view);
    }

    @Test
    public void anUnknownMembershipCodeGrantsNoTime() throws Exception {
        // A connected headset is set in the static HeadsetConnectModel before the membership
        // screen opens; the finally block clears it so later tests don't start connected.
        com.solreto.zx.version1.model.HeadsetConnectModel.Companion.setConnectedDevice(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:11:22:33"));
        try {
            HeadsetMembershipActivity membership = Robolectric.buildActivity(HeadsetMembershipActivity.class).setup().get();
            membership.binding.codeInput.setText("ABCD1234EFGH5678");
            membership.findViewById(R.id.rlConfirm).performClick();
            String refused = membership.getString(R.string.text_headset_vip_exchange_activation_error_one);
            // The refusal appears as a custom toast, so its text is read from toast_tv and trimmed
            // before it is compared.
            waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && refused.equals(((TextView)
                    org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString().trim()));
            // After the refusal the screen stays open and the user still has no online time.
            assertFalse(membership.isFinishing());
            assertEquals(0, backend.state().time(uid, "online"));
        } finally {
            com.solreto.zx.version1.model.HeadsetConnectModel.Companion.setConnectedDevice(null);
        }
    }
}
