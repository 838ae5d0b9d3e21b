/*
 * Runs the whole photo-to-translation flow in one screen. language() reads the pair; the first
 * time, it falls back to the general translation pair and copies it under the photo keys. The two
 * language rows open the picker, and its result is saved and shown. A camera result replaces the
 * result area with the thumbnail. recognise then runs OCR and translation on a background thread
 * and adds both texts as views back on the UI thread.
 */
package com.solreto.zx.version1.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.translate.HttpUtil;
import com.solreto.zx.translation.model.googleOcrBean.ResponsesBean;
import com.solreto.zx.wastrans.activity.SelectLangActivity;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import java.io.ByteArrayOutputStream;

import app.bluetooth.FreeUseManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Photo translation (opened from the home grid and the headset home once the camera permission is
 * granted): shows the stored language pair (left = from, right = to) and takes a photo with the
 * camera once FreeUseManager allows OCR; the photo is shown in the result area, its text is read by
 * the Cloud Vision OCR (reply beans of translation/model/googleOcrBean) and translated by the
 * Microsoft Translator, and both texts are listed under the photo. Its own pair is kept under the
 * sp_translate_take_photo_model_* keys that SelectLangActivity reads in take-photo mode, starting
 * from the translation pair. The fields are the ones Ac_TakePhoto_ViewBinding names.
 */
