package com.solreto.zx.version1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.R;
import com.solreto.zx.StartProgramTest;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.ui.ChangeNameActivity;
import com.solreto.zx.version1.ui.ChangePasswordActivity;
import com.solreto.zx.version1.ui.MeInfoActivity;
import com.solreto.zx.version1.ui.MyProfileActivity;
import com.solreto.zx.wastrans.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The Me tab's profile screens against the backend stand-in, logged in as a fresh phone user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Resources and preferences are both reached through the Robolectric application.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private StandInState backend;
    private String phone;

    @Before
    public void logIn() {
        backend = BackendStandIn.shared().state();
        // The modulo keeps the suffix within eight digits: if nanoTime % 89999999 is 12345, the
        // sum is 10012345 and the phone is "13710012345".
        phone = "137" + (10000000 + (int) (System.nanoTime() % 89999999));
        backend.answer("v2/getPhoneCaptcha", BackendStandIn.params("phone", phone, "countryCode", "86"));
        Map<String, Object> reply = backend.answer("v2/registerByPhone", BackendStandIn.params("phone", phone,
                "countryCode", "86", "password", "secret1", "captcha", backend.lastSmsCode("86", phone)));
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) reply.get("data");
        LoginModel session = new LoginModel();
        // The uid comes back as a JSON number, so it is read as Number and narrowed to int.
        session.setUid(((Number) data.get("uid")).intValue());
        session.setToken((String) data.get("token"));
        // Writes the session where the screens read the logged-in user, so no login screen is
        // involved.
        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", session);
    }

    /**
     * Polls for about five seconds: each round runs what is queued on the main looper, checks the
     * condition, and sleeps 20 ms to let background calls post their results.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // A condition still false after the deadline fails the test.
        throw new AssertionError("condition not reached in 5 s");
    }

    @Test
    public void aChangedNicknameShowsOnMeInfo() throws Exception {
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.etName)).setText("Ann Lee");
        change.findViewById(R.id.tv_save).performClick();
        await(change::isFinishing);

        MeInfoActivity info = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        // The nickname is shown in the view with id tvDateType.
        TextView nick = info.findViewById(R.id.tvDateType);
        await(() -> "Ann Lee".equals(nick.getText().toString()));
    }

    @Test
    public void aPasswordOutside6To20IsRefusedAndOneInsideIsSaved() throws Exception {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.etPassword)).setText("abc12");
        ((EditText) change.findViewById(R.id.etPassword2)).setText("abc12");
        change.findViewById(R.id.rlReset).performClick();
        ShadowLooper.idleMainLooper();
        // The too-short password must neither finish the screen nor, by implication, reach the
        // server.
        assertTrue(!change.isFinishing());
        // The refusal is shown as a MessageDialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof dialog.MessageDialog);

        ((EditText) change.findViewById(R.id.etPassword)).setText("abc123");
        ((EditText) change.findViewById(R.id.etPassword2)).setText("abc123");
        change.findViewById(R.id.rlReset).performClick();
        await(change::isFinishing);
        assertEquals(1, backend.answer("v2/login", BackendStandIn.params("uid", phone, "password", "abc123")).get("result"));
    }

    @Test
    public void feedbackWithTextAndEmailReachesTheBackendForTheLoggedInUser() throws Exception {
        // Remembers how many entries existed, so the entry this test adds is read by index and
        // earlier tests' feedback is ignored.
        int before = backend.feedback.size();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etFeed)).setText("The mic cuts out");
        ((EditText) feedback.findViewById(R.id.etEmail)).setText("ann@example.com");
        feedback.findViewById(R.id.rlComplete).performClick();
        await(feedback::isFinishing);
        Map<String, String> sent = backend.feedback.get(before);
        assertEquals("The mic cuts out", sent.get("feedbackContent"));
        assertEquals("ann@example.com", sent.get("contact"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void homeGridOpensMyProfileWithItsRowsLabelled() throws Exception {
        Activity home = StartProgramTest.launchToHome();
        ShadowLooper.idleMainLooper();
        // A dialog appears after launch and is dismissed through its tvOk button before the home
        // grid can be used.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        home.findViewById(R.id.llPlatform).performClick();
        home.findViewById(R.id.selectSure).performClick();
        // imageView4 is the grid item that opens the profile page, which followStart then returns.
        home.findViewById(R.id.imageView4).performClick();
        Activity profile = StartProgramTest.followStart(home);
        assertTrue(profile instanceof MyProfileActivity);
        ShadowLooper.idleMainLooper();

        // screenText collects the visible strings under the decor view, and each expected label is
        // compared with it.
        List<String> shown = StartProgramTest.screenText(profile.getWindow().getDecorView());
        for (int label : new int[]{R.string.title_user_profile, R.string.personal_information, R.string.text_recharge_now,
                R.string.text_purchase_records, R.string.text_redeem_combo, R.string.text_coin_recharge, R.string.text_menu_lang,
                R.string.text_menu_offline_manager, R.string.share, R.string.text_menu_feed, R.string.text_usage_records,
                R.string.text_menu_setting}) {
            // The failure message lists everything found on screen, to show which label is
            // missing.
            assertTrue(ctx.getString(label) + " in " + shown, shown.contains(ctx.getString(label)));
        }
        assertTrue(!shown.contains(ctx.getString(R.string.text_login)));   // logged in: no log-in row
    }
}
