package com.solreto.zx.version1.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

/**
 * Photo translation (opened from the home grid and the headset home once the camera permission is
 * granted): shows the stored language pair (left = from, right = to) and takes a photo with the
 * camera; the photo is shown in the result area. The fields are the ones Ac_TakePhoto_ViewBinding
 * names.
 */
public class Ac_TakePhoto extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_TAKE_PHOTO = 1001;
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
    }

    @Override
    public void initData() {
        tvTransFrom.setText(languageName("sp_translate_model_left"));
        tvTransTo.setText(languageName("sp_translate_model_right"));
    }

    private String languageName(String key) {
        TranslateLanModel model = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(), "askSpName", key);
        return model == null ? "" : model.getShowName();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btnCarema) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            ImageView photo = new ImageView(this);
            photo.setAdjustViewBounds(true);
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
            text_result_layout.removeAllViews();
            text_result_layout.addView(photo);
            layTransResult.setVisibility(View.VISIBLE);
        }
    }
}
