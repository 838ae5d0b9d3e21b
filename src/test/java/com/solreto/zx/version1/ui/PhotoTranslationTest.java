package com.solreto.zx.version1.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.translate.LangNameHelper;

/** Photo translation shows the stored language pair and takes a photo with the camera. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTranslationTest {

    @Test
    public void showsTheStoredPairAndTakesAPhoto() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.init(app);
        // The welcome screen's defaults: the first two languages of default_was_language.json.
        ArrayList<TranslateLanModel> list = new Gson().fromJson(
                LangNameHelper.loadJsonFromAssets("default_was_language.json", app),
                new TypeToken<ArrayList<TranslateLanModel>>() { }.getType());
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_left", list.get(0));
        SharedPreferencesUtil.putPreferences(app, "askSpName", "sp_translate_model_right", list.get(1));

        Ac_TakePhoto photo = Robolectric.buildActivity(Ac_TakePhoto.class).setup().get();
        assertEquals("English", photo.tvTransFrom.getText().toString());
        assertEquals("日本語", photo.tvTransTo.getText().toString());
        photo.findViewById(R.id.btnCarema).performClick();
        Intent capture = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(photo).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(1, photo.text_result_layout.getChildCount());
    }
}
