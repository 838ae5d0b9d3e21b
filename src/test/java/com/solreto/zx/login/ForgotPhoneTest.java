/*
 * Drives the phone password-recovery screens under Robolectric against the shared BackendStandIn
 * and checks toasts, started intents and the SMS codes the backend records. One test checks that
 * an unknown number only gets the not-registered message. Another walks from the settings screen
 * through a confirm dialog, the country list, a wrong and then a resent SMS code and a password
 * reset to a log-in. The third checks that typing in the country list's search field filters its
 * groups. The first two tests wait for asynchronous replies with TestAccounts.await instead of
 * assuming the main looper has already delivered them.
 */
package com.solreto.zx.login;

import static com.solreto.zx.login.AccountFlowsTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.backend.TestAccounts;
import com.solreto.zx.R;
import com.solreto.zx.login.newLogin.ForgotPhoneActivity;
import com.solreto.zx.login.newLogin.ForgotTwoActivity;
import com.solreto.zx.login.ui.Ac_Login;
import com.solreto.zx.login.ui.Ac_CountryList;
import com.solreto.zx.user.ui.Ac_Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dialog.ConfirmDialog;

import java.time.Duration;

import app.config.ApiUrls;

/** Password recovery by phone (ForgotPhoneActivity, opened from the settings) and its country picker. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPhoneTest {
    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    @Test
    public void anUnregisteredPhoneIsToldSo() throws Exception {
        // Assigned before the activity is built, so that the account lookup the screen makes goes
        // to the BackendStandIn base URL.
        ApiUrls.userUrl = BackendStandIn.shared().baseUrl() + "solreto/v2/getUser/";
        // The number typed next is never registered, so the lookup has to come back negative.
        ForgotPhoneActivity screen = Robolectric.buildActivity(ForgotPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etPhone)).setText("5559876543210");
        // The verify tap sends the lookup, and the answer arrives later, so the check below polls
        // instead of reading the toast at once.
        screen.findViewById(R.id.rlVerifyAccount).performClick();
        // Resolved through the screen's own resources, so the comparison follows whatever locale
        // the activity runs in.
        String told = screen.getString(R.string.text_account_not_registered);
        TestAccounts.await(() -> told.equals(toastText()));
    }

    /** Settings, "Mobile phone", a country from the list, a wrong then the right SMS code, a new password, a log-in. */
    @Test
    public void aRegisteredPhoneResetsItsPasswordWithTheSmsCode() throws Exception {
        String phone = "612345678";
        StandInState backend = BackendStandIn.shared().state();
        // Registered under country code 33 so that the recovery lookup finds this number once
        // France is picked.
        TestAccounts.register("33", phone);
        Ac_Setting settings = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        // This button raises a ConfirmDialog, and the test's next step shows that its left button
        // is the one that opens ForgotPhoneActivity.
        settings.findViewById(R.id.btChangePw).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        ForgotPhoneActivity forgot = AccountFlowsTest.next(settings, ForgotPhoneActivity.class);

        forgot.findViewById(R.id.llCountryCode).performClick();
        // getNextStartedActivity consumes the intent, and the same object is passed to
        // receiveResult below so the result is matched to this request.
        Intent toList = shadowOf(forgot).getNextStartedActivity();
        Ac_CountryList list = Robolectric.buildActivity(Ac_CountryList.class, toList).setup().get();
        // The country data loads asynchronously, and searching before countryMap exists would
        // filter an empty list.
        TestAccounts.await(() -> list.countryMap != null);
        ((EditText) list.findViewById(R.id.etSearch)).setText("Fran");
        ListView rows = list.countryListView.listView;
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);   // row 0 is the letter
        // Tapping a country finishes the list, so its result intent is ready to be read.
        assertTrue(list.isFinishing());
        // Robolectric does not pass results between activities built separately, so the list's
        // answer is handed to the forgot screen by hand.
        shadowOf(forgot).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("+33", ((TextView) forgot.findViewById(R.id.tvCountryCode)).getText().toString());

        ((EditText) forgot.findViewById(R.id.etPhone)).setText(phone);
        forgot.findViewById(R.id.rlVerifyAccount).performClick();
        ForgotTwoActivity two = AccountFlowsTest.next(forgot, ForgotTwoActivity.class);
        // The SMS code is sent only after the verify step reaches the backend, so the test waits
        // until one is recorded for this number.
        TestAccounts.await(() -> backend.lastSmsCode("33", phone) != null);
        String first = backend.lastSmsCode("33", phone);
        // Picks a code that cannot match: if the real code is "1111" it enters "2222", and
        // otherwise "1111".
        AccountFlowsTest.enterCode(two, first.equals("1111") ? "2222" : "1111");
        TestAccounts.await(() -> "wrong verification code".equals(toastText()));
        // A rejected code must not start the next screen.
        assertNull(shadowOf(two).peekNextStartedActivity());
        // Emptied so that the resent code is entered into a clean input.
        two.codeInput.clear();
        // The countdown ends and Resend sends a new SMS code (the first one is used up here).
        backend.answer("v2/verifyCode", BackendStandIn.params("countryCode", "33", "phone", phone, "code", first));
        // Moves the main looper's clock forward 121 s without real waiting, so that the
        // countdown's delayed steps all run and Resend can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        two.findViewById(R.id.tvResend).performClick();
        TestAccounts.await(() -> backend.lastSmsCode("33", phone) != null);
        // Read after the resend, so this is the newly sent code and not the one used up above.
        String code = backend.lastSmsCode("33", phone);
        AccountFlowsTest.enterCode(two, code);

        // resetPassword returns the login screen that the reset leads to.
        Ac_Login login = AccountFlowsTest.resetPassword(two, "newpass1");
        // The login screen arrives with the recovered phone number already in the username field.
        assertEquals(phone, ((EditText) login.findViewById(R.id.etUsername)).getText().toString());
        AccountFlowsTest.logIn(login, "newpass1");
    }

    @Test
    public void searchingTheCountryListKeepsTheMatchingCountries() throws Exception {
        Ac_CountryList screen = Robolectric.buildActivity(Ac_CountryList.class).setup().get();
        // Records that there is more than one group before searching, so that the count of one
        // after searching shows the filter at work.
        assertTrue(screen.countryListView.adapter.getGroupCount() > 1);
        ((EditText) screen.findViewById(R.id.etSearch)).setText("Fran");
        assertEquals(1, screen.countryListView.adapter.getGroupCount());
        // Each child item is an array holding the country name at index 0 and its dialling code at
        // index 1.
        assertEquals("France", screen.countryListView.getChildItem(0, 0)[0]);
        assertEquals("33", screen.countryListView.getChildItem(0, 0)[1]);
    }
}
