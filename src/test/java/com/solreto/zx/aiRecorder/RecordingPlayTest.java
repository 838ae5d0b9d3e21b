/*
 * Checks RecordPenRecordingPlayActivity for a recording that lives on the server and for one saved
 * in LocalRecordStore. The cloud test registers a user through BackendStandIn, saves the session
 * the way a login does and adds a recording on the server. The screen then loads its text from
 * there, and More's delete removes it from the server. The local test saves a record, opens it,
 * checks the title and the text row, and writes a PCM file so the play button can start the
 * player. It then deletes the record from the store. A local await polls the main looper, and find
 * looks records up by client id.
 */
package com.solreto.zx.aiRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.RecordMessage;
import com.solreto.zx.aiRecorder.ui.RecordPenRecordingPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import recorder.store.LocalRecordStore;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.login.model.LoginModel;

import java.util.Map;

/** The play screen: a saved recording opens with its name and text and plays; More's delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class RecordingPlayTest {

    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * Tries up to 500 times, sleeping 10 ms and running the main looper's queued work each time,
     * so about five seconds at most; the final assertion fails if the condition never became true.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cloudRecordingShowsItsTextFromTheServerAndIsDeletedThere() throws Exception {
        StandInState backend = BackendStandIn.shared().state();
        // A number of "7711" plus up to six digits from the clock, so each run almost surely
        // registers a new account.
        String phone = "7711" + (System.nanoTime() % 1000000);
        backend.answer("v2/getPhoneCaptcha", BackendStandIn.params("countryCode", "44", "phone", phone));
        Map<String, Object> data = (Map<String, Object>) backend.answer("v2/registerByPhone", BackendStandIn.params(
                "countryCode", "44", "phone", phone, "captcha", backend.lastSmsCode("44", phone), "password", "pw")).get("data");
        LoginModel user = new LoginModel();
        user.setUid(((Number) data.get("uid")).intValue());
        user.setToken((String) data.get("token"));
        // Stored under the same key a login uses, so the screen's server requests carry this uid
        // and token.
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", user);
        // The server now holds recording "cloud1" for this user, with the text the screen is
        // expected to show.
        backend.addRecording(user.getUid(), "cloud1", "Call with Ana", "see you on Monday", 42);

        RecordMessage record = new RecordMessage();
        record.setCliendId("cloud1");
        record.setName("Call with Ana");
        // Marks the record as coming from the cloud, so the screen asks the server for its text
        // instead of reading a local copy.
        record.setFromCloud(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordPenRecordingPlayActivity.class)
                .putExtra("recordMessage", record);
        RecordPenRecordingPlayActivity activity = Robolectric.buildActivity(RecordPenRecordingPlayActivity.class, intent).setup().get();
        // The text arrives asynchronously, so the test waits until the adapter holds exactly one
        // entry.
        await(() -> activity.adapter.getData().size() == 1);
        assertEquals("see you on Monday", activity.adapter.getData().get(0).getContent());

        // Item 5 of the More dialog is delete; for a cloud recording it finishes only after the
        // server replies, hence the wait below.
        activity.onItemClick(null, 5);
        await(activity::isFinishing);
        assertTrue(backend.recordings(user.getUid()).isEmpty());
    }

    @Test
    public void playScreenShowsTheRecordingsTextPlaysItAndDeletesIt() throws Exception {
        LocalRecordStore store = new LocalRecordStore(RuntimeEnvironment.getApplication());
        RecordMessage record = new RecordMessage();
        record.setCliendId("c0ffee");
        record.setName("Meeting notes");
        record.setContent("hello from the recorder");
        record.setCreateTime("" + System.currentTimeMillis());
        store.save(record);
        // The record is read back from the store, so the screen gets the stored copy rather than
        // the object that was built here.
        RecordMessage saved = find(store.queryRecords("", 0), "c0ffee");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordPenRecordingPlayActivity.class)
                .putExtra("recordMessage", saved);
        RecordPenRecordingPlayActivity activity = Robolectric.buildActivity(RecordPenRecordingPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Meeting notes", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvData);
        // Measuring and laying out the list makes the RecyclerView create its rows; without this,
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView row = list.getChildAt(0).findViewById(R.id.tvContent);
        assertEquals("hello from the recorder", row.getText().toString());

        // play: the recording's PCM becomes a WAV, the player starts and the button shows stop
        java.io.File pcm = new java.io.File(app.region.RecordFileUtils.getPcmPath("c0ffee"));
        pcm.getParentFile().mkdirs();
        // 3200 zero bytes form the PCM data that becomes the WAV the player opens.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pcm)) { out.write(new byte[3200]); }
        // Registers the WAV path with ShadowMediaPlayer, with a 100 ms duration and no preparation
        // delay, so setting that data source succeeds.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                app.region.RecordFileUtils.getWavPath("c0ffee")), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        activity.findViewById(R.id.ivPlay).performClick();
        android.widget.ImageView play = activity.findViewById(R.id.ivPlay);
        // After the click, the play button must show the stop icon, checked by the resource the
        // drawable was created from.
        assertEquals(R.mipmap.ic_record_common_stop, shadowOf(play.getDrawable()).getCreatedFromResId());

        // RecordMoreDialog's delete (code 5) on a local recording
        activity.onItemClick(null, 5);
        // A local delete finishes the screen at once, with no wait, and the record must be gone
        // from the store.
        assertTrue(activity.isFinishing());
        assertEquals(null, find(store.queryRecords("", 0), "c0ffee"));
    }

    /**
     * A linear scan by client id; returns null when no record matches.
     */
    private static RecordMessage find(List<RecordMessage> records, String clientId) {
        for (RecordMessage r : records) {
            if (clientId.equals(r.getCliendId())) return r;
        }
        return null;
    }
}
