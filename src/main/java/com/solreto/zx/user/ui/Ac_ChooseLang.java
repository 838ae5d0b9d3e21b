/*
 * Lets the user pick the app language from a list loaded by the presenter, then applies it.
 * initView reads the stored language code and highlights it, disables pull-to-refresh and wires
 * the confirm button. initData requests the list with code 1, and onListSuccess puts that response
 * into the adapter. Tapping a row only records the choice and moves the highlight. Confirm stores
 * the chosen code in shared preferences and applies the app locale. If that reports true, it
 * starts FunctionHomeActivity with a "restart" extra; otherwise it closes this screen.
 */
package com.solreto.zx.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivitySingleList;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.user.adapter.ChooseLangAdapter;
import com.solreto.zx.user.model.LanguageModel;
import com.solreto.zx.user.presenter.ILanguagePresenter;
import com.solreto.zx.user.presenter.presenterImp.LanuagePresenterImp;
import com.solreto.zx.version1.ui.FunctionHomeActivity;

import app.region.LocaleUtils;

import lang.ContextWrapperHelper;

import java.util.ArrayList;
import java.util.Locale;

import toolbar.ToolbarConfig;

import app.swipemenu.RecordListCallback;

public class Ac_ChooseLang extends BaseActivitySingleList implements ListRequestView {
    ILanguagePresenter presenter;
    ArrayList languageList;
    ChooseLangAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    View sureButton;
    private final int selectMode = 1;
    String currentLanguageCode;
    /**
     * This stays null until a row is tapped. Pressing confirm without a tap closes the screen and
     * saves nothing, even though the stored language is highlighted.
     */
    LanguageModel selectedLanguage;
    @Override
    public void onListSuccess(int requestCode, BaseListModel baseListModel) {
        super.onListSuccess(requestCode, baseListModel);
        // Only the response to code 1, the request sent by initData, replaces the list. Other
        // codes reach only the base class handler.
        if(requestCode == 1){
            languageList = baseListModel.getData();
            adapter.setNewData(languageList);
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_choose_lang;
    }

    @Override
    public void initData() {
        presenter.getLanguage(1);
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.language)));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layRefresh);
        sureButton = findViewById(R.id.sure);
        refreshLayout.setEnabled(false);
        currentLanguageCode = SharedPreferencesUtil.getString ("askSpName", "defaultLanguage");
        presenter = new LanuagePresenterImp(this);

        // The adapter is built over this empty list. The click callback reads languageList, which
        // onListSuccess later reassigns to the loaded data.
        languageList = new ArrayList<LanguageModel>();
        adapter = new ChooseLangAdapter(languageList, new RecordListCallback() {
            @Override
            public void onItemClick(View view, int position) {
                selectedLanguage = (LanguageModel) languageList.get(position);
                adapter.setSelectedCode(selectedLanguage.getCode());
            }
        });
        setupRecyclerView(adapter);
        // The highlight is set to the stored code before any data arrives.
        adapter.setSelectedCode(currentLanguageCode);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedLanguage!=null){
                    SharedPreferencesUtil.putString ("askSpName", "defaultLanguage", selectedLanguage.getCode());
                    // The new code is written to preferences before the locale is fetched and
                    // applied. In the true branch this activity is not finished, so it stays below
                    // the new home screen.
                    Locale locale = LocaleUtils.getAppLocale();
                    if(ContextWrapperHelper.applyLocale(Ac_ChooseLang.this,locale)){
                        startActivity(new Intent(Ac_ChooseLang.this, FunctionHomeActivity.class)
                                .putExtra("restart",true));

                    }else{
                        finish();
                    }


                }else{
                    finish();
                }

            }
        });

    }
}
