/*
 * Lists languages for the user to choose from and returns the chosen entry to the caller. initView
 * creates the presenter, builds the adapter over the list field before anything has loaded, and
 * wires a side letter bar that scrolls the list. initData shows progress and asks the presenter
 * for the list with code 1. onListLoaded stores the list, gives it to the adapter and hides the
 * progress. A tap puts the tapped element in the result intent under "data" with RESULT_OK and
 * closes the screen; Ac_EditUserInfo reads that element back as a CountryModel.
 */
package com.solreto.zx.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import views.ICountryListView;

import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivitySingleList;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.presenter.ICountryPresenter;
import com.solreto.zx.login.presenter.impl.CountryListImp;
import com.solreto.zx.user.adapter.AllLangListAdapter;
import com.solreto.zx.weight.SideBar;

import app.region.LanguageHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

import toolbar.ToolbarConfig;

import app.swipemenu.RecordListCallback;

/**
 * 选择语言列表页
 *
 */

public class Ac_AllLang extends BaseActivitySingleList implements ICountryListView {

    ICountryPresenter presenter;
    AllLangListAdapter adapter;
    /**
     * This field is only assigned in onListLoaded. The click callback indexes into it, so adapter
     * positions must refer to this same list.
     */
    ArrayList countryList;
    private final int selectMode = 1;
    SideBar sideBar;

    RecordListCallback itemClickListener = new RecordListCallback() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The element is stored as Serializable in a Bundle. The receiver casts it back to its
            // model type.
            bundle.putSerializable("data", (Serializable) countryList.get(position));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    };


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_all_lang;
    }

    @Override
    public void initData() {
        showProgress();
        presenter.getAllLang(1);
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.language)));
        presenter = new CountryListImp(this);

        adapter = new AllLangListAdapter(countryList, itemClickListener);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        sideBar.setOnSelectListener(new SideBar.OnLetterSelectListener() {
            @Override
            public void onLetterSelected(String letter) {
            }

            @Override
            public void onLetterChanged(String letter) {
                // "#" is not looked up as a section; it always jumps to the first row.
                if ("#".equals(letter)) {
                    recyclerView.scrollToPosition(0);
                    return;
                }
                try {
                    // Only the first character of the letter is used. For "B", the adapter is
                    // asked for the position of section 'B', and that value goes straight to
                    // scrollToPosition.
                    char item = letter.toCharArray()[0];
                    int position = adapter.getPositionForSection(item);
                    recyclerView.scrollToPosition(position);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onListLoaded(ArrayList list) {
        countryList = list;
        adapter.setNewData(list);
        dismissProgress();
    }

    /**
     * Orders CountryModel entries by the pinyin of their language names, compared with plain
     * String.compareTo.
     */
    Comparator pinyinComparator = new Comparator<CountryModel>() {

        @Override
        public int compare(CountryModel o1, CountryModel o2) {
            String py1 = LanguageHelper.getInstance().getPinyin(o1.getCountryLanguage());
            String py2 = LanguageHelper.getInstance().getPinyin(o2.getCountryLanguage());
            return py1.compareTo(py2);
        }

    };
}
