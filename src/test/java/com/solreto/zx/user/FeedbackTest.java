package com.solreto.zx.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.user.ui.Ac_Feedback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.config2.ApiUrls;

/** The old feedback screen: sending is possible only with text, and the text reaches the backend under the user's id. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    @Test
    public void feedbackIsSentOnlyWithTextAndThenTheScreenCloses() throws Exception {
        // ApiUrls may have been loaded by an earlier test class while another stand-in was named.
        ApiUrls.addFeedbackUrl = BackendStandIn.shared().baseUrl() + "cwbizchat/biz/feedback/addFeedback/";
        // A session with uid 424242 is stored, so the screen sends that id.
        LoginModel login = new LoginModel();
        login.setUid(424242);
        login.setToken("t");
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", login);
        int before = BackendStandIn.shared().state().feedback.size();

        Ac_Feedback screen = Robolectric.buildActivity(Ac_Feedback.class).setup().get();
        Button submit = screen.findViewById(R.id.btn_submit);
        EditText text = screen.findViewById(R.id.et_content);
        // Typing and then clearing checks that the button turns off again after an edit empties
        // the field, not only when the screen first opens.
        text.setText("x");
        text.setText("");
        assertFalse(submit.isEnabled());
        text.setText("The microphone is too quiet");
        assertTrue(submit.isEnabled());

        submit.performClick();
        // Polls up to 250 times, advancing the main looper by 50 ms and sleeping 20 ms each time
        // (about 5 s of real time), until the reply arrives and the screen finishes.
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        // The app's toasts carry their text in a custom view.
        assertEquals(screen.getString(R.string.feedBackSuccess),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString().trim());
        Map<String, String> sent = BackendStandIn.shared().state().feedback.get(before);
        assertEquals("424242", sent.get("userId"));
        assertEquals("The microphone is too quiet", sent.get("content"));
    }
}
