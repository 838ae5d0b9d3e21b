package com.solreto.zx.login;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.newLogin.ForgotEmailActivity;
import com.solreto.zx.login.newLogin.ForgotThreeActivity;
import com.solreto.zx.login.newLogin.ForgotTwoActivity;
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
    private static final String PHONE = "13800138000";
    private final Context ctx = RuntimeEnvironment.getApplication();
    private StandInState backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.shared().state();
        SharedPreferencesUtil.putBoolean("askSpName", "sp_consent_to_privacy_agreement_on_register", true);
        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", null);
    }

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
    private static String toastText() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
        return text == null ? null : text.getText().toString().trim();
    }

    private LoginModel session() {
        return (LoginModel) SharedPreferencesUtil.getPreferences(ctx, "askSpName", "askLoginModel");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Asks for an SMS code on the screen and returns the code the stand-in sent. */
    private String requestSmsCode(Activity a, String phone) throws InterruptedException {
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
        await(() -> session() != null);
        assertTrue(session().getUid() > 0);

        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", null);
        PhoneLoginActivity byPassword = phoneLogin(PHONE);
        type(byPassword, R.id.etPassword, "secret1");
        click(byPassword, R.id.rlLogin);
        await(() -> session() != null);
        assertTrue(byPassword.isFinishing());

        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", null);
        PhoneLoginActivity byCode = phoneLogin(PHONE);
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
        backend.answer("v2/getPhoneCaptcha", BackendStandIn.params("phone", phone, "countryCode", "86"));
        backend.answer("v2/registerByPhone", BackendStandIn.params("phone", phone, "countryCode", "86",
                "password", "secret1", "captcha", backend.lastSmsCode("86", phone)));

        PhoneLoginActivity login = phoneLogin(phone);
        click(login, R.id.tvTabCode);
        String code = requestSmsCode(login, phone);
        type(login, R.id.etCode, code.equals("1111") ? "2222" : "1111");
        click(login, R.id.rlLogin);
        await(() -> "wrong verification code".equals(toastText()));
        assertNull(session());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anEmptyPhoneIsRefusedWithTheScreensMessage() {
        PhoneLoginActivity login = phoneLogin("");
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.rlLogin);
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.register_phone_please_input_phone), toastText());
        assertNull(session());
    }

    @Test
    public void resetAPasswordByEmailThenLogInWithTheNewOne() throws Exception {
        String email = "ann@example.com";
        backend.answer("v2/getEmailCode", BackendStandIn.params("email", email));
        backend.answer("v2/registerByEmail", BackendStandIn.params("email", email, "password", "oldpass1",
                "code", backend.lastEmailCode(email)));

        ForgotEmailActivity forgot = Robolectric.buildActivity(ForgotEmailActivity.class).setup().get();
        type(forgot, R.id.etEmail, email);
        click(forgot, R.id.rlVerifyAccount);
        await(() -> shadowOf(forgot).peekNextStartedActivity() != null && backend.lastEmailCode(email) != null);
        Intent toTwo = shadowOf(forgot).getNextStartedActivity();
        assertEquals(ForgotTwoActivity.class.getName(), toTwo.getComponent().getClassName());

        ForgotTwoActivity two = Robolectric.buildActivity(ForgotTwoActivity.class, toTwo).setup().get();
        ViewGroup boxes = two.findViewById(R.id.verificationCodeInput);
        String code = backend.lastEmailCode(email);
        for (int i = 0; i < boxes.getChildCount(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        await(() -> shadowOf(two).peekNextStartedActivity() != null);
        Intent toThree = shadowOf(two).getNextStartedActivity();
        assertEquals(ForgotThreeActivity.class.getName(), toThree.getComponent().getClassName());

        ForgotThreeActivity three = Robolectric.buildActivity(ForgotThreeActivity.class, toThree).setup().get();
        type(three, R.id.etPassword, "newpass1");
        click(three, R.id.rlReset);
        await(() -> ShadowDialog.getLatestDialog() instanceof dialog.MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> shadowOf(three).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(three).getNextStartedActivity();
        assertEquals(Ac_Login.class.getName(), toLogin.getComponent().getClassName());

        Ac_Login login = Robolectric.buildActivity(Ac_Login.class, toLogin).setup().get();
        assertEquals(email, ((EditText) login.findViewById(R.id.etUsername)).getText().toString());
        type(login, R.id.etPassword, "oldpass1");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.rlLogin);
        await(() -> "wrong account or password".equals(toastText()));
        assertNull(session());
        type(login, R.id.etPassword, "newpass1");
        click(login, R.id.rlLogin);
        await(() -> session() != null);
    }
}
