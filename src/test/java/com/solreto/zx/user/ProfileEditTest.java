/*
 * Checks profile editing on Ac_PerfectInformation, the language and region pickers, and the
 * several-step first-profile chain, all against the shared BackendStandIn. Before each test, the
 * social URLs in ApiUrls are pointed at the backend, and a new phone account is signed in and
 * given a known profile, so screens open showing "Ann Lee" and "Paris". Tests read the stored
 * profile back with profile(), which asks personal/info for the current login's uid. They answer
 * started pickers by handing result intents back through the shadow activity. One test swaps the
 * region source for a local HttpServer.
 */
package com.solreto.zx.user;

import static com.solreto.backend.TestAccounts.await;
import static com.solreto.backend.TestAccounts.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.R;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.login.model.SaveEditInfoModel;
import com.solreto.zx.login.newLogin.EditNameInformationActivity;
import com.solreto.zx.login.newLogin.EditNationalityInformationActivity;
import com.solreto.zx.login.newLogin.EditPictureInformationActivity;
import com.hyphenate.easeui.model.UserModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.StartProgramTest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solreto.zx.login.ui.Ac_UpdateUserInfoCountryList;
import com.solreto.zx.user.ui.Ac_AllLang;
import com.solreto.zx.user.ui.Ac_PerfectInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;
import java.net.InetSocketAddress;
import com.sun.net.httpserver.HttpServer;

import app.config2.ApiUrls;

