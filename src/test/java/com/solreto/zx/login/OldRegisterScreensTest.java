/*
 * Exercises the older registration screens, the follow and block lists and the user centre under
 * Robolectric, all talking to the shared BackendStandIn. Before each test, setUp starts the image
 * loader once and clears the saved session, so every test begins logged out. Helpers create users
 * directly through backend.answer, save a LoginModel as the session the screens read, add uid and
 * token to request parameters, and poll the main looper until a condition holds. Tests then drive
 * the screens with typed text and clicks, and check both what the screens show and the backend's
 * state, which they read through the same answer calls.
 */
package com.solreto.zx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.R;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.newLogin.RegisterFourActivity;
import com.solreto.zx.login.newLogin.RegisterThreeActivity;
import com.solreto.zx.login.ui.Ac_FindPassword;
import com.solreto.zx.login.ui.Ac_Login;
import com.solreto.zx.login.ui.Ac_Register;
import com.solreto.zx.login.ui.Ac_RegisterNext;
import com.solreto.zx.user.ui.Ac_Attention;
import com.solreto.zx.user.ui.Ac_BlackList;
import com.solreto.zx.user.ui.Ac_UserCentre;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The older register screens and the user lists (follows, blocks), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldRegisterScreensTest {
    /**
     * The application context, used for the shared-preferences session and for setting up the
     * image loader.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Refreshed in every setUp, so each test reads and changes the same backend that the screens
     * talk to.
     */
    private StandInState backend;

    @BeforeClass
    public static void startBackend() {
        // Runs before any activity is built, so the backend exists before the screens first use
        // it.
        BackendStandIn.shared();
    }

    @Before
    public void setUp() {
        // ImageLoader is a process-wide singleton that keeps its set-up between tests, so it is
        // initialised only when no earlier test has done so.
        if (!ImageLoader.getInstance().isInited()) ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(ctx));
        backend = BackendStandIn.shared().state();
        // Storing null under the session key clears any LoginModel left by an earlier test, so
        // session() returns null until a screen saves one.
        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", null);
    }

    /**
     * Polls for up to 5 s. Each round runs the main looper's pending tasks and then tests the
     * condition. It sleeps 20 ms between rounds so that background threads can deliver their
     * replies, and it fails with an AssertionError when time runs out.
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

    private LoginModel session() {
        // Reads the session back from the same preferences name and key that setUp clears and
        // logIn writes.
        return (LoginModel) SharedPreferencesUtil.getPreferences(ctx, "askSpName", "askLoginModel");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the app's latest toast (its own layout or a plain one). */
    private static String toastText() {
        // Returns null when no toast has been shown at all.
        if (ShadowToast.getLatestToast() == null) return null;
        // A toast with a custom view keeps its text in toast_tv, trimmed here. When that view is
        // missing, the plain toast text is used instead.
        if (ShadowToast.getLatestToast().getView() != null) {
            TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
            if (text != null) return text.getText().toString().trim();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A user registered by phone on the stand-in, with a profile name; returns its LoginModel fields. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> newUser(String name) {
        // Makes the number differ between calls: nanoTime modulo 10^8 is appended to "5550", so
        // nanoTime 123456789012 gives "555056789012". Leading zeros of the remainder drop out, so
        // the length can vary.
        String phone = "5550" + System.nanoTime() % 100000000L;
        // The captcha is requested first, so that lastSmsCode has a code to pass to
        // registerByPhone on the next line.
        backend.answer("v2/getPhoneCaptcha", BackendStandIn.params("phone", phone, "countryCode", "1"));
        // The response's "data" map holds the new account's uid and token, which logIn and as()
        // use later.
        Map<String, Object> user = (Map<String, Object>) backend.answer("v2/registerByPhone", BackendStandIn.params("phone", phone,
                "countryCode", "1", "password", "pw123456", "captcha", backend.lastSmsCode("1", phone))).get("data");
        // Sets the display name under the new user's own token, so that the lists and the user
        // centre have a known name to show.
        backend.answer("social/bizs/editselfinfo", BackendStandIn.params("uid", "" + user.get("uid"), "token", (String) user.get("token"),
                "username", name, "nationality", "France"));
        return user;
    }

    /**
     * Makes no server call: it only saves a LoginModel with the user's uid and token as the
     * session, so the screens opened afterwards act as this user.
     */
    private LoginModel logIn(Map<String, Object> user) {
        LoginModel login = new LoginModel();
        // The uid is read through Number and narrowed with intValue to fit setUid.
        login.setUid(((Number) user.get("uid")).intValue());
        login.setToken((String) user.get("token"));
        SharedPreferencesUtil.putPreferences(ctx, "askSpName", "askLoginModel", login);
        return login;
    }

    /**
     * Builds request parameters from key and value pairs and then adds the login's uid and token,
     * overriding any uid or token given in kv.
     */
    private static Map<String, String> as(LoginModel login, String... kv) {
        Map<String, String> p = BackendStandIn.params(kv);
        p.put("uid", "" + login.getUid());
        p.put("token", login.getToken());
        return p;
    }

    private static RecyclerView shownList(Activity a, int rows) throws InterruptedException {
        // Waits until the adapter holds at least the given number of rows. It then measures and
        // lays out the list at 1080 by 1920, because view holders exist only after layout and
        // findViewHolderForAdapterPosition would return null otherwise.
        RecyclerView list = a.findViewById(R.id.rlData);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void registerByEmailThenFillTheProfile() throws Exception {
        String email = "old.register@example.com";
        // the address was confirmed by the mailed code first; the stand-in registers only confirmed addresses
        backend.answer("v2/getEmailCode", BackendStandIn.params("email", email));
        backend.answer("v2/verifyCode", BackendStandIn.params("email", email, "code", backend.lastEmailCode(email)));

        Ac_Register register = Robolectric.buildActivity(Ac_Register.class).setup().get();
        ((RadioGroup) register.findViewById(R.id.rgType)).check(R.id.rbEmail);
        type(register, R.id.etEmail, email);
        type(register, R.id.etPassword, "secret1");
        // Next sends the registration, and both the saved session and the next screen appear only
        // after the reply.
        register.findViewById(R.id.btNext).performClick();
        await(() -> session() != null && shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        // Successful email registration leads to Ac_RegisterNext, the profile form, and the
        // register screen finishes itself.
        assertEquals(Ac_RegisterNext.class.getName(), next.getComponent().getClassName());
        assertTrue(register.isFinishing());

        Ac_RegisterNext profile = Robolectric.buildActivity(Ac_RegisterNext.class, next).setup().get();
        EditText emailField = profile.findViewById(R.id.etEmail);
        // The profile form fills in the email asynchronously, so typing waits until it is shown.
        await(() -> email.equals(emailField.getText().toString()));
        type(profile, R.id.etUsername, "Old Timer");
        type(profile, R.id.etIntro, "Hello");
        profile.findViewById(R.id.btSave).performClick();
        await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        // Saving the profile leads to the login screen.
        assertEquals(Ac_Login.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // Reads the stored profile back by the session's uid to confirm that the typed name and
        // introduction reached the server.
        @SuppressWarnings("unchecked") Map<String, Object> saved = (Map<String, Object>) backend.answer("social/bizs/personal/info",
                BackendStandIn.params("userId", "" + session().getUid())).get("data");
        assertEquals("Old Timer", saved.get("username"));
        assertEquals("Hello", saved.get("selfIntro"));
    }

    @Test
    public void registerByPhoneWithNameAndPicture() throws Exception {
        // Only a file to upload is needed, so three arbitrary bytes are enough.
        File avatar = File.createTempFile("avatar", ".jpg");
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});

        // These extras are the account, password and country code that the earlier register steps
        // would hand on.
        Intent in = new Intent(ctx, RegisterThreeActivity.class).putExtra("account", "5557771")
                .putExtra("password", "pw1234").putExtra("countryCode", "1");
        RegisterThreeActivity names = Robolectric.buildActivity(RegisterThreeActivity.class, in).setup().get();
        type(names, R.id.etUsername, "Li");
        type(names, R.id.etLastName, "Wei");
        names.findViewById(R.id.rlNext).performClick();
        // Next passes the names on to the picture step, RegisterFourActivity.
        Intent toPicture = shadowOf(names).getNextStartedActivity();
        assertEquals(RegisterFourActivity.class.getName(), toPicture.getComponent().getClassName());

        RegisterFourActivity picture = Robolectric.buildActivity(RegisterFourActivity.class, toPicture).setup().get();
        picture.findViewById(R.id.rlDone).performClick();   // no picture yet: only the hint
        assertEquals(picture.getString(R.string.text_register_your_picture_hint), toastText());
        // Sets the path that the next avatar pick yields, so the following tap on ivAvatar selects
        // this file without a gallery.
        com.luck.picture.lib.basic.PictureSelector.pickNext(avatar.getPath());
        picture.findViewById(R.id.ivAvatar).performClick();
        picture.findViewById(R.id.rlDone).performClick();
        // After Done, a MessageDialog shows up. The test dismisses it and then waits for
        // MainActivity to be started.
        await(() -> ShadowDialog.getLatestDialog() instanceof dialog.MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> shadowOf(picture).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(picture).getNextStartedActivity().getComponent().getClassName());
        @SuppressWarnings("unchecked") Map<String, Object> profile = (Map<String, Object>) backend.answer("social/bizs/personal/info",
                BackendStandIn.params("userId", "" + session().getUid())).get("data");
        assertEquals("5557771", profile.get("phone"));
        // The saved name is the first and last name joined by a space, so "Li" and "Wei" become
        // "Li Wei".
        assertEquals("Li Wei", profile.get("username"));
        // Uploaded files come back with names starting with "upload_", which shows that the
        // picture was sent and stored.
        assertTrue(String.valueOf(profile.get("avatar")).startsWith("upload_"));
    }

    @Test
    public void aRegisteredEmailIsNotRegisteredAgain() throws Exception {
        String email = "taken@example.com";
        // The address is registered through the backend first, so the screen's attempt below is
        // the second registration.
        backend.answer("v2/getEmailCode", BackendStandIn.params("email", email));
        backend.answer("v2/registerByEmail", BackendStandIn.params("email", email, "password", "first1",
                "code", backend.lastEmailCode(email)));

        Ac_Register register = Robolectric.buildActivity(Ac_Register.class).setup().get();
        ((RadioGroup) register.findViewById(R.id.rgType)).check(R.id.rbEmail);
        type(register, R.id.etEmail, email);
        type(register, R.id.etPassword, "second2");
        register.findViewById(R.id.btNext).performClick();
        // A duplicate email only produces the alreadyRegistered toast: no session is saved and no
        // screen is started.
        await(() -> register.getString(R.string.alreadyRegistered).equals(toastText()));
        assertNull(session());
        assertNull(shadowOf(register).peekNextStartedActivity());
    }

    /** A country from the list is the one the old forms use; a free phone then gets its code and the button counts down. */
    @Test
    public void theOldFormsUseThePickedCountry() throws Exception {
        Ac_FindPassword find = Robolectric.buildActivity(Ac_FindPassword.class).setup().get();
        // Ac_FindPassword shows the picked code with a leading plus sign.
        pickCountry(find, "44");
        assertEquals("+44", ((TextView) find.findViewById(R.id.tvCountryCode)).getText().toString());

        Ac_Register register = Robolectric.buildActivity(Ac_Register.class).setup().get();
        pickCountry(register, "44");
        type(register, R.id.etPhone, "7700900555");
        register.findViewById(R.id.btVerCode).performClick();
        // The verification-code tap sends an SMS for country 44, which the backend records.
        await(() -> backend.lastSmsCode("44", "7700900555") != null);
        // The button's label turns into a countdown made of digits followed by "s", such as "59s".
        await(() -> register.verCodeButton.getText().toString().matches("\\d+s"));
    }

    /** Taps the form's country field and hands back the list's answer for this dialling code. */
    private static void pickCountry(Activity form, String code) {
        // The tap starts the country picker, and that intent is consumed below as the request to
        // which the result belongs.
        form.findViewById(R.id.tvChoiceCountry).performClick();
        // The answer is a map under "data" whose "id" is the dialling code, so "44" shows as
        // "+44".
        HashMap<String, Object> picked = new HashMap<>();
        picked.put("id", code);
        picked.put("page", 1);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", picked));
    }

    @Test
    public void unblockAUserFromTheBlackList() throws Exception {
        // The first user is the one to be blocked, and only the second one is logged in.
        Map<String, Object> other = newUser("Blocked Bob");
        LoginModel me = logIn(newUser("Me"));
        // The block is made through the backend, so the list screen opens with one row already in
        // it.
        backend.answer("social/bizs/bl/add", as(me, "userId", "" + other.get("uid")));

        Ac_BlackList screen = Robolectric.buildActivity(Ac_BlackList.class).setup().get();
        RecyclerView list = shownList(screen, 1);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("Blocked Bob", name.getText().toString());
        // On the black list, item_doSee removes the block. The row disappears and the backend's
        // list becomes empty.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_doSee).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(((java.util.List<?>) backend.answer("social/bizs/bl/list", as(me)).get("data")).isEmpty());
    }

    @Test
    public void unfollowAfterConfirming() throws Exception {
        Map<String, Object> other = newUser("Followed Fay");
        LoginModel me = logIn(newUser("Me"));
        // Creates the follow through the backend, so that Ac_Attention opens with this user
        // listed.
        backend.answer("social/bizs/person/favorite", as(me, "userId", "" + other.get("uid")));

        Ac_Attention screen = Robolectric.buildActivity(Ac_Attention.class).setup().get();
        RecyclerView list = shownList(screen, 1);
        // The row's name is filled in asynchronously, so the test waits until the followed user's
        // name appears.
        await(() -> "Followed Fay".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString()));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_doSee).performClick();
        // Runs the main looper so that the confirm dialog the tap opened is actually added before
        // it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.dialog.isAdded());
        // Confirming in the dialog is what sends the unfollow, and the test then waits until both
        // the server list and the screen list are empty.
        screen.dialog.reportButton.performClick();
        await(() -> ((java.util.List<?>) backend.answer("social/bizs/person/concerned", as(me)).get("data")).isEmpty()
                && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theUserCentreShowsTheUsersCard() throws Exception {
        LoginModel me = logIn(newUser("Centre Cai"));
        Ac_UserCentre centre = Robolectric.buildActivity(Ac_UserCentre.class).setup().get();
        TextView name = centre.findViewById(R.id.tvName);
        await(() -> "Centre Cai".equals(name.getText().toString()));
        // The ID line is "ID: " followed by the uid, so uid 42 shows as "ID: 42".
        assertEquals("ID: " + me.getUid(), ((TextView) centre.findViewById(R.id.tvID)).getText().toString());
    }
}
