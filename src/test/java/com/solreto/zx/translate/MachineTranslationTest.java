package com.solreto.zx.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solreto.backend.BackendStandIn;
import com.solreto.zx.translate.demo.TransApi;

import org.junit.Test;

/** Baidu MT (TransApi) as MainService.translateWithBaidu calls it, through the backend stand-in. */
public class MachineTranslationTest {
    @Test
    public void baiduTranslatesEachLineIntoTheTargetLanguage() {
        BackendStandIn.shared();
        TransApi api = new TransApi("YOUR_BAIDU_APP_ID", "YOUR_BAIDU_SECURITY_KEY");
        // The reply marks each line with the target code and keeps the lines in order: "good
        // morning" to de becomes "[de] good morning".
        assertEquals("[de] good morning\n[de] thank you", api.getNewTransResult("good morning\nthank you", "en", "de"));
        // an error reply (no target language) gives no translation
        assertNull(api.getNewTransResult("good morning", "en", ""));
    }
}
