/*
 * Robolectric tests of Ac_MineInformation and CompanyAuthentication against BackendStandIn. Before
 * each test a fresh phone user is signed in, and its profile fields are written straight into the
 * backend state. The profile screen therefore has known values to show, whether it opens on its
 * own user or on another one. The company form tests use the form's save checks, which report the
 * first missing field in a toast. They walk the form through region, date and type pickers, two
 * image uploads and a final save. The stored company is then read back from the backend.
 */
package com.solreto.zx.Friends;

import static com.solreto.backend.TestAccounts.await;
import static com.solreto.backend.TestAccounts.register;
import static com.solreto.backend.TestAccounts.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.Friends.ui.CompanyAuthentication;
import com.solreto.zx.R;
import com.solreto.zx.login.ui.Ac_UpdateUserInfoCountryList;
import com.solreto.zx.login.model.LoginModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.config2.ApiUrls;

/** One's own profile (Ac_MineInformation) against the backend stand-in, and the company form's checks. */
@RunWith(RobolectricTestRunner.class)
public class MineInformationTest {
    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * Static, so each test in the run gets a different phone even within one nanoTime window.
     */
    private static int phoneSeq = 0;
    /**
     * The user signed in for the current test; the profile tests compare against it and the
     * company record is read back with its credentials.
     */
    private LoginModel login;

    @Before
    public void logIn() {
        // ApiUrls may have been loaded by an earlier test class while the properties named another stand-in.
        ApiUrls.personalInfoUrl = BackendStandIn.shared().baseUrl() + "cwbizchat/bizs/personal/info";
        // ImageLoader is a process-wide singleton, so it is configured once and reused by the
        // later tests.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // Concatenated, not added: for example, sequence 0 and a remainder of 123 give
        // "555070123".
        String phone = "55507" + (phoneSeq++) + System.nanoTime() % 10000;
        BackendStandIn backend = BackendStandIn.shared();
        login = signIn("1", phone);
        // Written directly into the backend state, so the screen's later fetch returns these
        // values without any edit screen being driven.
        backend.state().answer("social/bizs/editselfinfo", BackendStandIn.params("uid", "" + login.getUid(),
                "token", login.getToken(), "username", "Mei Lin", "companyName", "Lin Trading", "jobTitle", "Buyer"));
    }