public class Ac_TakePhoto extends BaseActivity implements View.OnClickListener {
    /**
     * These request codes let onActivityResult tell the camera result apart from the two picker
     * results, so they must all differ.
     */
    public static final int REQUEST_TAKE_PHOTO = 1001;
    public static final int REQUEST_LEFT_LANG = 1002;
    public static final int REQUEST_RIGHT_LANG = 1003;
    /** Cloud Vision's address; the system property points it at a stand-in. */
    public static final String OCR_URL = System.getProperty("solreto.vision.base", "https://vision.googleapis.com/")
            + "v1/images:annotate";
    /**
     * These are filled in initView. The result area is cleared and refilled for each photo.
     */
    public LinearLayout text_result_layout;
    public LinearLayout layTransResult;
    public View layTranFrom;
    public View layTranTo;
    public TextView tvTransFrom;
    public TextView tvTransTo;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_take_photo;
    }

    @Override
    public void initView() {
        text_result_layout = findViewById(R.id.text_result_layout);
        layTransResult = findViewById(R.id.layTransResult);
        layTranFrom = findViewById(R.id.layTranFrom);
        layTranTo = findViewById(R.id.layTranTo);
        tvTransFrom = findViewById(R.id.tv_trans_from);
        tvTransTo = findViewById(R.id.tv_trans_to);
        findViewById(R.id.btnCarema).setOnClickListener(this);
        layTranFrom.setOnClickListener(this);
        layTranTo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Both names are read from storage on every call, so calling this again after a picker
        // result shows the new choice.
        tvTransFrom.setText(languageName(language(true)));
        tvTransTo.setText(languageName(language(false)));
    }

    private static String languageName(TranslateLanModel model) {
        // A pair not yet stored shows as empty text instead of failing.
        return model == null ? "" : model.getShowName();
    }

    private static TranslateLanModel language(boolean left) {
        // true picks the "left" key, the from language; false picks the to language.
        String side = left ? "left" : "right";
        TranslateLanModel model = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(), "askSpName", "sp_translate_take_photo_model_" + side);
        if (model == null) {
            // First use: the translation pair is the fallback, kept under the photo keys that the picker reads.
            model = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                    AskApplication.getAppContext(), "askSpName", "sp_translate_model_" + side);
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName",
                    "sp_translate_take_photo_model_" + side, model);
        }
        return model;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btnCarema) {
            // When canUseOcr returns false, this tap opens nothing.
            if (FreeUseManager.getInstance().canUseOcr()) {
                // No output URI is given, so the camera returns only a small thumbnail Bitmap in
                // the "data" extra, which onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
            }
        } else if (v.getId() == R.id.layTranFrom || v.getId() == R.id.layTranTo) {
            // One branch serves both rows; the side sets both the isLeft extra and the request
            // code that comes back.
            boolean left = v.getId() == R.id.layTranFrom;
            startActivityForResult(new Intent(this, SelectLangActivity.class).putExtra("isLeft", left)
                    .putExtra("isTakePhoto", true), left ? REQUEST_LEFT_LANG : REQUEST_RIGHT_LANG);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is saved only when the user chose something. A cancel or a missing
        // selectedLang leaves the stored pair as it was.
        if ((requestCode == REQUEST_LEFT_LANG || requestCode == REQUEST_RIGHT_LANG) && resultCode == RESULT_OK
                && data != null && data.getSerializableExtra("selectedLang") != null) {
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_take_photo_model_"
                    + (requestCode == REQUEST_LEFT_LANG ? "left" : "right"), data.getSerializableExtra("selectedLang"));
            initData();
        }
        // The instanceof check also rejects a null or non-bitmap extra, so only a real thumbnail
        // reaches recognise.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            ImageView photo = new ImageView(this);
            photo.setAdjustViewBounds(true);
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
            // The previous photo and its texts are cleared, so each photo starts a new result
            // list.
            text_result_layout.removeAllViews();
            text_result_layout.addView(photo);
            layTransResult.setVisibility(View.VISIBLE);
            recognise((Bitmap) data.getExtras().get("data"));
        }
    }

    /** Reads the photo's text with the OCR, translates it from the left language to the right one, lists both. */
    private void recognise(Bitmap photo) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject request = new JsonObject();
        request.add("image", new JsonObject());
        // The image is Base64 without line breaks, since it travels as one JSON string.
        request.getAsJsonObject("image").addProperty("content",
                android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP));
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "TEXT_DETECTION");
        request.add("features", new JsonArray());
        request.getAsJsonArray("features").add(feature);
        JsonObject body = new JsonObject();
        body.add("requests", new JsonArray());
        // The body ends up as
        // {"requests":[{"image":{"content":...},"features":[{"type":"TEXT_DETECTION"}]}]}: one
        // image and one feature.
        body.getAsJsonArray("requests").add(request);
        // The pair is read before the worker starts, so a picker change made during the request
        // does not affect it.
        TranslateLanModel from = language(true);
        TranslateLanModel to = language(false);
        // Network calls cannot run on the main thread, so the request and the translation run on a
        // plain thread, and the results come back through runOnUiThread.
        new Thread(() -> {
            String text = "";
            String translation = "";
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(OCR_URL)
                    .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build()).execute()) {
                JsonArray responses = JsonParser.parseString(response.body().string()).getAsJsonObject()
                        .getAsJsonArray("responses");
                // Only the first response is used, matching the single request sent.
                ResponsesBean ocr = responses == null || responses.size() == 0 ? null
                        : new Gson().fromJson(responses.get(0), ResponsesBean.class);
                if (ocr != null && ocr.getFullTextAnnotation() != null) {
                    text = ocr.getFullTextAnnotation().getText();
                }
                // Translation is skipped when no text was found or either language is unknown, and
                // the result stays empty.
                if (text != null && !text.trim().isEmpty() && from != null && to != null) {
                    translation = HttpUtil.getMicrosoftV3TransResult(text.trim(), from.getMicrosoftMtCode(), to.getMicrosoftMtCode());
                }
            } catch (Exception e) {
                // An error keeps any text found before it, so a failed translation still lists the
                // recognized text.
                e.printStackTrace();
            }
            // The values are copied into final locals so the UI lambda can capture them. A null
            // translation shows as empty.
            final String source = text == null ? "" : text.trim();
            final String result = translation == null ? "" : translation;
            runOnUiThread(() -> {
                // With no recognized text nothing is added, and the photo stays alone in the
                // result area.
                if (source.isEmpty()) {
                    return;
                }
                TextView sourceView = new TextView(this);
                sourceView.setText(source);
                TextView translationView = new TextView(this);
                translationView.setText(result);
                text_result_layout.addView(sourceView);
                text_result_layout.addView(translationView);
            });
        }).start();
    }
}
