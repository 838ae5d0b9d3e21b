/*
 * Lets the user pick a language for offline translation and returns it as the "selectedLang" extra
 * with RESULT_OK. The list holds only languages marked as supporting offline use, each flagged
 * usable when a stored per-language unzip flag is true. Tapping a usable entry returns it; tapping
 * any other opens the download screen for a result, and on return the list is rebuilt so new flags
 * show. initData labels the language currently set for this side and needs the views that initView
 * finds.
 */
package com.solreto.zx.wastrans.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.wastrans.adapter.OfflineLangSelectAdapter;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.presenter.imp.OfflinePurchaseDownloadPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import app.translate.LangNameHelper;

import app.swipemenu.RecordListCallback;

public class SelectOfflineLangActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView mainRecycler;
    public TextView titleView, nameView;
    public OfflineLangSelectAdapter langAdapter;
    public View backView, recentlyOneView;
    /**
     * Refilled in place by loadOfflineLanguages; the adapter is built on this same list object.
     */
    public ArrayList offlineLanguages = new ArrayList();
    public TranslateLanModel leftModel, rightModel;
    public HashMap unusedMap = new HashMap();
    public OfflinePurchaseDownloadPresenter downloadPresenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_select_offline_lang;
    }

    @Override
    public void initData() {
        //获取上次选择的翻译语言进行展示
        boolean isLeft = getIntent().getBooleanExtra("isLeft", false);
        if (isLeft) {
            titleView.setText(getString(R.string.text_offline_select_lang) + " (L)");
            // leftModel ends up as this side's stored language either way; only the general pair
            // is read here, not the photo or video-call keys.
            leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                    "askSpName", "sp_translate_model_left");
            rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                    "askSpName", "sp_translate_model_right");
        } else {
            titleView.setText(getString(R.string.text_offline_select_lang) + " (R)");
            rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                    "askSpName", "sp_translate_model_left");
            leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                    "askSpName", "sp_translate_model_right");
        }
        // The label shows the lang name, then the show name in parentheses, both looked up by
        // leftModel's flag code, so leftModel must be non-null.
        String secondName = LangNameHelper.getShowName(AskApplication.getAppContext(), leftModel.getFlagCode());
        String firstName = LangNameHelper.getLangName(AskApplication.getAppContext(), leftModel.getFlagCode());
        nameView.setText(firstName + "(" + secondName + ")");
    }

    @Override
    public void initView() {
        mainRecycler = findViewById(R.id.rlData);
        titleView = findViewById(R.id.tvTitle);
        nameView = findViewById(R.id.tvName);
        backView = findViewById(R.id.ivBack);
        recentlyOneView = findViewById(R.id.recentlyOne);
        backView.setOnClickListener(this);
        recentlyOneView.setOnClickListener(this);
        downloadPresenter = new OfflinePurchaseDownloadPresenter(this);
        loadOfflineLanguages();
        langAdapter = new OfflineLangSelectAdapter(offlineLanguages, new RecordListCallback() {
            @Override
            public void onItemClick(View pView, int pPosition) {
                // The position is bounds-checked against the list before it is used.
                if (offlineLanguages != null && offlineLanguages.size() - 1 >= pPosition) {
                    TranslateLanModel lngNamesModel = (TranslateLanModel) offlineLanguages.get(pPosition);
                    if(lngNamesModel.isOfflineCanUse()){
                        returnSelectedLang((TranslateLanModel) offlineLanguages.get(pPosition));
                    }else {
                        Intent intent = new Intent(SelectOfflineLangActivity.this, OfflinePurchaseDownloadActivity.class);
                        // Request code 142 is matched in onActivityResult to rebuild the list.
                        startActivityForResult(intent, 142) ;
                    }
                }
            }
        });
        mainRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mainRecycler.setAdapter(langAdapter);
    }

    /**
     * 加载支持离线的语言，并标记是否已可使用
     */
    public final void loadOfflineLanguages() {
        offlineLanguages.clear();
        if (LangNameHelper.languageJson == null) {
            LangNameHelper.loadLanguageJson(AskApplication.getAppContext());
        }
        String result = LangNameHelper.languageJson;
        Type type = new TypeToken<ArrayList<TranslateLanModel>>() {}.getType();
        ArrayList<TranslateLanModel> langs = new Gson().fromJson(result, type);
        for (TranslateLanModel lngNamesModel : langs) {
            if (lngNamesModel.isSupportOffline()) {
                offlineLanguages.add(lngNamesModel);
                // The key is a fixed prefix plus the flag code; a missing key counts as not
                // usable.
                boolean booleanResult = SharedPreferencesUtil.getBoolean("askSpName", "sp_offline_unzip_success_new_1_" + lngNamesModel.getFlagCode(), false);
                lngNamesModel.setOfflineCanUse(booleanResult);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 下载页面返回后刷新界面列表
        if(requestCode == 142 ){
            // The list is rebuilt whatever resultCode is, so leaving the download screen by any
            // path updates the flags.
            loadOfflineLanguages();
            langAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 将选中的语言返回给调用者
     */
    private void returnSelectedLang(TranslateLanModel selectedLang) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("selectedLang", selectedLang);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivBack) {
            finish();
        } else if (i == R.id.recentlyOne) {
            // The recently-used view also closes without setting a result, so the caller gets
            // RESULT_CANCELED and no "selectedLang".
            finish();
        }
    }
}
