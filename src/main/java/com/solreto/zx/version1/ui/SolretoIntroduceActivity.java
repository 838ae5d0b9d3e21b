/*
 * Shows a product introduction screen whose one picture and its aspect ratio depend on the
 * language code stored in shared preferences. initView binds the title, constraint layout, picture
 * and back views, reads the stored code and loads a language-specific drawable into the picture
 * with Glide. In the same pass it edits a clone of the layout's constraints to give the picture a
 * ratio tied to that language, then applies the clone back to the layout. A click on the back view
 * closes the activity.
 */
package com.solreto.zx.version1.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

/**
 * 产品介绍页面
 */
public class SolretoIntroduceActivity extends BaseActivity implements View.OnClickListener {

    public String tag = SolretoIntroduceActivity.class.getSimpleName();


    public TextView tvTitle;
    public ConstraintLayout constraintLayout;
    public ImageView pictureView;
    public View imgBack;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_solreto_introduce;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // The layout must contain each of these ids; a missing id leaves the field null, and the
        // setOnClickListener call below would then throw.
        tvTitle = findViewById(R.id.tvTitle);
        constraintLayout = findViewById(R.id.cl);
        pictureView = findViewById(R.id.ivPicture);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        // Reads the stored language code; TextUtils.equals below accepts null, so a missing value
        // matches no branch and the English picture and ratio stay in place.
        String solreToLanguage = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        //动态更改一个view的宽高比

        //第 1 步：复制一份约束集：
        ConstraintSet cs = new ConstraintSet();
        // Cloning copies the layout's current constraints, so only the dimension ratios edited
        // here change; nothing reaches the layout until applyTo runs after all the branches.
        cs.clone(constraintLayout); // 源约束
        // The English image and ratio are set first as the fallback; a matching branch below
        // starts a second Glide load into the same ImageView, which replaces this request, and
        // overwrites the ratio.
        Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_en)).into(pictureView);

        // With the h prefix the width comes from the constraints and the height is derived from
        // the width:height ratio, so 1:5.5 makes the picture 5.5 times as tall as it is wide, for
        // example 360 px wide gives 1980 px tall.
        cs.setDimensionRatio(R.id.ivPicture, "h,1:5.5");
        if (TextUtils.equals(solreToLanguage, "zh_CN")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_zh)).into(pictureView);
            // Each branch pairs a drawable with its own ratio; zh_CN uses 1:4.5, so a 360 px wide
            // picture becomes 1620 px tall. Codes not listed in these branches keep the English
            // image and 1:5.5.
            cs.setDimensionRatio(R.id.ivPicture, "h,1:4.5");
        } else if (TextUtils.equals(solreToLanguage, "ar_SA")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_ar)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6");
        } else if (TextUtils.equals(solreToLanguage, "es_ES")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_es)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6");
        } else if (TextUtils.equals(solreToLanguage, "fr_FR")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_fr)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6.5");
        } else if (TextUtils.equals(solreToLanguage, "ru_RU")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_ru)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6.5");
        } else if (TextUtils.equals(solreToLanguage, "th_TH")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_th)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:5.5");
        } else if (TextUtils.equals(solreToLanguage, "ja_JP")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_ja)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:5.5");
        } else if (TextUtils.equals(solreToLanguage, "ko_KR")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_ko)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:5");
        } else if (TextUtils.equals(solreToLanguage, "de_DE")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_de)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6.5");
        } else if (TextUtils.equals(solreToLanguage, "zh_TW")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_zh_tw)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:4.5");
        } else if (TextUtils.equals(solreToLanguage, "tr_TR")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_tr)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6");
        } else if (TextUtils.equals(solreToLanguage, "vi_VN")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_vi)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6");
        } else if (TextUtils.equals(solreToLanguage, "cs_CZ")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_cs)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:5.5");
        } else if (TextUtils.equals(solreToLanguage, "pt_PT")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_pt)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6");
        } else if (TextUtils.equals(solreToLanguage, "it_IT")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_it)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6");
        } else if (TextUtils.equals(solreToLanguage, "hi_IN")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_hi)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:5");
        } else if (TextUtils.equals(solreToLanguage, "id_ID")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_id)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6");
        } else if (TextUtils.equals(solreToLanguage, "nl_NL")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_nl)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:6");
        } else if (TextUtils.equals(solreToLanguage, "iw_IL")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_iw)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:5");
        } else if (TextUtils.equals(solreToLanguage, "el_GR")) {
            Glide.with(this).load(getResources().getDrawable(R.drawable.ic_solreto_introduce_el)).into(pictureView);
            cs.setDimensionRatio(R.id.ivPicture, "h,1:7");
        }

        //使用 applyTo 应用约束集
        cs.applyTo(constraintLayout);


    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

}
