/*
 * Robolectric tests of ChatActivity and ChatReportActivity against the shared BackendStandIn. Each
 * test registers a fresh phone user and stores its login, so the screens see a signed-in account.
 * The chat tests then control the user's AI chat time on the backend with coin exchanges and
 * charging calls. They type through the real send button and check the bubbles, the run-out
 * dialogs, the backend's remaining time and the rows in the local message store. waitFor bridges
 * the work done off the main thread: the time fetch, the charging call and the database writes.
 */
package com.solreto.solreto_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.solreto_chat.model.ChatMessageBean;
import com.solreto.zx.R;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.wastrans.activity.SelectLangActivity;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.chat.ChatService;
import app.region.TimeLimitManager;
import app.translate.LangNameHelper;
import storage.BluetoothDeviceHelper;

/**
 * The AI chat screens against the backend stand-in. The chat endpoint is hidden (encoded) and is
 * not decoded here, so a send ends in the screen's error reply; the local jobs around it (time
 * check and charging, the bubbles, the message store, the report) are what is tested.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    /**
     * Static, so every test in the class talks to one backend state; counts such as the feedback
     * list keep growing from test to test.
     */
    private static BackendStandIn backend;
    /**
     * Grows once per test, so two users made within the same nanoTime window still get different
     * phones.
     */
    private static int phones = 0;
    private long uid;
    private String token;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.shared();
    }

    /** A new user registered with the stand-in and logged in on the device. */
    @Before
    public void logIn() {
        // The string is built by concatenation, not addition. For example, a nanoTime remainder of
        // 4321 with phones at 0 gives "7731043210".
        String phone = "77310" + System.nanoTime() % 100000 + (phones++);
        backend.state().answer("v2/getPhoneCaptcha", BackendStandIn.params("countryCode", "44", "phone", phone));
        Map<String, Object> reply = backend.state().answer("v2/registerByPhone", BackendStandIn.params("countryCode", "44",
                "phone", phone, "captcha", backend.state().lastSmsCode("44", phone), "password", "secret1"));
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) reply.get("data");
        // The uid is read as a long, then narrowed to int for LoginModel, which stores it as an
        // int.
        uid = ((Number) data.get("uid")).longValue();
        token = (String) data.get("token");
        LoginModel model = new LoginModel();
        model.setUid((int) uid);
        model.setToken(token);
        // Writing the model under this key is what makes the screens treat the device as signed
        // in; aGuestIsAskedToLogInAndNothingIsSent overwrites it with null.
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", model);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After the condition holds, one more idle runs anything posted together with it, so the
        // assertions that follow see the finished UI.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in 5 s", condition.getAsBoolean());
    }

    /** Opens the chat and waits until the user's AI chat time has been fetched and cached. */
    private ChatActivity openChat() throws InterruptedException {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // A send decides between charging and the run-out dialog from the cached chat time, so
        // typing before this value exists would test the wrong branch.
        waitFor(() -> TimeLimitManager.getInstance().getAiChatTime() != null);
        return chat;
    }

    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_content)).setText(text);
        chat.findViewById(R.id.ivSend).performClick();
        // The click's effects are posted to the main looper; idling runs them before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    private static String toastText() {
        // The toast uses its own layout, so the text is read from the toast_tv view inside it and
        // trimmed.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString().trim();
    }

    private static List<ChatMessageBean> stored() {
        BluetoothDeviceHelper store = new BluetoothDeviceHelper(RuntimeEnvironment.getApplication());
        try {
            // The store is opened per call and always closed in finally, even if the query throws,
            // so repeated calls in waitFor leave no open handles.
            return store.queryMessages(20, 0);
        } finally {
            store.close();
        }
    }

    @Test
    public void aSendWithChatTimeIsChargedAndEndsInTheErrorReplyBothStored() throws Exception {
        // Per the assertion below, 50 coins exchanged for package "31" give 60 units of chat time.
        backend.grantCoins(uid, 50);
        backend.state().answer("v2/coins/exchangeSetmealViaCoin",
                BackendStandIn.params("uid", "" + uid, "token", token, "setmealId", "31"));
        ChatActivity chat = openChat();
        assertEquals(60, TimeLimitManager.getInstance().getAiChatTime().getValue());

        // The surrounding spaces check that the stored bubble holds the trimmed text.
        type(chat, "  What is the weather?  ");
        String error = chat.getString(R.string.text_ai_chat_error);
        // Two bubbles: the user's message and the error reply that ends every send.
        assertEquals(2, chat.chatAdapter.getItemCount());
        assertEquals("What is the weather?", ((ChatMessageBean) chat.messages.get(0)).getContent());
        assertEquals(error, ((ChatMessageBean) chat.messages.get(1)).getContent());
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_content)).getText().toString());
        // no endpoint was decoded, so nothing was sent anywhere
        assertNull(ChatService.getInstance().endpoint);
        // One send charges one unit: 60 becomes 59. The charge happens off the main thread, hence
        // the wait.
        waitFor(() -> backend.state().time(uid, "chatai") == 59);
        waitFor(() -> stored().size() == 2);
        // the two rows are written on a pool thread each, so either may come first
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("What is the weather?", error)),
                new java.util.HashSet<>(java.util.Arrays.asList(stored().get(0).getContent(), stored().get(1).getContent())));
        // Both rows carry the same uuid, which ties the question to its reply.
        assertEquals(stored().get(0).getUuid(), stored().get(1).getUuid());

        // the store is the history: a new screen shows both messages again
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class).setup().get();
        waitFor(() -> again.chatAdapter.getItemCount() == 2);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("What is the weather?", error)), new java.util.HashSet<>(
                java.util.Arrays.asList(((ChatMessageBean) again.messages.get(0)).getContent(), ((ChatMessageBean) again.messages.get(1)).getContent())));
    }

    @Test
    public void withoutChatTimeTheRunOutDialogLeadsToRedeemAndNothingIsSent() throws Exception {
        // A new user has no coins, so the fetched chat time is 0 and the send stops at the
        // free-run-out dialog.
        ChatActivity chat = openChat();
        type(chat, "hello");

        assertEquals(0, chat.chatAdapter.getItemCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_content);
        assertEquals(chat.getString(R.string.text_ai_chat_free_run_out_hint), message.getText().toString());
        // Confirming the dialog leads to the redeem screen; the backend's time stays 0 and nothing
        // is stored, which shows the message never got past the time check.
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.solreto.zx.version1.ui.RedeemAiChatActivity", next.getComponent().getClassName());
        assertEquals(0, backend.state().time(uid, "chatai"));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void boughtTimeUsedUpShowsTheRedeemVariant() throws Exception {
        backend.grantCoins(uid, 50);
        backend.state().answer("v2/coins/exchangeSetmealViaCoin",
                BackendStandIn.params("uid", "" + uid, "token", token, "setmealId", "31"));
        // Sixty charges use up the 60 units the exchange granted, so the user has bought time but
        // none is left. This selects the redeem hint, whose confirm button is bold.
        for (int i = 0; i < 60; i++) {
            backend.state().answer("v2/coins/chatAICharging", BackendStandIn.params("uid", "" + uid, "token", token));
        }
        ChatActivity chat = openChat();
        type(chat, "hello");

        assertEquals(0, chat.chatAdapter.getItemCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.tv_content);
        assertEquals(chat.getString(R.string.text_ai_chat_redeem_run_out_hint), message.getText().toString());
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, ((TextView) dialog.findViewById(R.id.tv_sure)).getTypeface());
    }

    @Test
    public void theBottomBarSwitchesSpeechOffAndPicksTheLanguage() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.ivPlay).performClick();
        // The defaults are chosen opposite to the expected values: true here and false below can
        // only come from a value the click actually wrote.
        assertTrue(SharedPreferencesUtil.getBoolean("askSpName", "sp_not_play_ai_chat", false));
        chat.findViewById(R.id.ivPlay).performClick();
        assertFalse(SharedPreferencesUtil.getBoolean("askSpName", "sp_not_play_ai_chat", true));

        chat.findViewById(R.id.tvBottomLang).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(SelectLangActivity.class.getName(), pick.getComponent().getClassName());
        TranslateLanModel french = new TranslateLanModel();
        french.setFlagCode("fr");
        french.setName("French");
        // This delivers the picker's result as if SelectLangActivity had returned French. The
        // screen must both save it as the left translate model and relabel the bottom bar with
        // LangNameHelper's name.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectedLang", french));
        TranslateLanModel saved = (TranslateLanModel) SharedPreferencesUtil.getPreferences(chat, "askSpName", "sp_translate_model_left");
        assertEquals("fr", saved.getFlagCode());
        assertEquals(LangNameHelper.getLangName(chat, "fr"), ((TextView) chat.findViewById(R.id.tvBottomLang)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToLogInAndNothingIsSent() throws Exception {
        // A null login model means no user; the send must stop at a dialog with no bubble and no
        // stored row.
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        type(chat, "hello");

        assertEquals(0, chat.chatAdapter.getItemCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void theReportScreenOpensFromTheChatAndSendsTheReport() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.rlReport).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatReportActivity.class.getName(), next.getComponent().getClassName());

        ChatReportActivity report = Robolectric.buildActivity(ChatReportActivity.class, next).setup().get();
        // The backend's feedback list is shared across tests, so the count is taken before this
        // test adds to it.
        int before = backend.state().feedback.size();
        // An empty report is refused with a hint toast, and the screen stays open.
        report.findViewById(R.id.rlComplete).performClick();
        assertEquals(report.getString(R.string.text_ai_chat_report_content_hint), toastText());

        report.contentInput.setText("The reply was rude");
        report.findViewById(R.id.rlComplete).performClick();
        // The screen finishes only after the report call succeeds; the new entry is at index
        // before, since the list only grows.
        waitFor(report::isFinishing);
        assertEquals(before + 1, backend.state().feedback.size());
        assertEquals("The reply was rude", backend.state().feedback.get(before).get("content"));
        assertEquals(report.getString(R.string.text_ai_chat_report_successfully), toastText());
    }
}
