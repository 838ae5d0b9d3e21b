package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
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
 * translation, one whose free uses the stand-in has spent may not.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeUseCountsTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.shared();
    }

    private static void refresh(FreeUseManager manager, int expectedLeft) throws InterruptedException {
        manager.ocrCounts = null;
        manager.fetchUseCounts(false, 14);   // 14: the OCR scenario, nothing deducted
        // A reply of an earlier request may still arrive first: wait for this one's value.
        for (int i = 0; i < 250 && (manager.ocrCounts == null || manager.ocrCounts.getCounts() != expectedLeft); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expectedLeft, manager.ocrCounts.getCounts());
    }

    /** OCR uses left on this device, as the stand-in answers without deducting. */
    @SuppressWarnings("unchecked")
    private static int ocrLeft() {
        Map<String, Object> data = (Map<String, Object>) backend.state().answer("v2/getFreeCounts",
                BackendStandIn.params("deviceSerial", DeviceUtils.getAndroidId(), "isDeduct", "0", "usageScenarios", "5")).get("data");
        return ((Number) ((Map<String, Object>) data.get("ocr")).get("counts")).intValue();
    }

    @Test
    public void freeUsesLeftAllowOcrAndNoneLeftRefuseIt() throws Exception {
        LoginModel model = new LoginModel();
        model.setUid(424242);
        model.setToken("no-time");
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", model);
        FreeUseManager manager = FreeUseManager.getInstance();

        int left = ocrLeft();
        assertTrue(left > 0);
        refresh(manager, left);
        assertTrue(manager.canUseOcr());

        for (int i = 0; i < left; i++) {
            backend.state().answer("v2/getFreeCounts", BackendStandIn.params("deviceSerial", DeviceUtils.getAndroidId(),
                    "isDeduct", "1", "usageScenarios", "5"));
        }
        refresh(manager, 0);
        assertFalse(manager.canUseOcr());
    }
}
