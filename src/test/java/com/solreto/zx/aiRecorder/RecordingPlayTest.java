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

/** The play screen: a saved recording opens with its name and text; More's delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class RecordingPlayTest {

    @Test
    public void playScreenShowsTheRecordingsTextAndDeletesIt() {
        LocalRecordStore store = new LocalRecordStore(RuntimeEnvironment.getApplication());
        RecordMessage record = new RecordMessage();
        record.setCliendId("c0ffee");
        record.setName("Meeting notes");
        record.setContent("hello from the recorder");
        record.setCreateTime("" + System.currentTimeMillis());
        store.save(record);
        RecordMessage saved = find(store.queryRecords("", 0), "c0ffee");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordPenRecordingPlayActivity.class)
                .putExtra("recordMessage", saved);
        RecordPenRecordingPlayActivity activity = Robolectric.buildActivity(RecordPenRecordingPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Meeting notes", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvData);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView row = list.getChildAt(0).findViewById(R.id.tvContent);
        assertEquals("hello from the recorder", row.getText().toString());

        // RecordMoreDialog's delete (code 5) on a local recording
        activity.onItemClick(null, 5);
        assertTrue(activity.isFinishing());
        assertEquals(null, find(store.queryRecords("", 0), "c0ffee"));
    }

    private static RecordMessage find(List<RecordMessage> records, String clientId) {
        for (RecordMessage r : records) {
            if (clientId.equals(r.getCliendId())) return r;
        }
        return null;
    }
}
