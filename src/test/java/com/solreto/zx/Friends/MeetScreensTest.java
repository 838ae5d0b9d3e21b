/*
 * Robolectric test of Ac_PublishMeet's industry selection against BackendStandIn. The screen loads
 * the top industry list on its own thread, so the test polls until the list is set. Opening the
 * picker then fills the child levels, and confirming it with the platform OK button writes the
 * chosen path into tvIndustry. findText walks the dialog's view tree to find that button by its
 * text.
 */
package com.solreto.zx.Friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreto.backend.BackendStandIn;
import com.solreto.zx.Friends.ui.Ac_PublishMeet;
import com.solreto.zx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The meet form (Ac_PublishMeet) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetScreensTest {
    // Before the application is made, so that the URL holders point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * Up to 250 rounds of a 20 ms sleep, about 5 s, idling the main looper each round so the
     * loader's posted callbacks run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares the characters, so a styled CharSequence still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // A depth-first search that returns the first match in child order, or null if no view in
        // the tree shows the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void industryPickerLoadsTheIndustryLevelsFromTheServer() throws Exception {
        Ac_PublishMeet screen = Robolectric.buildActivity(Ac_PublishMeet.class).setup().get();
        // The top industries come in on a thread of their own (IndustryUtil over cz.msebera httpclient).
        await(() -> screen.industryList != null);
        assertEquals(Arrays.asList("Manufacturing", "Trade", "Information technology"), screen.industryNames);

        // The picker asks for the children of the first industry, then of its first child (a leaf).
        screen.findViewById(R.id.layChooseIndustry).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        // The first industry's children are loaded, and its first child "Machinery" has no
        // children of its own, so the third level is empty.
        assertEquals(Arrays.asList("Machinery", "Textiles"), screen.subIndustryNames);
        assertTrue(screen.currentSubNames.isEmpty());

        // The button is found by the localized android OK string, so the lookup does not depend on
        // the dialog's layout ids.
        findText(picker.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The label joins the first-level and second-level names with a hyphen: "Manufacturing"
        // and "Machinery" give "Manufacturing-Machinery".
        assertEquals("Manufacturing-Machinery", screen.tvIndustry.getText().toString());
    }
}
