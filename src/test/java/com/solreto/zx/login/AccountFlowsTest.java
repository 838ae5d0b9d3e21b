/*
 * Runs registration, log-in and password reset by typing into and clicking the real screens under
 * Robolectric, with BackendStandIn's state both answering requests and exposing the SMS and e-mail
 * codes it sent. Flows are chained with next(), which waits for the intent a screen starts and
 * builds the screen it names, so one activity follows the other as on a device. Success is judged
 * by the LoginModel saved under "askSpName"/"askLoginModel", and refusals by the latest toast's
 * text or dialog. Before each test the session is cleared, so every wait for session() != null
 * waits for that test's own log-in.
 */
package com.solreto.zx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.backend.TestAccounts;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.newLogin.ForgotEmailActivity;
import com.solreto.zx.login.newLogin.RegisterByEmailActivity;
import com.solreto.zx.login.newLogin.RegisterOneActivity;
import com.solreto.zx.login.newLogin.RegisterTwoActivity;
import com.solreto.zx.login.newLogin.ForgotThreeActivity;
import com.solreto.zx.login.newLogin.ForgotTwoActivity;
import com.solreto.zx.login.ui.Ac_CountryCodeSelect;
import com.solreto.zx.login.ui.Ac_Login;
import com.solreto.zx.login.ui.Ac_PhoneRegister;
import com.solreto.zx.login.ui.PhoneLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Accounts through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest {
    /**
     * The phone used by the registration test; the SMS codes for it are read under country code
     * "86".
     */
    private static final String PHONE = "13800138000";
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Used to create accounts directly with answer(...) without screens, and to read the codes
     * BackendStandIn sent.
     */
    private StandInState backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.shared().state();
        // The consent flag is set and the session cleared before any screen is built, so every
        // test starts logged out.
        SharedPreferencesUtil.putBoolean("askSpName", "sp_consent_to_privacy_agreement_on_register", true);
        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", null);
    }

    /**
     * Idles the main looper and checks the condition about every 20 ms until a 5000 ms deadline,
     * which is roughly 250 rounds, then fails with an AssertionError.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in 5 s");
    }

    /** The text of the app's latest toast (ToastUtils' own layout). */
    static String toastText() {
        // Returns null when no toast was shown or the toast has no custom view; the text is
        // trimmed before callers compare it.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
        return text == null ? null : text.getText().toString().trim();
    }

    private static LoginModel session() {
        return (LoginModel) SharedPreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel");
    }

    /** A log-in keeps its session, never the password it was typed with. */
    private void assertNoStoredPassword() {
        // Reads the raw preferences file, so any value under "askLoginModelPsd" fails the check,
        // whatever its content.
        assertFalse(ctx.getSharedPreferences("askSpName", Context.MODE_PRIVATE).contains("askLoginModelPsd"));
    }

    /** Types a code into a code screen's boxes, one digit a box. */
    static void enterCode(Activity a, String code) {
        ViewGroup boxes = a.findViewById(R.id.verificationCodeInput);
        // One character per box, in box order; the code needs at least as many characters as there
        // are boxes, or substring throws.
        for (int i = 0; i < boxes.getChildCount(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
    }

    /** Waits for the screen that `from` opens, checks that it is `screen` and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // Peeks first so nothing is consumed while waiting; getNextStartedActivity then consumes
        // the intent, so a later call to next on the same screen sees the next intent.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Closes the success message that the button with this id brings up. */
    private static void confirmSuccess(Activity a, int button) throws InterruptedException {
        click(a, button);
        // Waits until a MessageDialog is showing and dismisses it before callers go on to
        // next(...) for the following screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof dialog.MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Sets the new password on the ForgotThreeActivity that `two` opens and goes on to the log-in it leads to. */
    static Ac_Login resetPassword(ForgotTwoActivity two, String password) throws InterruptedException {
        // The new password is typed on the reset screen, confirmed, and the log-in screen it
        // starts is returned.
        ForgotThreeActivity three = next(two, ForgotThreeActivity.class);
        type(three, R.id.etPassword, password);
        confirmSuccess(three, R.id.rlReset);
        return next(three, Ac_Login.class);
    }

    /** Logs in on Ac_Login with the account shown and this password, and waits for the session. */
    static void logIn(Ac_Login login, String password) throws InterruptedException {
        type(login, R.id.etPassword, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.rlLogin);
        // Waits for the saved session, the only sign here that the log-in reached BackendStandIn
        // and succeeded.
        await(() -> session() != null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Asks for an SMS code on the screen and returns the code the stand-in sent. */
    private String requestSmsCode(Activity a, String phone) throws InterruptedException {
        // The last code before the request is kept so the wait ends only when a different, new
        // code has been sent; for example, with "1234" before, the loop runs until the stored code
        // is something other than "1234".
        String before = backend.lastSmsCode("86", phone);
        click(a, R.id.tvGetCode);
        await(() -> backend.lastSmsCode("86", phone) != null && !backend.lastSmsCode("86", phone).equals(before));
        return backend.lastSmsCode("86", phone);
    }

    private PhoneLoginActivity phoneLogin(String phone) {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(login, R.id.etPhone, phone);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        return login;
    }

    @Test
    public void registerByPhoneThenLogInByPasswordAndByCode() throws Exception {
        Ac_PhoneRegister register = Robolectric.buildActivity(Ac_PhoneRegister.class).setup().get();
        type(register, R.id.etPhone, PHONE);
        String code = requestSmsCode(register, PHONE);
        type(register, R.id.etCode, code);
        type(register, R.id.etPassword, "secret1");
        type(register, R.id.etConfirmPassword, "secret1");
        click(register, R.id.rlRegister);
        // Registration alone must leave a saved session with a positive uid.
        await(() -> session() != null);
        assertTrue(session().getUid() > 0);

        // The session is cleared between log-ins so each wait sees the new log-in, not the
        // previous one.
        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", null);
        PhoneLoginActivity byPassword = phoneLogin(PHONE);
        type(byPassword, R.id.etPassword, "secret1");
        click(byPassword, R.id.rlLogin);
        await(() -> session() != null);
        assertTrue(byPassword.isFinishing());
        // A password log-in must close the screen and store no password.
        assertNoStoredPassword();

        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", null);
        PhoneLoginActivity byCode = phoneLogin(PHONE);
        // Switches the screen to the code tab before asking for an SMS code.
        click(byCode, R.id.tvTabCode);
        type(byCode, R.id.etCode, requestSmsCode(byCode, PHONE));
        click(byCode, R.id.rlLogin);
        await(() -> session() != null);
        assertNotNull(session().getToken());
        assertTrue(byCode.isFinishing());
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        String phone = "13900139000";
        // The account is created directly through BackendStandIn's state: a captcha is requested,
        // then used to register, without any screen.
        backend.answer("v2/getPhoneCaptcha", BackendStandIn.params("phone", phone, "countryCode", "86"));
        backend.answer("v2/registerByPhone", BackendStandIn.params("phone", phone, "countryCode", "86",
                "password", "secret1", "captcha", backend.lastSmsCode("86", phone)));

        PhoneLoginActivity login = phoneLogin(phone);
        click(login, R.id.tvTabCode);
        String code = requestSmsCode(login, phone);
        // Types a code sure to differ from the one sent: "2222" if the sent code is "1111",
        // otherwise "1111".
        type(login, R.id.etCode, code.equals("1111") ? "2222" : "1111");
        click(login, R.id.rlLogin);
        // The refusal shows as this toast; the session must stay empty and the screen must stay
        // open.
        await(() -> "wrong verification code".equals(toastText()));
        assertNull(session());
        assertTrue(!login.isFinishing());
    }

    /** A United Kingdom number, its country picked from the country list, logs in by password. */
    @Test
    public void aForeignNumberLogsInAfterItsCountryIsPicked() throws Exception {
        String phone = "7700900123";
        // The account exists under country code "44", so the log-in only works once that country
        // is picked.
        TestAccounts.register("44", phone);

        PhoneLoginActivity login = phoneLogin(phone);
        click(login, R.id.llCountryCode);
        Ac_CountryCodeSelect picker = next(login, Ac_CountryCodeSelect.class);
        type(picker, R.id.etSearch, "United Kingdom");
        ((ListView) picker.findViewById(R.id.lvCountry)).performItemClick(null, 0, 0);
        // Robolectric does not return the picker's result by itself, so its result code and intent
        // are handed to the log-in screen by hand.
        shadowOf(login).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("44", ((TextView) login.findViewById(R.id.tvCountryCode)).getText().toString());
        type(login, R.id.etPassword, "pw123456");
        click(login, R.id.rlLogin);
        // Checked right after the click: the number must pass the screen's phone check for the
        // picked country before the wait for the session.
        assertNotEquals(login.getString(R.string.register_phone_phone_invalid), toastText());
        await(() -> session() != null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEmptyPhoneIsRefusedWithTheScreensMessage() {
        PhoneLoginActivity login = phoneLogin("");
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.rlLogin);
        // Idles so the toast posted by the click is shown before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.register_phone_please_input_phone), toastText());
        assertNull(session());
    }

    @Test
    public void resetAPasswordByEmailThenLogInWithTheNewOne() throws Exception {
        String email = "ann@example.com";
        // The e-mail account is created directly through BackendStandIn's state with the old
        // password.
        backend.answer("v2/getEmailCode", BackendStandIn.params("email", email));
        backend.answer("v2/registerByEmail", BackendStandIn.params("email", email, "password", "oldpass1",
                "code", backend.lastEmailCode(email)));

        ForgotEmailActivity forgot = Robolectric.buildActivity(ForgotEmailActivity.class).setup().get();
        type(forgot, R.id.etEmail, email);
        click(forgot, R.id.rlVerifyAccount);
        ForgotTwoActivity two = next(forgot, ForgotTwoActivity.class);
        // The code is sent asynchronously, so the test waits until BackendStandIn has one for this
        // e-mail.
        await(() -> backend.lastEmailCode(email) != null);
        enterCode(two, backend.lastEmailCode(email));

        Ac_Login login = resetPassword(two, "newpass1");
        // After the reset the log-in screen must already hold the e-mail as the account.
        assertEquals(email, ((EditText) login.findViewById(R.id.etUsername)).getText().toString());
        type(login, R.id.etPassword, "oldpass1");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.rlLogin);
        // The old password must now be refused with this toast and leave no session; the new one
        // then logs in.
        await(() -> "wrong account or password".equals(toastText()));
        assertNull(session());
        logIn(login, "newpass1");
    }

    /** Ac_Login's "New user": an e-mail, the mailed code, a password; then a log-in with them, and the same e-mail refused. */
    @Test
    public void registerByEmailWithTheMailedCodeThenLogIn() throws Exception {
        String email = "bea@example.com";
        Ac_Login start = Robolectric.buildActivity(Ac_Login.class).setup().get();
        // The code screen is reached through the "New user" path, and the mailed code is read from
        // BackendStandIn.
        RegisterOneActivity one = next(openRegisterByEmail(start, email), RegisterOneActivity.class);
        enterCode(one, backend.lastEmailCode(email));
        RegisterTwoActivity two = next(one, RegisterTwoActivity.class);
        type(two, R.id.etPassword, "secret12");
        confirmSuccess(two, R.id.rlNext);
        // Finishing the password screen must leave a saved session and no stored password.
        await(two::isFinishing);
        assertNotNull(session());
        assertNoStoredPassword();

        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", null);
        Ac_Login login = Robolectric.buildActivity(Ac_Login.class).setup().get();
        type(login, R.id.etUsername, email);
        logIn(login, "secret12");
        assertNoStoredPassword();

        // A second registration with the same e-mail must show the "already registered"
        // ConfirmDialog and start no further screen.
        RegisterByEmailActivity again = openRegisterByEmail(Robolectric.buildActivity(Ac_Login.class).setup().get(), email);
        await(() -> ShadowDialog.getLatestDialog() instanceof dialog.ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(again.getString(R.string.text_account_already_dialog_emial_content),
                ((dialog.ConfirmDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    /** Ac_Login's "New user", then the e-mail typed, the terms accepted and "create" tapped. */
    private static RegisterByEmailActivity openRegisterByEmail(Ac_Login login, String email) throws InterruptedException {
        // "New user" on the log-in screen opens the e-mail registration screen, taken with next();
        // the checkbox is ticked before "create" is pressed.
        click(login, R.id.rlNewUser);
        RegisterByEmailActivity register = next(login, RegisterByEmailActivity.class);
        type(register, R.id.etAccount, email);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.rlCreate);
        return register;
    }
}
