/*
 * Calls CommonViewModel.fetchAuthSerialNum directly, with a repository over a freshly created
 * SolretoService, and reads the posted LiveData status. authorise clears the value, sends the
 * request and waits for a non-null answer, so each call returns that call's status rather than an
 * earlier one. The first request, made before any sign-in, is idled once and must leave the value
 * null.
 */
package com.solreto.zx.version1.ui;

import static com.solreto.backend.TestAccounts.signIn;
import static com.solreto.backend.TestAccounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solreto.backend.BackendStandIn;
import com.solreto.zx.version1.model.TranslateRepository;
import com.solreto.zx.version1.viewmodel.CommonViewModel;
import com.solreto.zx.wastrans.bean.SolretoDeviceAuthMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.db.TransDao;
import app.network.SolretoService;

/**
 * The headset's authorisation with the backend (v2/authWooaskSerialNum, tag 2), as the headset
 * screens ask for it: a device new to the backend is authorised for the signed-in user (status 6),
 * the same device asked for by another account is refused (status 1), and no request goes out
 * without a login.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetAuthorisationTest {

    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    private static SolretoDeviceAuthMode authorise(CommonViewModel model) throws InterruptedException {
        // Clearing to null first lets the await tell a new answer from the previous one; otherwise
        // a second call would return at once with the old status.
        model.getAuthSerialNum().setValue(null);
        // Always the same MAC, serial and tag 2, so the second account asks for the very device
        // the first account was authorised for.
        model.fetchAuthSerialNum("AA:BB:CC:00:11:22", "SOLRETO-H1", 2);
        await("the backend answers", () -> model.getAuthSerialNum().getValue() != null);
        return model.getAuthSerialNum().getValue();
    }

    @Test
    public void deviceIsAuthorisedForItsOwnerAndRefusedToAnotherAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built as AskApplication builds it; the app's shared service keeps the base URL it was
        // first made with, which may predate the stand-in's properties in this JVM.
        CommonViewModel model = new CommonViewModel(
                new TranslateRepository(new TransDao(app), SolretoService.Companion.create()));

        // Without a login the value must stay null after the main looper is idled once.
        model.fetchAuthSerialNum("AA:BB:CC:00:11:22", "SOLRETO-H1", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no login, no request", model.getAuthSerialNum().getValue());

        signIn("44", "7700900501");
        assertEquals("authorised", 6, authorise(model).getStatus());
        // The owner asking a second time still gets status 6, not the refusal.
        assertEquals("the second ask of its owner too", 6, authorise(model).getStatus());

        signIn("44", "7700900502");
        assertEquals("refused to another account", 1, authorise(model).getStatus());
        // The second account exists in the backend, so its status 1 comes from asking for a device
        // already authorised to another user.
        assertNotNull(BackendStandIn.shared().state().findUser("7700900502"));
    }
}