    @Test
    public void ownProfileShowsTheSavedProfileWithEditControls() throws Exception {
        // As MyProfileActivity opens it: the logged-in user's uid as "taId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_MineInformation.class).putExtra("taId", "" + login.getUid());
        Ac_MineInformation screen = Robolectric.buildActivity(Ac_MineInformation.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        await(() -> "Mei Lin".contentEquals(name.getText()));
        assertEquals("Lin Trading", ((TextView) screen.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("Buyer", ((TextView) screen.findViewById(R.id.tv_position)).getText().toString());
        // The edit icon shows and the dialogue button hides because the taId is the signed-in
        // user's own uid.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bt_dialogue).getVisibility());
    }

    @Test
    public void followTappedBeforeTheFollowStateArrivesIsIgnored() throws Exception {
        // The stand-in does not serve the favourite check, so the follow state never arrives.
        LoginModel other = register("1", "55508" + System.nanoTime() % 100000);
        BackendStandIn.shared().state().answer("social/bizs/editselfinfo", BackendStandIn.params("uid", "" + other.getUid(),
                "token", other.getToken(), "username", "Wang Fang"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_MineInformation.class).putExtra("taId", "" + other.getUid());
        Ac_MineInformation screen = Robolectric.buildActivity(Ac_MineInformation.class, intent).setup().get();
        await(() -> "Wang Fang".contentEquals(((TextView) screen.findViewById(R.id.tv_name)).getText()));
        TextView follow = screen.findViewById(R.id.tv_follow);
        // With no follow state known, the tap must change neither the label nor the backend's list
        // of followed users.
        follow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.addfocusonBusinessFriend), follow.getText().toString());
        // Comparing with an empty ArrayList checks the list's contents, so any followed user
        // recorded for the signed-in uid fails the test.
        assertEquals(new ArrayList<>(), BackendStandIn.shared().state().answer("social/bizs/person/concerned",
                BackendStandIn.params("uid", "" + login.getUid(), "token", login.getToken())).get("data"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void companyFormRefusesMissingFields() {
        CompanyAuthentication screen = Robolectric.buildActivity(CompanyAuthentication.class).setup().get();
        // The save checks run in a fixed order: with nothing filled in, the company name is
        // reported first. Once the name is set, the logo is next.
        screen.findViewById(R.id.btSave).performClick();
        assertEquals(screen.getString(R.string.companyNameFillInTips), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etCompanyName)).setText("Lin Trading");
        screen.findViewById(R.id.btSave).performClick();
        assertEquals(screen.getString(R.string.companyLogoFillInTips), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void companyCertificationIsSubmittedForReview() throws Exception {
        CompanyAuthentication screen = Robolectric.buildActivity(CompanyAuthentication.class).setup().get();
        ((EditText) screen.findViewById(R.id.etCompanyName)).setText("Lin Trading");
        screen.findViewById(R.id.tvRegion).performClick();
        Intent regionPick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Ac_UpdateUserInfoCountryList.class.getName(), regionPick.getComponent().getClassName());
        // This returns the region as if the country list had been picked from; the form reads it
        // from the "childName" extra.
        shadowOf(screen).receiveResult(regionPick, Activity.RESULT_OK, new Intent().putExtra("childName", "China Guangzhou"));
        screen.findViewById(R.id.rb_company_info).performClick();
        screen.findViewById(R.id.tvEstablishDate).performClick();
        // The picker opens on today, so confirming it sets today's date in yyyy-MM-dd form, as
        // checked below.
        submitPicker();   // today
        // The type list comes from the backend; until it is there a tap only asks for it again.
        await(() -> {
            // This taps the type field again whenever no dialog is showing, until a tap finds the
            // list loaded and opens the picker. The latest dialog at first is the dismissed date
            // picker.
            if (!ShadowDialog.getLatestDialog().isShowing()) screen.findViewById(R.id.tvCompanyType).performClick();
            return ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming without scrolling keeps the first type in the list.
        submitPicker();
        ((EditText) screen.findViewById(R.id.etOperatingPeriod)).setText("30 years");

        assertEquals("China Guangzhou", ((TextView) screen.findViewById(R.id.tvRegion)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                ((TextView) screen.findViewById(R.id.tvEstablishDate)).getText().toString());
        assertEquals("Limited liability company", ((TextView) screen.findViewById(R.id.tvCompanyType)).getText().toString());
        // Single-element arrays just carry each view id; filling with "Lin " plus the id gives
        // every field distinct text.
        for (int[] field : new int[][]{{R.id.etIntroduceCompany}, {R.id.etManagementModel}, {R.id.etIntroduceProducts},
                {R.id.etBusinessAddress}, {R.id.etLegalPerson}, {R.id.etRegisterNumber}}) {
            ((EditText) screen.findViewById(field[0])).setText("Lin " + field[0]);
        }
        // The logo and the licence: each picked image is uploaded to the backend.
        java.io.File image = java.io.File.createTempFile("logo", ".png");
        java.nio.file.Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // pickNext is called before each tap that opens the picker, once for the logo and once for
        // the licence.
        com.luck.picture.lib.basic.PictureSelector.pickNext(image.getPath());
        screen.findViewById(R.id.imgAvatar).performClick();
        android.widget.GridView licence = screen.findViewById(R.id.gvImgBusiness);
        // Once the logo is uploaded, only the licence is missing.
        await(() -> { screen.findViewById(R.id.btSave).performClick();
            return screen.getString(R.string.companyBusinessLicenseFillInTips).equals(ShadowToast.getTextOfLatestToast()); });
        com.luck.picture.lib.basic.PictureSelector.pickNext(image.getPath());
        // Cell 0 of the licence grid is the add cell while no licence image is there yet.
        licence.getAdapter().getView(0, null, licence).findViewById(R.id.rlAdd).performClick();
        await(() -> licence.getAdapter().getCount() == 2);   // the licence and the add cell

        screen.findViewById(R.id.btSave).performClick();
        // The screen finishes only when the save is accepted, so the company record exists after
        // this.
        await(screen::isFinishing);
        @SuppressWarnings("unchecked") Map<String, Object> company = (Map<String, Object>) BackendStandIn.shared().state().answer("social/bizsv3/auth/view/company",
                BackendStandIn.params("uid", "" + login.getUid(), "token", login.getToken(), "userId", "" + login.getUid())).get("data");
        assertEquals("Lin Trading", company.get("companyName"));
        assertEquals("China Guangzhou", company.get("locRegion"));
        assertEquals("30 years", company.get("operDuration"));
        // A freshly submitted company is stored with status "0", as a String.
        assertEquals("0", company.get("status"));   // under review
    }

    private static void submitPicker() {
        View top = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> ok = new ArrayList<>();
        // The search is a case-insensitive substring match on the localized OK text, and the first
        // hit is clicked. If the dialog has no such view, get(0) throws and the test fails.
        top.findViewsWithText(ok, top.getContext().getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }
}
