/*
 * Search screen that switches between a history panel and a results fragment held in fl_content.
 * History is read from and written to the shared SearchHistoryStore. A footer row clears all
 * entries and is shown only while entries exist. Pressing Enter or tapping a history entry hides
 * the panel, shows the results frame and hands the keyword to the content fragment; Enter also
 * saves the trimmed text as a new entry. Clearing the field with the delete icon returns to the
 * panel and reloads it from the store. Six fixed hot words fill the hot tags.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.Friends.model.SearchHistoryModel;
import com.solreto.zx.Friends.presenter.impl.SearchPresenter;
import com.solreto.zx.Friends.ui.adapter.SearchHistoryAdapter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import toolbar.ToolbarConfig;
import history.SearchHistoryStore;

public class Ac_Search extends BaseActivity implements SearchHistoryAdapter.OnSearchHistoryClickListener
        , SearchHistoryAdapter.OnItemDeleteClickListener, TextWatcher, View.OnClickListener {


    public RecyclerView historyRecycler;
    public SearchHistoryAdapter historyAdapter;
    public FrameLayout contentFrame;
    public EditText searchEdit;
    public Frag_SearchContent contentFragment;
    public FragmentManager fragmentManager;
    public ImageView clearButton;
    public LinearLayout searchLayout;
    public TextView hotTag1;

    public TextView hotTag2;

    public TextView hotTag3;

    public TextView hotTag4;

    public TextView hotTag5;

    public TextView hotTag6;
    public SearchPresenter searchPresenter;
    public View footerView;
    /**
     * In-memory copy of the stored entries; loadHistory and clearHistory replace it, so the
     * adapter is handed the new list each time.
     */
    public List historyList = new ArrayList();

    public SearchHistoryStore historyStore;
    /**
     * Fixed words shown in the six hot tags in order; bindHotWords uses only the first six.
     */
    public String[] hotWords = {"翻译机方案"
            , "马云"
            , "消费类电子"
            , "外贸客户"
            , "人工智能"
            , "采购代理"};

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_search;
    }

    @Override
    public void initData() {
        historyStore = SearchHistoryStore.getInstance();
        bindHotWords();
        // searchPresenter is built in initView, so that must have run first; request code 1102
        // tags this load.
        searchPresenter.loadHostSearch(1102);
        loadHistory();
        // The results fragment is placed in fl_content once here; showSearchResult relies on it
        // existing.
        contentFragment = new Frag_SearchContent();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fl_content, contentFragment).commit();

    }

    public final void bindHotWords() {
        // Index i fills the (i+1)th hot tag; a seventh word or more would be skipped, and with
        // fewer words the remaining tags keep their text.
        for (int i = 0; i < hotWords.length; i++) {
            if (i == 0) {
                hotTag1.setText(hotWords[0]);
            } else if (i == 1) {
                hotTag2.setText(hotWords[1]);
            } else if (i == 2) {
                hotTag3.setText(hotWords[2]);
            } else if (i == 3) {
                hotTag4.setText(hotWords[3]);
            } else if (i == 4) {
                hotTag5.setText(hotWords[4]);
            } else if (i == 5) {
                hotTag6.setText(hotWords[5]);
            }
        }
    }

    @Override
    public void initView() {
        historyRecycler = findViewById(R.id.ryHistoryData);
        contentFrame = findViewById(R.id.fl_content);
        searchEdit = findViewById(R.id.et_content);
        clearButton = findViewById(R.id.iv_delete);
        searchLayout = findViewById(R.id.ll_search);
        hotTag1 = findViewById(R.id.tvHot1);
        hotTag2 = findViewById(R.id.tvHot2);
        hotTag3 = findViewById(R.id.tvHot3);
        hotTag4 = findViewById(R.id.tvHot4);
        hotTag5 = findViewById(R.id.tvHot5);
        hotTag6 = findViewById(R.id.tvHot6);

        findViewById(R.id.iv_delete).setOnClickListener(this);
        setToolBar(new ToolbarConfig(getString(R.string.str_Search)));
        searchEdit.setHint(getString(R.string.str_Search));
        searchPresenter = new SearchPresenter(this);
        historyAdapter = new SearchHistoryAdapter(historyList);

        // 创建线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView布局管理器为ListView的布局效果
        historyRecycler.setLayoutManager(layoutManager);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        historyRecycler.setAdapter(historyAdapter);
        // Enter on key down runs the search and consumes the event; the matching key up and all
        // other keys return false and pass through.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // The footer is the clear-all row; it starts hidden until loadHistory finds entries.
        footerView = View.inflate(this, R.layout.footer_seach_history, null);
        historyAdapter.addFooterView(footerView);
        setFooterVisible(false);
        footerView.setOnClickListener(view -> clearHistory());
        historyAdapter.setOnItemOnClickListener(this);
        historyAdapter.setOnItemDeleteOnClickListener(this);
        searchEdit.addTextChangedListener(this);
    }

    private void clearHistory() {
        // Empties the store first, then swaps in a fresh list so the field and adapter agree on an
        // empty history.
        historyStore.clear();
        historyList = new ArrayList();
        historyAdapter.setNewData(historyList);
        setFooterVisible(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon is visible only while the field has text, spaces included, since this
        // checks the untrimmed text.
        if (TextUtils.isEmpty(s.toString())) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public final void setFooterVisible(boolean visible) {
        // The try catches and prints failures, such as footerView still being null if this runs
        // before initView inflates it.
        try {
            if (visible) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSearchText() {
        // Leading and trailing spaces are cut, matching what addHistoryEntry saves.
        return searchEdit.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            searchEdit.setText("");
            // Only when results are showing does it switch back and reload history from the store;
            // otherwise only the text is cleared.
            if (contentFrame.getVisibility() != View.GONE) {
                contentFrame.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                loadHistory();
            }
        }
    }


    @Override
    public void onSuccess(BaseModel data, int requestCode) {
    }

    @Override
    public void onError(int requestCode) {
        super.onError(requestCode);
    }

    @Override
    public void onDeleteClick(SearchHistoryModel model) {
        // The list and adapter change only if the store reports the delete; the index is read
        // before removal so notifyItemRemoved gets the old position.
        if (historyStore.delete(model)) {
            int removePos = historyList.indexOf(model);
            historyList.remove(model);
            historyAdapter.notifyItemRemoved(removePos);
        }
        // The footer hides once no entries remain, whether or not this delete succeeded.
        if (historyList == null || historyList.size() == 0) {
            setFooterVisible(false);
        }
    }

    @Override
    public void onItemClick(SearchHistoryModel model) {
        // Re-runs a past search without saving it again and puts its text back into the field.
        contentFrame.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        showSearchResult(model.getSearchContent());
        searchEdit.setText(model.getSearchContent());
    }


    public final void loadHistory() {
        // A null or empty result from getAll hides the footer; any entries show it.
        historyList = historyStore.getAll();
        historyAdapter.setNewData(historyList);
        if (historyList == null || historyList.size() == 0) {
            setFooterVisible(false);
        } else {
            setFooterVisible(true);
        }
    }

    public final void performSearch() {
        // The results frame is shown even for blank text, but addHistoryEntry then returns early,
        // so nothing is saved or searched.
        contentFrame.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        addHistoryEntry();
    }

    public final void addHistoryEntry() {
        String searchText = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) return;
        SearchHistoryModel searchHistoryModel = new SearchHistoryModel();
        searchHistoryModel.setSearchContent(searchText);
        // Saved to the store, appended to the shown list, then passed to the results fragment;
        // e.g. "  phone " is stored and searched as "phone".
        historyStore.save(searchHistoryModel);
        historyList.add(searchHistoryModel);
        historyAdapter.notifyDataSetChanged();
        showSearchResult(searchText);
    }
    public final void showSearchResult(String keyword){
       // Delegates the search to the fragment created in initData.
       contentFragment.setKeyword(keyword);
    }
}
