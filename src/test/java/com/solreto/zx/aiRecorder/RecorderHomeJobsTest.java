/*
 * Exercises the recorder home through its screens. One test records in record-only mode, names the
 * recording, then finds, renames and deletes it through RecorderAllFileFragment, checking
 * LocalRecordStore at each step. The other buys recorder time with coins and checks the menu's
 * minutes and its redeem link. Logging in and opening the recorder reuse RecorderJobsTest's
 * helpers. The speech recogniser, TranslateDispatcher and AskApplication's lock are process-wide
 * and outlive a test, so logInWithRecorderTime resets them before it logs in.
 */
package com.solreto.zx.aiRecorder;

import com.solreto.backend.TestAccounts;
import static com.solreto.backend.TestAccounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.aiRecorder.ui.RecordPenRecordingActivity;
import com.solreto.zx.aiRecorder.ui.RecorderAllFileFragment;
import com.solreto.zx.aiRecorder.ui.RecorderHomeActivity;
import com.solreto.zx.aiRecorder.ui.RecorderHomeFragment;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.ui.MenuRecordActivity;
import com.solreto.zx.version1.ui.RedeemRecorderActivity;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.region.RecordFileUtils;
import app.bluetooth.TranslateDispatcher;
import app.speech2.MicrosoftSpeechRecognizer;
import app.translate.LangNameHelper;
import recorder.store.LocalRecordStore;
import com.solreto.standin.SpeechStandIn;

