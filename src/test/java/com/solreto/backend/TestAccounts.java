/*
 * Helpers that create accounts directly on BackendStandIn's state and drive Robolectric's main
 * looper while a test waits. register runs the two-step phone sign-up, first asking for a code and
 * then registering with it, and turns the reply into a LoginModel. signIn also stores that model
 * where the app reads it. buyWithCoins credits coins and exchanges them through the endpoint the
 * app uses. await polls while replies arrive on other threads and post their callbacks to the main
 * looper.
 */
package com.solreto.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.login.model.LoginModel;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test support: users registered by phone on the shared backend stand-in, and waiting on the main looper. */
public final class TestAccounts {
    private TestAccounts() {
    }

    /** Registers the phone with the SMS code the stand-in sent to it; the session is returned, not stored. */
    @SuppressWarnings("unchecked")
    public static LoginModel register(String countryCode, String phone) {
        StandInState state = BackendStandIn.shared().state();
        state.answer("v2/getPhoneCaptcha", BackendStandIn.params("countryCode", countryCode, "phone", phone));
        // The two answer calls must run in this order, because lastSmsCode returns the code the
        // captcha call has just recorded for this phone. The reply's "data" map holds the new uid
        // and the token; the uid is read as a Number, so any integer width works.
        Map<String, Object> data = (Map<String, Object>) state.answer("v2/registerByPhone", BackendStandIn.params("countryCode",
                countryCode, "phone", phone, "password", "pw123456", "captcha", state.lastSmsCode(countryCode, phone))).get("data");
        LoginModel login = new LoginModel();
        login.setUid(((Number) data.get("uid")).intValue());
        login.setToken((String) data.get("token"));
        return login;
    }

    /** Registers the phone and keeps the session where the app reads it (signed in on this device). */
    public static LoginModel signIn(String countryCode, String phone) {
        LoginModel login = register(countryCode, phone);
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", login);
        return login;
    }

    /** Gives the user coins and spends them on the time package (e.g. "11", online translation), as the recharge screen's exchange does. */
    public static void buyWithCoins(LoginModel user, long coins, String setmealId) {
        BackendStandIn.shared().grantCoins(user.getUid(), coins);
        // The exchange has to report result 1 here; otherwise the test fails at once instead of
        // later, when a screen finds no time.
        assertEquals(1, BackendStandIn.shared().state().answer("v2/coins/exchangeSetmealViaCoin", BackendStandIn.params(
                "uid", "" + user.getUid(), "token", user.getToken(), "setmealId", setmealId)).get("result"));
    }

    /** Runs the main looper until the condition holds (5 s at most), then asserts it. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        // This waits at most 250 rounds of a 20 ms sleep, about 5 s. Each round idles the main
        // looper so that posted callbacks run. The condition is checked before each round, so a
        // condition that already holds costs no wait.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Same wait without a message; the assertion then fails with JUnit's default text.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(null, done);
    }
}
