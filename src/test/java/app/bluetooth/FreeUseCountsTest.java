/*
 * Stores a login model in shared preferences, then alternates canUseOcr with refresh. refresh
 * waits for BackendStandIn's count to settle, refetches the counts and checks ocrCounts. The cycle
 * repeats until no photo uses remain, and then a photo must be refused.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.login.model.LoginModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.region.DeviceUtils;

/**
 * FreeUseManager reads the stand-in's free counts as uses left: a fresh device may take a photo
 * translation, each one spends a photo use, and once they are spent it may not.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeUseCountsTest {
    @BeforeClass
    public static void startBackend() {
        // Touches the shared backend once, before any test runs.
        BackendStandIn.shared();
    }

    private static void refresh(FreeUseManager manager, int expectedLeft) throws InterruptedException {
        // A deducting request of the step before may still be on its way: let it land and its
        // reply be handled before this step's own request.
        for (int i = 0; i < 250 && usesLeft("ocr") != expectedLeft; i++) {
            Thread.sleep(20);
        }
        // Idling the main looper delivers any pending reply callbacks before ocrCounts is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so a value left over from an earlier fetch can't satisfy the wait below.
        manager.ocrCounts = null;
        manager.fetchUseCounts(false, 8);   // 8: the photo (OCR) mode, nothing deducted
        // A reply of an earlier request may still arrive first: wait for this one's value.
        for (int i = 0; i < 250 && (manager.ocrCounts == null || manager.ocrCounts.getCounts() != expectedLeft); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expectedLeft, manager.ocrCounts.getCounts());
    }

    /** Uses of a kind ("ocr", "recordingTransfer", ...) left on this device, as the stand-in answers without deducting. */
    @SuppressWarnings("unchecked")
    public static int usesLeft(String kind) {
        // An isDeduct of '0' asks without spending. The reply's data map holds one map per kind,
        // each with a numeric counts.
        Map<String, Object> data = (Map<String, Object>) BackendStandIn.shared().state().answer("v2/getFreeCounts",
                BackendStandIn.params("deviceSerial", DeviceUtils.getAndroidId(), "isDeduct", "0", "usageScenarios", "3")).get("data");
        return ((Number) ((Map<String, Object>) data.get(kind)).get("counts")).intValue();
    }

    @Test
    public void freeUsesLeftAllowOcrAndNoneLeftRefuseIt() throws Exception {
        LoginModel model = new LoginModel();
        model.setUid(424242);
        model.setToken("no-time");
        // Stores a login under the same preference names before the manager is first used.
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", model);
        FreeUseManager manager = FreeUseManager.getInstance();

        int left = usesLeft("ocr");
        assertTrue(left > 0);
        refresh(manager, left);
        // Each photo allowed spends one of the photo's own uses, not the recorder's.
        for (int i = 1; i <= left; i++) {
            assertTrue(manager.canUseOcr());
            refresh(manager, left - i);
        }
        // The recorder still has the full free allowance, so only photo uses were spent.
        assertEquals(StandInState.FREE_USES, manager.recordingCounts.getCounts());
        assertFalse(manager.canUseOcr());
    }
}
