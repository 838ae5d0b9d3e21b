package com.solreto.zx.user;

import static com.solreto.backend.TestAccounts.await;
import static com.solreto.backend.TestAccounts.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.newLogin.ForgotPhoneActivity;
import com.solreto.zx.user.ui.Ac_Setting;
import com.solreto.zx.version1.ui.FunctionHomeActivity;
import com.solreto.zx.version1.ui.MyProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import dialog.ConfirmDialog;

/**
 * The profile page (MyProfileActivity) and the settings (Ac_Setting): opening one's profile,
 * logging out, cancelling the account (against the backend stand-in), recovering the password.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingJobsTest {
    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * Static and incremented per test, so no two tests in this class register the same phone.
     */
    private static int phoneSeq = 0;
    /**
     * Kept, unlike in the other classes, because cancellingTheAccountRemovesItOnTheServer looks
     * the user up by phone afterwards.
     */
    private String phone;
    private LoginModel login;

    @Before
    public void logIn() {
        // With phoneSeq 2 and nanoTime % 10000 equal to 7, the phone is "5550327".
        phone = "55503" + (phoneSeq++) + System.nanoTime() % 10000;
        login = signIn("1", phone);
    }

    /**
     * Reads the login model that signIn stored under "askSpName"/"askLoginModel"; null means no
     * session is saved.
     */
    private static Object savedLogin() {
        return SharedPreferencesUtil.getPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel");
    }

    @Test
    public void profileRowOpensOnesOwnProfile() {
        MyProfileActivity screen = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        screen.findViewById(R.id.tvProfile).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Ac_MineInformation.class.getName(), next.getComponent().getClassName());
        // The uid is passed as a string in "taId", which is the same extra that Ac_MineInformation
        // is given elsewhere to show one's own profile.
        assertEquals("" + login.getUid(), next.getStringExtra("taId"));
    }

    @Test
    public void profileRowNeedsALogin() {
        // Overwrites the saved login with null, so the screen opens as logged out and the click
        // must start nothing.
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", null);
        MyProfileActivity screen = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        screen.findViewById(R.id.tvProfile).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void logoutForgetsTheSessionAndGoesHome() {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        profile.findViewById(R.id.settingView).performClick();
        assertEquals(Ac_Setting.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // Built directly, because getNextStartedActivity returns only the intent and does not
        // create Ac_Setting.
        Ac_Setting screen = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        screen.findViewById(R.id.btLogout).performClick();
        assertNull(savedLogin());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(FunctionHomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is told by the "signOut" extra that it was reached by logging out; a
        // missing extra reads as false.
        assertTrue(home.getBooleanExtra("signOut", false));
    }

    @Test
    public void cancellingTheAccountRemovesItOnTheServer() throws Exception {
        Ac_Setting screen = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        // Cancelling asks for confirmation first; nothing reaches the server until the dialog's
        // confirm button is clicked.
        screen.findViewById(R.id.btCancellation).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        await(screen::isFinishing);
        assertNull(BackendStandIn.shared().state().findUser(phone));
        assertNull(savedLogin());
    }

    @Test
    public void passwordRecoveryByPhoneOpensFromTheSettings() {
        Ac_Setting screen = Robolectric.buildActivity(Ac_Setting.class).setup().get();
        screen.findViewById(R.id.btChangePw).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        assertEquals(ForgotPhoneActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
