/*
 * Checks that a logged-out user with one free dialogue use left is asked to log in, and not
 * recorded, when tapping the left microphone. It reuses DialogueTranslationTest.open to set
 * languages, network, permission and the free-use count, and until to wait for the dialog.
 */
package com.solreto.zx.version1.ui;

import static com.solreto.zx.version1.ui.DialogueTranslationTest.open;
import static com.solreto.zx.version1.ui.DialogueTranslationTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solreto.backend.BackendStandIn;
import com.solreto.standin.SpeechStandIn;
import com.solreto.zx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialogue screen's free-use rule for a logged-out user. A class of its own: FreeUseManager keeps its
 * counts for the process, so it runs in a JVM of its own (surefire reuseForks=false).
 */
@RunWith(RobolectricTestRunner.class)
public class DialogueLoginPromptTest {
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    @Test
    public void loggedOutUserPastHalfTheFreeUsesIsAskedToLogIn() throws Exception {
        // Opens with one of three free uses left; the tap must produce a dialog while
        // SpeechStandIn is not listening.
        Activity activity = open(1);
        activity.findViewById(R.id.layTranFrom).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue("no recording", !SpeechStandIn.isListening());
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.text_need_login_dialog_content),
                ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    }
}
