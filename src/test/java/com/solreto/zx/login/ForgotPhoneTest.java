package com.solreto.zx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solreto.backend.BackendStandIn;
import com.solreto.zx.R;
import com.solreto.zx.login.newLogin.ForgotPhoneActivity;
import com.solreto.zx.login.ui.Ac_CountryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.config.ApiUrls;

/** Password recovery by phone (ForgotPhoneActivity, opened from the settings) and its country picker. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPhoneTest {
    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anUnregisteredPhoneIsToldSo() throws Exception {
        ApiUrls.userUrl = BackendStandIn.shared().baseUrl() + "solreto/v2/getUser/";
        ForgotPhoneActivity screen = Robolectric.buildActivity(ForgotPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etPhone)).setText("5559876543210");
        screen.findViewById(R.id.rlVerifyAccount).performClick();
        String told = screen.getString(R.string.text_account_not_registered);
        await(() -> ShadowToast.getLatestToast() != null && told.equals(((TextView)
                ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString().trim()));
    }

    @Test
    public void searchingTheCountryListKeepsTheMatchingCountries() throws Exception {
        Ac_CountryList screen = Robolectric.buildActivity(Ac_CountryList.class).setup().get();
        assertTrue(screen.countryListView.adapter.getGroupCount() > 1);
        ((EditText) screen.findViewById(R.id.etSearch)).setText("Fran");
        assertEquals(1, screen.countryListView.adapter.getGroupCount());
        assertEquals("France", screen.countryListView.getChildItem(0, 0)[0]);
        assertEquals("33", screen.countryListView.getChildItem(0, 0)[1]);
    }
}