/** The recorder home's jobs (file list, menu) through its screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"deprecation", "unchecked"})
public class RecorderHomeJobsTest {

    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    private final Application app = RuntimeEnvironment.getApplication();
    // Gives direct access to the backend's handlers, which the coin purchase below calls without
    // any screen.
    private final StandInState backend = BackendStandIn.shared().state();

    // Returns the first record with that exact name, or null. A non-null result is used to wait
    // for a record to appear, and a null one to prove it is gone.
    private static RecordMessage named(List<RecordMessage> records, String name) {
        for (RecordMessage r : records) if (name.equals(r.getName())) return r;
        return null;
    }

    @Test
    public void recordOnlyThenFindRenameAndDeleteItInTheList() throws Exception {
        LoginModel user = RecorderJobsTest.logIn();
        LocalRecordStore store = new LocalRecordStore(app);
        RecordPenRecordingActivity recorder = RecorderJobsTest.openRecorder(new Intent().putExtra("onlyRecord", true));
        // After this first click, the test waits until the record's PCM file has data before going
        // on.
        recorder.findViewById(R.id.rlNormalStop).performClick();
        File pcm = new File(RecordFileUtils.getPcmPath(recorder.currentRecord.getCliendId()));
        await(() -> pcm.length() > 0);

        // lastClickTime is zeroed so that the immediate second click is not measured against the
        // first one.
        recorder.lastClickTime = 0;
        recorder.findViewById(R.id.rlNormalStop).performClick();
        // The second click opens the naming dialog, fetched here as the latest dialog shown.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.etTip)).setText("Team meeting");
        // the soft keyboard's Done in the name field (no key event) leaves the dialog up
        ((EditText) nameDialog.findViewById(R.id.etTip)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done on the soft keyboard arrives as an editor action, not a key event, and must leave
        // the dialog open so the address can still be typed.
        assertTrue(nameDialog.isShowing());
        ((EditText) nameDialog.findViewById(R.id.etAddress)).setText("Room 4");
        nameDialog.findViewById(R.id.tvOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog saves the recording and closes the recorder.
        assertTrue(recorder.isFinishing());
        String uid = String.valueOf(user.getUid());
        // The record is written asynchronously, so the test waits until the store lists it under
        // this user's uid.
        await(() -> named(store.queryRecords(uid, 0), "Team meeting") != null);

        RecorderHomeActivity home = Robolectric.buildActivity(RecorderHomeActivity.class).setup().get();
        // The activity's first fragment hosts RecorderHomeFragment in its child manager. That
        // fragment's second page, index 1, is the all-files list.
        Fragment host = home.getSupportFragmentManager().getFragments().get(0);
        RecorderHomeFragment tabs = (RecorderHomeFragment) host.getChildFragmentManager().getFragments().get(0);
        RecorderAllFileFragment list = (RecorderAllFileFragment) tabs.getFragments().get(1);
        await(() -> named(list.allRecordingAdapter.getData(), "Team meeting") != null);

        // Opens the rename dialog directly for the listed record, instead of through a list
        // gesture.
        list.showEditDialog(named(list.allRecordingAdapter.getData(), "Team meeting"));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etTip)).setText("Weekly sync");
        edit.findViewById(R.id.tvOk).performClick();
        await(() -> named(list.allRecordingAdapter.getData(), "Weekly sync") != null);
        // The address typed at recording time survives the rename, so changing the name leaves the
        // other fields alone.
        assertEquals("Room 4", named(store.queryRecords(uid, 0), "Weekly sync").getAddress());

        list.showDeleteDialog(named(list.allRecordingAdapter.getData(), "Weekly sync"));
        ((dialog.ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmView().performClick();
        await(() -> named(list.allRecordingAdapter.getData(), "Weekly sync") == null);
        // Deleting removes the record from both the adapter and the store, and the next check
        // shows its PCM file is removed too.
        assertNull(named(store.queryRecords(uid, 0), "Weekly sync"));
        assertTrue(!pcm.exists());
    }

    /** The recorder package bought with coins (as the redeem screen does), English -> German, the service up. */
    private LoginModel logInWithRecorderTime() throws InterruptedException {
        // a recognition an earlier test left running ends first (the recogniser is one per process)
        MicrosoftSpeechRecognizer.getInstance().stop();
        // Waits until both the service flag and the speech listener report idle, so the new test
        // does not start while the old recognition is still running.
        await(() -> !MainService.asrRunning && !SpeechStandIn.isListening());
        // and the screens of earlier tests no longer listen to the dispatcher
        TranslateDispatcher.getInstance().clearCallback();
        TranslateDispatcher.getInstance().clearListeners();
        // a video call left open by an earlier test in this JVM keeps this static lock set
        AskApplication.isSplashLocked = false;
        LoginModel user = RecorderJobsTest.logIn();
        // The 100 granted coins are spent on the package through the exchange handler, and result
        // 1 is required before the test goes on.
        BackendStandIn.shared().grantCoins(user.getUid(), 100);
        assertEquals(1, backend.answer("v2/coins/exchangeSetmealViaCoin", BackendStandIn.params(
                "uid", "" + user.getUid(), "token", user.getToken(), "setmealId", "51")).get("result"));
        // The language list comes from the app's bundled JSON. The entries with flag codes "en"
        // and "de" are saved as the left and right translate models.
        LangNameHelper.loadLanguageJson(app);
        List<TranslateLanModel> all = new Gson().fromJson(LangNameHelper.languageJson, new TypeToken<List<TranslateLanModel>>() { }.getType());
        for (TranslateLanModel m : all) if ("en".equals(m.getFlagCode())) SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", m);
        for (TranslateLanModel m : all) if ("de".equals(m.getFlagCode())) SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", m);
        Robolectric.buildActivity(Activity.class).setup();
        // create runs only the service's creation, with no start command.
        Robolectric.buildService(MainService.class).create();
        return user;
    }

    @Test
    public void recorderMenuShowsTheMinutesLeftAndOpensRedeem() throws Exception {
        logInWithRecorderTime();
        RecorderHomeActivity home = Robolectric.buildActivity(RecorderHomeActivity.class).setup().get();
        Fragment host = home.getSupportFragmentManager().getFragments().get(0);
        RecorderHomeFragment tabs = (RecorderHomeFragment) host.getChildFragmentManager().getFragments().get(0);
        // The menu icon lives on the first page's view, which requireView throws on if that page
        // has no view yet.
        tabs.getFragments().get(0).requireView().findViewById(R.id.ivMenu).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MenuRecordActivity.class.getName(), opened.getComponent().getClassName());

        MenuRecordActivity menu = Robolectric.buildActivity(MenuRecordActivity.class, opened).setup().get();
        TextView minutes = menu.findViewById(R.id.tvRecordTime);
        // The minutes arrive asynchronously, so the test waits until the text ends with the
        // localised minute unit.
        await(() -> minutes.getText().toString().endsWith(menu.getString(R.string.text_record_mode_time_unit_minute)));
        // The number before the first space must be positive, which shows the purchased time is
        // counted.
        assertTrue(Integer.parseInt(minutes.getText().toString().split(" ")[0]) > 0);
        menu.findViewById(R.id.rlRedeem).performClick();
        assertEquals(RedeemRecorderActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

}
