package com.solreto.zx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application is AskApplication, and its start sets up the app's shared services. */
@RunWith(RobolectricTestRunner.class)
public class AskApplicationStartTest {

    @Test
    public void manifestStartsAskApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AskApplication);
        assertSame(app, AskApplication.getAppContext());
        assertNotNull(AskApplication.translateRepository);
        assertNotNull(AskApplication.getRxBleClient());
        // The manifest's build is not debuggable: requests and replies are not logged.
        HttpLoggingInterceptor logging = OkHttpUtils.getInstance().getOkHttpClient().interceptors().stream()
                .filter(HttpLoggingInterceptor.class::isInstance).map(HttpLoggingInterceptor.class::cast).findFirst().get();
        assertEquals(HttpLoggingInterceptor.Level.NONE, logging.getLevel());
    }
}
