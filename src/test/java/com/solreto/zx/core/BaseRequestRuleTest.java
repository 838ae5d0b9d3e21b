/*
 * Checks BaseRequest's reply rule against BaseRequestRuleTest's free-uses endpoint on
 * BackendStandIn. A RequestView records each callback as one line of text. post sends a request
 * and waits until exactly one new line appears. The test repeats a deducting request until the
 * server refuses it, then checks the code and message of the refusal.
 */
package com.solreto.zx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.wastrans.bean.FreeUseCountsMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiUrls;

/**
 * BaseRequest's reply rule against the backend stand-in: a reply with result 1 (or status 1)
 * reaches onSuccess, a refusal reaches onCodeError with the server's result code.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestRuleTest {

    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * One entry for each callback, in arrival order; post reads the entry added since its own
     * call.
     */
    private final List<String> calls = new ArrayList<>();

    private final RequestView view = new RequestView() {
        @Override public void onCodeError(int code, String message, int requestCode) { calls.add("error " + code + " " + message); }
        @Override public void onSuccess(BaseModel o, int id) { calls.add("success " + o.getMessage()); }
        @Override public void onError(int id) { calls.add("failure"); }
        @Override public String getResString(int resId) { return ""; }
        @Override public void showProgress() { }
        @Override public void showToast(String message) { }
    };

    private String post(BaseRequest request, String url) throws InterruptedException {
        int before = calls.size();
        // The reply is parsed as BaseModel of FreeUseCountsMode, with request code 7.
        request.doPostNoLong(new TypeToken<BaseModel<FreeUseCountsMode>>() { }.getType(), url, view, 7);
        for (int i = 0; i < 500 && calls.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback must arrive for each request; none or two fail here.
        assertEquals(before + 1, calls.size());
        return calls.get(before);
    }

    @Test
    public void resultOneIsSuccessARefusalIsACodeError() throws Exception {
        BaseRequest request = new BaseRequest(view) { };
        // The stand-in deducts free OCR uses for this device until none are left, then refuses.
        String url = ApiUrls.freeCountsUrl + "?deviceSerial=rule-test&isDeduct=1&usageScenarios=5";
        assertEquals("success success", post(request, url));
        String last;
        int uses = 1;
        while ((last = post(request, url)).startsWith("success")) {
            uses++;
            // A bound on the loop, so a server that never refuses fails the test instead of
            // looping forever.
            assertTrue(uses < 50);
        }
        assertEquals("error -1 no free uses left", last);
    }
}
