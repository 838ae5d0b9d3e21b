/*
 * Tests the translation settings page under Robolectric against the real preference store,
 * translation database and chat message store. Each test seeds a stored value or a row, clicks the
 * page's controls and reads the store back. The two clearing tests go through the confirm dialog,
 * then wait for the action_clear_translate broadcast before they check that the data is gone. The
 * clear may finish after the click returns, so that broadcast is how the tests know it is done.
 */
package com.solreto.zx.wastrans.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.solreto_chat.model.ChatMessageBean;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TransLateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.TransDao;
import storage.BluetoothDeviceHelper;

/** The translation settings page (menu of the translation stick): font size, volume and clearing the
 * translation history, or the AI chat history when opened from the chat. */
@RunWith(RobolectricTestRunner.class)
public class WasSettingActivityTest {

    /**
     * Opens the page with go_menu_type 6, the menu the font and volume tests expect.
     */
    private SettingActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class).putExtra("go_menu_type", 6)).setup().get();
    }

    @Test
    public void fontSizeStepsAreStoredAndClampedTo16To30() {
        // Starts at the upper limit of 30, so the plus click must leave the value at 30. The minus
        // click then stores 29, and the label shows "29 #".
        SharedPreferencesUtil.putInt("askSpName", "sp_font_size", 30);
        SettingActivity activity = open();
        activity.findViewById(R.id.ivFontPlus).performClick();
        assertEquals(30, SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 0));
        activity.findViewById(R.id.ivFontLess).performClick();
        assertEquals(29, SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 0));
        assertEquals("29 #", ((TextView) activity.findViewById(R.id.tvFontSize)).getText().toString());
    }

    @Test
    public void volumeButtonsMoveByATenthAndStopAtFull() {
        // 0.95 plus a tenth would give 1.05, but the value is held at 1.0 and the seek bar shows
        // 100, which is the volume times 100. One reduce step then stores 0.9.
        SharedPreferencesUtil.putFloat("askSpName", "sp_volume_size", 0.95f);
        SettingActivity activity = open();
        activity.findViewById(R.id.ivVolumeAdd).performClick();
        assertEquals(1.0f, SharedPreferencesUtil.getFloat(RuntimeEnvironment.getApplication(), "askSpName", "sp_volume_size", 0f), 0.0001f);
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.sbVolume)).getProgress());
        activity.findViewById(R.id.ivVolumeReduce).performClick();
        assertEquals(0.9f, SharedPreferencesUtil.getFloat(RuntimeEnvironment.getApplication(), "askSpName", "sp_volume_size", 0f), 0.0001f);
    }

    @Test
    public void confirmedClearEmptiesTheHistoryAndTellsTheScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Inserts one mode-1 row directly through TransDao, so the count before the clear is
        // exactly 1 under the same query used afterwards.
        TransDao dao = new TransDao(app);
        TransLateModel row = new TransLateModel();
        row.setUuid("u1");
        row.setMode(1);
        row.setContent("hello");
        row.setTransContent("hallo");
        dao.insertTrans(row);
        assertEquals(1, dao.queryTransByMode("", 0, 1).size());

        SettingActivity activity = open();
        // The first click only opens the confirm dialog. The clear runs when its confirm layout is
        // clicked.
        activity.findViewById(R.id.clearView).performClick();
        activity.confirmDialog.getConfirmLayout().performClick();

        awaitClearBroadcast(app);
        assertEquals(0, dao.queryTransByMode("", 0, 1).size());
    }

    @Test
    public void fromTheAiChatTheClearEmptiesTheChatHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothDeviceHelper store = new BluetoothDeviceHelper(app);
        store.insertMessage(new ChatMessageBean(1, "me", "hello", "c1", null));
        assertEquals(1, store.queryMessages(20, 0).size());

        // With fromChatPage set, the clear row shows the AI chat label and the clear empties the
        // chat message store instead.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class).putExtra("fromChatPage", true)).setup().get();
        assertEquals(app.getString(R.string.text_clear_ai_chat_history),
                ((TextView) activity.findViewById(R.id.tv6)).getText().toString());
        activity.findViewById(R.id.clearView).performClick();
        activity.confirmDialog.getConfirmLayout().performClick();

        awaitClearBroadcast(app);
        assertEquals(0, store.queryMessages(20, 0).size());
    }

    /**
     * Polls for up to 5 seconds. Each pass idles the main looper so posted work can run, then
     * scans every broadcast the shadow application has recorded. The |= keeps sent true once the
     * action has been seen, and the 20 ms sleep gives background work time to finish. The test
     * fails if the broadcast never appears.
     */
    private static void awaitClearBroadcast(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        boolean sent = false;
        while (!sent && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent i : shadowOf(app).getBroadcastIntents()) {
                sent |= "action_clear_translate".equals(i.getAction());
            }
            Thread.sleep(20);
        }
        assertTrue("clear broadcast sent", sent);
    }
}
