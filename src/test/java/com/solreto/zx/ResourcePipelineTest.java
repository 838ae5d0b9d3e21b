/*
 * Checks that resource IDs compiled into R resolve at runtime: it reads the app_name string, then
 * shows a ToastUtils toast and finds the toast_tv view in it.
 */
package com.solreto.zx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.region.ToastUtils;

/** The app's R.java numbers reach the resources that aapt linked: ToastUtils inflates R.layout.toast. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void toastInflatesTheLinkedLayoutAndFindsItsTextView() {
        Context context = RuntimeEnvironment.getApplication();
        // Fails if the string table is not linked, or if app_name is not "Solreto".
        assertEquals("Solreto", context.getString(R.string.app_name));

        ToastUtils.getInstance().showShortToast(context, "saved");

        // ShadowToast records shown toasts, so the toast can be inspected without a display.
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        TextView text = toast.getView().findViewById(R.id.toast_tv);
        // ToastUtils pads the message with two spaces on each side, so the expected text includes
        // them.
        assertEquals("  saved  ", text.getText().toString());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
    }
}
