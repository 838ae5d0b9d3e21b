/*
 * Shows the server's language list in one of two modes, chosen by the type extra. With type 1, the
 * list is cut down to locales that have a usage guide, and tapping a row opens that guide in a web
 * view. Otherwise, tapping a row picks a language. Depending on the isChangeLocal and isBroadcast
 * extras, the choice is saved as the app language with a restart of the home screen, broadcast
 * inside the app, or returned as the activity result. initView reads the extras and builds the
 * presenter and adapter; initData then requests the list, which arrives in onListSuccess.
 */
package com.solreto.zx.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivitySingleList;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.user.adapter.TranslatorInstructionAdapter;
import com.solreto.zx.user.model.LanguageModel;
import com.solreto.zx.user.presenter.ILanguagePresenter;
import com.solreto.zx.user.presenter.presenterImp.LanuagePresenterImp;
import com.solreto.zx.version1.ui.FunctionHomeActivity;
import com.solreto.zx.version1.ui.WebViewActivity;

import app.region.LocaleUtils;

import lang.ContextWrapperHelper;

import app.swipemenu.RecordListCallback;

import toolbar.ToolbarConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Ac_Translator_Instructions extends BaseActivitySingleList implements ListRequestView{
    public TranslatorInstructionAdapter adapter;
    /**
     * This mirrors the adapter's items. The click handler looks rows up here by position, so it
     * must keep the same order as the list given to the adapter.
     */
    public ArrayList languageList;
    // 支持显示指南的语言
    public List supportedLocales = new ArrayList() {{
        add("zh_CN");
        add("en_US");
        add("fr_FR");
        add("ja_JP");
        add("es_ES");
        add("de_DE");
    }};
    // 指定国家的特定指南链接
    public Map instructionUrls = new HashMap() {{
        put("zh_CN", "https://mp.weixin.qq.com/s/zOrQ0xx6QllhgTcvo71fNQ");
        put("en_US", "https://mp.weixin.qq.com/s/AfTTGPDZvjB-lkAtX45OGQ");
        put("fr_FR", "https://mp.weixin.qq.com/s/O38N9UCjVDjhloA_toQPJg");
        put("ru_RU", "https://mp.weixin.qq.com/s/j7_OnRHU2K7JgwdthGeWfQ");
        put("th_TH", "https://mp.weixin.qq.com/s/0Diff_noYASlnhb51gfOCA");
        put("ja_JP", "https://mp.weixin.qq.com/s/Bzrxg55lWHHygtCG69VraA");
        put("ko_KR", "https://mp.weixin.qq.com/s/nY9cg267uqF36BwhcFmNxQ");
        put("es_ES", "https://mp.weixin.qq.com/s/395etkAaW-XWmSZ475O5Hg");
        put("ar_SA", "https://mp.weixin.qq.com/s/eez5bDEKga_dokdeYd2T8w");
        put("de_DE", "https://mp.weixin.qq.com/s/NBxfAtIgSyowL96F3JGN2g");
    }};

    /**
     * onListSuccess matches this code to recognise the language list reply.
     */
    public final int languageRequestCode = 1;

    public TextView desText;
    public String locCode;

    public ILanguagePresenter presenter;
    /**
     * A value of 1 selects guide mode, and anything else selects picking mode. It defaults to 0
     * when the extra is absent.
     */
    public int type = 0;

    // 是否是切换本地语言
    public boolean isChangeLocal;
    public boolean isBroadcast;



    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_translator_instructions;
    }

    @Override
    public void initData() {
        presenter.getLanguage(languageRequestCode);
    }

    @Override
    public void initView() {
        ToolbarConfig config=new ToolbarConfig(getString(R.string.language));
        setToolBar(config);
        String des = getIntent().getStringExtra("des");
        locCode = getIntent().getStringExtra("locCode");
        type = getIntent().getIntExtra("type",0);
        desText = findViewById(R.id.tvDes);
        if(!TextUtils.isEmpty(des)) {
            desText.setText(des);
        }
        presenter = new LanuagePresenterImp(this);
        languageList = new ArrayList();
        isChangeLocal = getIntent().getBooleanExtra("isChangeLocal", false);
        isBroadcast = getIntent().getBooleanExtra("isBroadcast", false);
        adapter = new TranslatorInstructionAdapter(languageList, new RecordListCallback() {
            @Override
            public void onItemClick(View v, int position) {
                if (type == 1){
                    String locale = ((LanguageModel) languageList.get(position)).getCode();

                    // In type 1 the list only holds supportedLocales codes, and each of them has
                    // an entry. So the en_US fallback applies only to a code outside that filter.
                    if (instructionUrls.containsKey(locale)) {
                        openWebView((String) instructionUrls.get(locale));
                    } else {
                        openWebView((String) instructionUrls.get("en_US"));
                    }
                } else {
                    // If both isChangeLocal and isBroadcast are set, isChangeLocal wins.
                    if(isChangeLocal){
                        SharedPreferencesUtil.putString("askSpName", "defaultLanguage", ((LanguageModel) languageList.get(position)).getCode());
                        Locale loc = LocaleUtils.getAppLocale();
                        // The home screen is restarted only when updateLocale returns true.
                        // Otherwise the user stays on this screen.
                        if(ContextWrapperHelper.updateLocale(Ac_Translator_Instructions.this, loc)){
                            startActivity(new Intent(Ac_Translator_Instructions.this, FunctionHomeActivity.class).putExtra("restart", true));
                        }
                    } else if(isBroadcast){
                        Intent intent = new Intent();
                        intent.putExtra("lang", ((LanguageModel) languageList.get(position)).getCode());
                        // setPackage limits delivery to this app's receivers for the screening
                        // action. The chosen code travels as lang.
                        intent.setAction("screening");
                        intent.setPackage(mContext.getPackageName());
                        mContext.sendBroadcast(intent);
                        mContext.finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("lang", ((LanguageModel) languageList.get(position)).getLang());
                        intent.putExtra("code", ((LanguageModel) languageList.get(position)).getCode());
                        // The caller receives the language's getLang value as lang and its code as
                        // code.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }
        });
        // Load-more is turned off because the whole list arrives in one request.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        setupRecyclerView(adapter);
    }



    @Override
    public void onListSuccess(int successRequest, BaseListModel model) {
        super.onListSuccess(successRequest, model);

        if (languageRequestCode == successRequest){
            ArrayList list = new ArrayList();
            // The list is cleared before refilling, so a repeated reply does not duplicate rows.
            languageList.clear();
            if (type ==1){
                ArrayList data = (ArrayList) model.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (supportedLocales.contains(((LanguageModel) data.get(i)).getCode())){
                        // The row whose code equals locCode is marked selected. A null locCode
                        // matches nothing.
                        if (((LanguageModel) data.get(i)).getCode().equals(locCode)){
                            ((LanguageModel) data.get(i)).setSelected(true);
                        }
                        list.add((LanguageModel) data.get(i));
                    }
                }
            } else {
                // Outside type 1, every language is kept, and the model's list is used directly.
                // Selection is marked only when locCode is non-empty.
                list = (ArrayList) model.getData();
                if(!TextUtils.isEmpty(locCode)){
                    for (int i = 0; i < list.size(); i++) {
                        if (((LanguageModel)list.get(i)).getCode().equals(locCode)){
                            ((LanguageModel)list.get(i)).setSelected(true);
                        }
                    }
                }
            }

            languageList.addAll(list);
            // The adapter gets the same items that languageList now holds, so click positions line
            // up with what is shown.
            adapter.setNewInstance(list);


        }
    }

    public final void openWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", getString(R.string.text_instruction));
        startActivity(intent);
    }
}
