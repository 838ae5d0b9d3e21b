/*
 * Opens Ac_TakePhoto with the first two languages of the default asset stored as the pair, changes
 * both sides through SelectLangActivity, and checks the free-use gate before the camera opens. The
 * test then answers the capture request with a bitmap holding a QR code of a sentence, waits for
 * the screen to list the text it read and its translation, and checks that only the photo's
 * free-use count went down. Native graphics mode keeps the bitmap's pixels real, so they can be
 * read.
 */
package com.solreto.zx.version1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.backend.StandInState;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.activity.SelectLangActivity;
import com.solreto.zx.wastrans.activity.SelectLangActivityTest;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.bluetooth.FreeUseCountsTest;
import app.bluetooth.FreeUseManager;
import app.translate.LangNameHelper;

/** Photo translation: the stored language pair, the free-use check, and a photo's text read and translated. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTranslationTest {

    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * The same polling as the other screen tests, up to about 5 s, but without a final idle or
     * assertion; the checks after each call fail if it timed out.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Each call builds a new activity over the same stored preferences, so a second call shows
     * what the first one kept.
     */
    private static Ac_TakePhoto open() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.init(app);
        // The welcome screen's defaults: the first two languages of default_was_language.json.
        ArrayList<TranslateLanModel> list = new Gson().fromJson(
                LangNameHelper.loadJsonFromAssets("default_was_language.json", app),
                new TypeToken<ArrayList<TranslateLanModel>>() { }.getType());
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", list.get(0));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", list.get(1));
        return Robolectric.buildActivity(Ac_TakePhoto.class).setup().get();
    }

    @Test
    public void aPhotosTextIsReadAndTranslated() throws Exception {
        Ac_TakePhoto photo = open();
        // These are the names of the asset's first two entries as the screen shows them.
        assertEquals("English", photo.tvTransFrom.getText().toString());
        assertEquals("日本語", photo.tvTransTo.getText().toString());
        // A new pair on first use, through the picker; the screen shows it and keeps it.
        pick(photo, R.id.layTranFrom, "de");
        pick(photo, R.id.layTranTo, "fr");
        assertEquals("Deutsch", photo.tvTransFrom.getText().toString());
        // A fresh screen shows the picked target, so the choice was stored and not just displayed.
        assertEquals("Français", open().tvTransTo.getText().toString());
        // A logged-out user without the free counts the backend gives is asked to log in: no camera.
        photo.findViewById(R.id.btnCarema).performClick();
        // No free counts have been fetched yet, so the camera click starts nothing.
        assertNull(shadowOf(photo).getNextStartedActivityForResult());

        FreeUseManager.getInstance().fetchUseCounts(false, 14);
        // The counts arrive asynchronously, so the camera button is clicked again on each poll
        // until a capture request is queued.
        until(() -> { photo.findViewById(R.id.btnCarema).performClick();
            return shadowOf(photo).peekNextStartedActivityForResult() != null; });
        // The request is consumed here, and the result is sent back against the same intent.
        Intent capture = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 200 by 200 QR code of "good morning", drawn pixel by pixel in black and white, is the
        // photo whose text the screen must read.
        BitMatrix code = new QRCodeWriter().encode("good morning", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        shadowOf(photo).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Three children: index 1 holds the text read and index 2 its translation, tagged with the
        // picked target, fr.
        until(() -> photo.text_result_layout.getChildCount() == 3);
        assertEquals("good morning", ((TextView) photo.text_result_layout.getChildAt(1)).getText().toString());
        assertEquals("[fr] good morning", ((TextView) photo.text_result_layout.getChildAt(2)).getText().toString());
        // The photo spent one of the photo's own free uses; the recorder's are untouched.
        until(() -> FreeUseCountsTest.usesLeft("ocr") == StandInState.FREE_USES - 1);
        assertEquals(StandInState.FREE_USES - 1, FreeUseCountsTest.usesLeft("ocr"));
        assertEquals(StandInState.FREE_USES, FreeUseCountsTest.usesLeft("recordingTransfer"));
    }

    /** Picks a language for one side through the photo screen's own picker, found by its name. */
    private static void pick(Ac_TakePhoto photo, int side, String flagCode) {
        photo.findViewById(side).performClick();
        // The side's click queues the picker request, which must carry isTakePhoto set to true.
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(true, pick.getBooleanExtra("isTakePhoto", false));
        SelectLangActivity picker = Robolectric.buildActivity(SelectLangActivity.class, pick).setup().get();
        // searchAndPick finds the language by its flag code; the picker's result code and intent
        // are then fed back as the photo screen's result for the same request.
        SelectLangActivityTest.searchAndPick(picker, flagCode);
        shadowOf(photo).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