/** Editing one's profile (Ac_PerfectInformation) and its pickers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * A static counter that is combined with nanoTime, so that each signed-in account gets its own
     * phone number.
     */
    private static int phoneSeq = 0;
    /**
     * The account under test. profile() reads it, and the chain test replaces it with a newly
     * signed-in account.
     */
    private LoginModel login;

    /** ApiUrls may have been loaded by an earlier test class against another stand-in address. */
    private static void aimSocialUrlsAtStandIn() {
        // Every social URL hangs off the backend's base URL plus "cwbizchat/". Running this before
        // each test also undoes the region URL that one test changes.
        String social = BackendStandIn.shared().baseUrl() + "cwbizchat/";
        ApiUrls.personalInfoUrl = social + "bizs/personal/info";
        ApiUrls.editSelfInfoUrl = social + "bizs/editselfinfo";
        ApiUrls.allCountryUrl = social + "biz/region/getAllCountry/";
        ApiUrls.regionsByParentUrl = social + "biz/region/getRegionsByParentId/";
        ApiUrls.allLanguageUrl = social + "biz/region/getAllLanguage/";
        ApiUrls.uploadFileUrl = social + "bizs/uploadFileServlet";
    }

    @Before
    public void logIn() {
        aimSocialUrlsAtStandIn();
        // The counter and nanoTime modulo 10^4 are appended to "55502", so counter 0 and a
        // remainder of 4821 give "5550204821".
        String phone = "55502" + (phoneSeq++) + System.nanoTime() % 10000;
        BackendStandIn backend = BackendStandIn.shared();
        login = signIn("1", phone);
        // Gives the new account a full profile through its own token, which the edit screen then
        // loads and shows.
        backend.state().answer("social/bizs/editselfinfo", BackendStandIn.params("uid", "" + login.getUid(), "token", login.getToken(),
                "username", "Ann Lee", "nationality", "France", "language", "French", "location", "Paris"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> profile() {
        // Returns the "data" map of personal/info for the current login, so tests check what the
        // server stored and not what a screen shows.
        return (Map<String, Object>) BackendStandIn.shared().state().answer("social/bizs/personal/info",
                BackendStandIn.params("userId", "" + login.getUid())).get("data");
    }

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Waits until the row exists. It then lays the list out so the row's view holder is
        // created, and clicks the row's root_layout.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root_layout).performClick();
    }

    @Test
    public void savedProfileReachesTheServerAndTheCaller() throws Exception {
        Ac_PerfectInformation screen = Robolectric.buildActivity(Ac_PerfectInformation.class).setup().get();
        EditText name = screen.findViewById(R.id.etName);
        // The profile loads asynchronously, so edits wait until the name from setup is shown.
        await(() -> "Ann Lee".equals(name.getText().toString()));
        assertEquals("Paris", ((TextView) screen.findViewById(R.id.etRegion)).getText().toString());

        ((EditText) screen.findViewById(R.id.etCompany)).setText("Acme Tours");
        screen.findViewById(R.id.btSave).performClick();
        // Saving finishes the screen only after the server has answered.
        await(screen::isFinishing);

        assertEquals("Acme Tours", profile().get("companyName"));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The caller receives RESULT_OK and the company under the "Company" extra.
        assertEquals("Acme Tours", shadow.getResultIntent().getStringExtra("Company"));
    }

    @Test
    public void profileWithoutANameIsNotSent() throws Exception {
        Ac_PerfectInformation screen = Robolectric.buildActivity(Ac_PerfectInformation.class).setup().get();
        EditText name = screen.findViewById(R.id.etName);
        await(() -> "Ann Lee".equals(name.getText().toString()));
        // With the name emptied, Save must not send the profile.
        name.setText("");
        ((EditText) screen.findViewById(R.id.etCompany)).setText("Acme Tours");
        screen.findViewById(R.id.btSave).performClick();
        // Runs every pending main-looper task, so any send that Save started would already have
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // The server still has no company name, which shows that nothing was sent.
        assertEquals(null, profile().get("companyName"));
    }

    @Test
    public void languagePickerReturnsTheTappedLanguage() throws Exception {
        Ac_AllLang screen = Robolectric.buildActivity(Ac_AllLang.class).setup().get();
        // Row 1 of the language list is English in the backend's data.
        tapRow(screen.findViewById(R.id.rlData), 1);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("English", ((CountryModel) result.getSerializableExtra("data")).getCountryLanguage());
    }

    @Test
    public void regionPickerWalksFromCountryToCity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_UpdateUserInfoCountryList.class)
                .putExtra("title", "Region").putExtra("isCanChoose", true);
        Ac_UpdateUserInfoCountryList screen = Robolectric.buildActivity(Ac_UpdateUserInfoCountryList.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlData);
        tapRow(list, 0);                                   // China: has cities, so they load
        // isTopLevel turns false once the cities of the tapped country have replaced the country
        // list.
        await(() -> !screen.isTopLevel);
        tapRow(list, 0);                                   // Beijing: no sub-level, so it is chosen
        assertTrue(screen.isFinishing());
        // The chosen region joins the country and the city with a space.
        assertEquals("China Beijing", shadowOf(screen).getResultIntent().getStringExtra("childName"));
    }

    @Test
    public void aRegionWithoutANameIsListedByItsLanguage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The only region has an empty address and a countryLanguage, so the list has to fall
            // back on the language.
            byte[] body = "[{\"id\":9,\"address\":\"\",\"countryLanguage\":\"Deutsch\"}]".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Only this static field is redirected, and it is pointed back at the backend before
            // the next test by aimSocialUrlsAtStandIn.
            ApiUrls.regionsByParentUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_UpdateUserInfoCountryList.class)
                    .putExtra("title", "Region").putExtra("isCanChoose", true);
            Ac_UpdateUserInfoCountryList screen = Robolectric.buildActivity(Ac_UpdateUserInfoCountryList.class, intent).setup().get();
            // Tapping the first top-level row loads its sub-regions from the local server.
            tapRow(screen.findViewById(R.id.rlData), 0);
            await(() -> !screen.isTopLevel);
            // With the address empty, the first letter comes from "Deutsch", giving 'D'.
            assertEquals('D', screen.countryList.get(0).getFirstLetter());
        } finally {
            // Stops the server at once, even when an assertion above has failed.
            server.stop(0);
        }
    }

    @Test
    public void firstProfileNameStepPassesTheNameOn() {
        EditNameInformationActivity screen = Robolectric.buildActivity(EditNameInformationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etUsername)).setText("Lee");
        ((EditText) screen.findViewById(R.id.etLastName)).setText("Ann");
        screen.findViewById(R.id.rlNext).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditNationalityInformationActivity.class.getName(), next.getComponent().getClassName());
        // The first step passes the two name fields on under the extras "surName" and "lastName".
        assertEquals("Lee", next.getStringExtra("surName"));
        assertEquals("Ann", next.getStringExtra("lastName"));
    }

    @Test
    public void firstProfileLastStepSavesEveryStepOnTheServer() throws Exception {
        // The launcher (Ac_Welcome.initImageLoader) sets up the image loader before any screen opens.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // Seeds a cached user with an avatar and an empty saved-edit record under the app's
        // preferences keys, so the last step can save without a newly picked picture.
        UserModel cached = new UserModel();
        cached.setAvatar("a.jpg");
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askUserModel", cached);
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "saveLocalEditInfo", new SaveEditInfoModel());
        // These extras carry the answers that the earlier steps would pass, so only the last step
        // is run.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPictureInformationActivity.class)
                .putExtra("lastName", "Bo").putExtra("surName", "Wang").putExtra("nationality", "China")
                .putExtra("language", "Chinese").putExtra("location", "Beijing");
        EditPictureInformationActivity screen = Robolectric.buildActivity(EditPictureInformationActivity.class, intent).setup().get();
        screen.findViewById(R.id.rlDone).performClick();
        await(screen::isFinishing);
        Map<String, Object> saved = profile();
        // The username is surName then lastName, so "Wang" and "Bo" become "Wang Bo". The language
        // is stored under "lang".
        assertEquals("Wang Bo", saved.get("username"));
        assertEquals("China", saved.get("nationality"));
        assertEquals("Chinese", saved.get("lang"));
        assertEquals("Beijing", saved.get("location"));
    }

    /** Answers the picker that the step started, as a tap in it would. */
    private static void pick(Activity step, Intent answer) {
        // Consumes the step's started intent and delivers the answer as that picker's result.
        shadowOf(step).receiveResult(shadowOf(step).getNextStartedActivity(), Activity.RESULT_OK, answer);
    }

    @Test
    public void firstProfileChainFromOwnProfileSavesThePickedPicture() throws Exception {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // A new account: no nationality or language yet, so the edit button opens the first-profile steps.
        login = signIn("1", "55503" + phoneSeq++ + System.nanoTime() % 10000);
        // taId is the user's own uid, so the profile screen shows the signed-in user's own
        // profile.
        Intent own = new Intent(RuntimeEnvironment.getApplication(), Ac_MineInformation.class).putExtra("taId", "" + login.getUid());
        Ac_MineInformation profile = Robolectric.buildActivity(Ac_MineInformation.class, own).setup().get();
        // The user model loads asynchronously, and the edit button is tapped only after it has
        // arrived.
        await(() -> profile.userModel != null);
        profile.findViewById(R.id.iv_edit).performClick();
        // Each followStart call moves the test on to the screen that the previous step started.
        Activity step = StartProgramTest.followStart(profile);
        ((EditText) step.findViewById(R.id.etUsername)).setText("Wang");
        ((EditText) step.findViewById(R.id.etLastName)).setText("Bo");
        step.findViewById(R.id.rlNext).performClick();
        step = StartProgramTest.followStart(step);
        CountryModel china = new CountryModel();
        china.setAddress("China");
        china.setCountryLanguage("Chinese");
        step.findViewById(R.id.rlChoose).performClick();
        // The same CountryModel answers both the nationality picker and the language picker.
        pick(step, new Intent().putExtra("data", china));
        step.findViewById(R.id.rlNext).performClick();
        step = StartProgramTest.followStart(step);                         // language
        step.findViewById(R.id.rlChoose).performClick();
        pick(step, new Intent().putExtra("data", china));
        step.findViewById(R.id.rlNext).performClick();
        step = StartProgramTest.followStart(step);                         // location
        step.findViewById(R.id.rlChoose).performClick();
        // The location picker answers with childName, in the same form that the region picker
        // returns.
        pick(step, new Intent().putExtra("childName", "China Beijing"));
        step.findViewById(R.id.rlNext).performClick();
        step = StartProgramTest.followStart(step);                         // introduction
        // Skipping the introduction still leads on to the picture step.
        step.findViewById(R.id.tvSkip).performClick();
        EditPictureInformationActivity picture = (EditPictureInformationActivity) StartProgramTest.followStart(step);

        java.io.File image = java.io.File.createTempFile("face", ".png");
        // Makes this temp file the next picked image, so the rlPicture tap selects it.
        PictureSelector.pickNext(image.getPath());
        picture.findViewById(R.id.rlPicture).performClick();
        picture.findViewById(R.id.rlDone).performClick();
        await(picture::isFinishing);
        Map<String, Object> saved = profile();
        assertEquals("Wang Bo", saved.get("username"));
        assertEquals("China Beijing", saved.get("location"));
        // The avatar is named "upload_" followed by the uid, which shows that the picked picture
        // was uploaded for this account.
        assertTrue(String.valueOf(saved.get("avatar")).startsWith("upload_" + login.getUid()));
    }
}
