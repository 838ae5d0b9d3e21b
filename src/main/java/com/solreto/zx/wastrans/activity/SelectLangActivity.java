/*
 * Shows a screen for picking one translation language and hands the pick back to the calling
 * screen as the "selectedLang" extra with RESULT_OK. initView reads the mode flags from the
 * intent, loads the languages (from the intent or the shared JSON) and groups them by parent id
 * for the main list. initData then loads the two stored languages for the current mode, builds the
 * recent-history list and fills the history and common lists; it uses titleView and isLeft set by
 * initView, so it must run after it. Typing in the search box filters every language by name into
 * a separate result list, shown only while the box has focus. Every list's click path ends in
 * returnSelectedLang, which closes the screen.
 */
package com.solreto.zx.wastrans.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.wastrans.adapter.CommonLangAdapter;
import com.solreto.zx.wastrans.adapter.HistorySelectLangAdapter;
import com.solreto.zx.wastrans.adapter.SearchLangAdapter;
import com.solreto.zx.wastrans.adapter.SelectLangAdapter;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.bean.WrapLangMode;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.translate.LangNameHelper;

import app.swipemenu.RecordListCallback;
import listener.SearchItemClickListener;

import app.translate2.LangSelectListener;

public class SelectLangActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView mainRecycler;
    public TextView titleView;
    public SelectLangAdapter selectAdapter;
    /**
     * Flat list of selectable languages: either the caller's list or the parsed JSON, narrowed in
     * photo mode; search filters from it and the search adapter is built on it.
     */
    public ArrayList allLanguages = new ArrayList();
    /**
     * One WrapLangMode per parent id, built by buildGroups and shown by the main adapter.
     */
    public ArrayList groupedLanguages = new ArrayList();
    /**
     * Read from the intent in initView; isTakePhoto narrows the language list and, like
     * isVideoCall, changes which stored pair initData reads.
     */
    public boolean isLeft, isTakePhoto, isVideoCall;
    public View backView;
    public EditText searchEdit;
    public RecyclerView searchRecycler, historyRecycler, commonRecycler;
    public HistorySelectLangAdapter historyAdapter;
    public CommonLangAdapter commonAdapter;
    public SearchLangAdapter searchAdapter;
    /**
     * Holds this side's current language first, the other side's second, then up to two past
     * picks; updateHistory appends to it without clearing.
     */
    public ArrayList historyList = new ArrayList();
    public ArrayList commonList = new ArrayList();
    public TextView searchCancelView;
    public ArrayList searchResults = new ArrayList();
    /**
     * Whichever side isLeft names, leftModel ends up as the language of the side being edited and
     * rightModel as the other side's.
     */
    public TranslateLanModel leftModel, rightModel;
    public ArrayList extraList = new ArrayList();

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_select_lang;
    }

    @Override
    public void initData() {
        //获取上次选择的翻译语言进行展示
        if (isLeft) {
            titleView.setText(getString(R.string.language) + " (L)");
            // The general pair is read first; photo and video-call modes then overwrite both
            // values from their own keys, so if both flags are set the video-call pair wins.
            leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                    "askSpName", "sp_translate_model_left");
            rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                    "askSpName", "sp_translate_model_right");

            if (isTakePhoto) {
                leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                        "askSpName", "sp_translate_take_photo_model_left");
                rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                        "askSpName", "sp_translate_take_photo_model_right");
            }
            if (isVideoCall) {
                leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                        "askSpName", "sp_translate_video_call_model_left");
                rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                        "askSpName", "sp_translate_video_call_model_right");
            }
        } else {

            titleView.setText(getString(R.string.language) + " (R)");
            // The keys are swapped here, so leftModel still holds this (right) side's language and
            // rightModel the other one; the history order and the position-0 rule depend on that.
            rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                    "askSpName", "sp_translate_model_left");
            leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                    "askSpName", "sp_translate_model_right");
            if (isTakePhoto) {
                rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                        "askSpName", "sp_translate_take_photo_model_left");
                leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                        "askSpName", "sp_translate_take_photo_model_right");
            }
            if (isVideoCall) {
                rightModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                        "askSpName", "sp_translate_video_call_model_left");
                leftModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                        "askSpName", "sp_translate_video_call_model_right");
            }
        }
        // updateHistory must run before initHistoryRecycler, which wraps historyList; commonList
        // was already filled during initView.
        updateHistory();
        initHistoryRecycler();
        initCommonRecycler();
    }

    @Override
    public void initView() {
        mainRecycler = findViewById(R.id.rlData);
        titleView = findViewById(R.id.tvTitle);
        historyRecycler = findViewById(R.id.historyRv);
        commonRecycler = findViewById(R.id.commonRv);
        searchEdit = findViewById(R.id.etSearch);
        searchRecycler = findViewById(R.id.rlSearchData);
        searchCancelView = findViewById(R.id.tvSearchCancel);

        backView = findViewById(R.id.ivBack);
        backView.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        searchCancelView.setOnClickListener(this);
        // Flags are read before buildGroups, because loadLanguages and the common-list rule both
        // check isTakePhoto.
        isLeft = getIntent().getBooleanExtra("isLeft", false);
        isTakePhoto = getIntent().getBooleanExtra("isTakePhoto", false);
        isVideoCall = getIntent().getBooleanExtra("isVideCall", false);

        LinearLayoutManager mainlayoutManager = new LinearLayoutManager(this);
        // Turning off change animations stops the cross-fade on rows the adapter reports as
        // changed.
        RecyclerView.ItemAnimator itemAnimator = mainRecycler.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // 初始化分组数据
        buildGroups();
        // 设置RecyclerView
        selectAdapter = new SelectLangAdapter(groupedLanguages);
        mainRecycler.setLayoutManager(mainlayoutManager);
        mainRecycler.setAdapter(selectAdapter);
        selectAdapter.setListener(new LangSelectListener() {
            @Override
            public void onLanguagePicked(TranslateLanModel lngNamesModel) {
                returnSelectedLang(lngNamesModel);
            }

            @Override
            public void onWrapLanguagePicked(WrapLangMode lngNamesModel) {
                // 没有子语言时直接返回该语言
                if (lngNamesModel.getItems().size() == 0) {
                    TranslateLanModel baiduLanModel = (TranslateLanModel) lngNamesModel.getBaiduLanModel();
                    returnSelectedLang(baiduLanModel);
                }
            }
        });
        initSearchRecycler();
    }

    /**
     * Builds the recent list: the stored JSON is parsed, the two current languages go first, then
     * stored entries whose id matches neither, until four entries exist. Example: leftModel id 5,
     * rightModel id 7, stored ids [7, 3, 5, 9, 2] gives [5, 7, 3, 9], as 7 and 5 are skipped and
     * the loop stops at size 4. The result is written back and becomes the stored history.
     */
    public final void updateHistory() {
        // 获取本地选择历史
        String langName = SharedPreferencesUtil.getString("askSpName", "sp_history_chooses_language");
        ArrayList<TranslateLanModel> langHisList;
        try {
            langHisList = new Gson().fromJson(langName, new TypeToken<ArrayList<TranslateLanModel>>() { }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            langHisList = null;
            // A stored value that fails to parse is wiped, so it is not parsed again on the next
            // open.
            SharedPreferencesUtil.putString("askSpName", "sp_history_chooses_language", "");
        }
        historyList.add(leftModel);
        // 第一个数据展示左边的语言
        historyList.add(rightModel);
        // Both models must be non-null here, since getId is called on them without a check.
        int defaultFirstId = leftModel.getId();
        int defaultSecId = rightModel.getId();
        // 将历史数据中，该两个语言排除
        if (langHisList != null) {
            for (int n = 0; n < langHisList.size(); n++) {
                TranslateLanModel anImport = langHisList.get(n);
                if (anImport.getId() != defaultFirstId && anImport.getId() != defaultSecId) {
                    historyList.add(anImport);
                    if (historyList.size() >= 4) {
                        break;
                    }
                }
            }
        }
        // 将更新后的选择历史记录保存到sp
        SharedPreferencesUtil.putString("askSpName", "sp_history_chooses_language", new Gson().toJson(historyList));
    }

    public final void initHistoryRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecycler.setLayoutManager(layoutManager);

        historyAdapter = new HistorySelectLangAdapter(historyList, new RecordListCallback() {
            @Override
            public void onItemClick(View pView, int pPosition) {

                // Position 0 is leftModel, the language this side already uses, so tapping it does
                // nothing; position 1, the other side's language, can be picked.
                if (pPosition == 0) {
                    return;
                }

                List<TranslateLanModel> trlts = historyAdapter.getData();
                if (trlts != null && trlts.size() > 0) {
                    TranslateLanModel trlt = trlts.get(pPosition);
                    returnSelectedLang(trlt);
                }
            }
        });
        historyRecycler.setAdapter(historyAdapter);
    }

    public final void initCommonRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commonRecycler.setLayoutManager(layoutManager);

        // Entries come from commonList, filled in buildGroups or, in photo mode, in loadLanguages.
        commonAdapter = new CommonLangAdapter(commonList, new RecordListCallback() {
            @Override
            public void onItemClick(View pView, int pPosition) {
                List<TranslateLanModel> trlts = commonAdapter.getData();
                if (trlts != null && trlts.size() > 0) {
                    TranslateLanModel trlt = trlts.get(pPosition);
                    returnSelectedLang(trlt);
                }
            }
        });
        commonRecycler.setAdapter(commonAdapter);
    }

    /**
     * 初始化翻译搜索语言布局
     */
    public final void initSearchRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        searchAdapter = new SearchLangAdapter(allLanguages, new SearchItemClickListener() {
            @Override
            public void onItemClick(View pView, Object pReceiveUserModel) {
                onLangClick(pView, (TranslateLanModel) pReceiveUserModel);
            }

            // A null item is ignored, so the screen stays open.
            public void onLangClick(View pView, TranslateLanModel lngNamesModel) {
                if (lngNamesModel != null) {
                    returnSelectedLang(lngNamesModel);
                }
            }
        });
        searchRecycler.setLayoutManager(layoutManager);
        searchRecycler.setAdapter(searchAdapter);

        // The cancel view is shown only while the search box has focus.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setCancelVisible(hasFocus);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-filters from scratch; trimming makes spaces-only input count as
                // empty, which yields no results.
                String searchText = s.toString().trim();
                filterLanguages(searchText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Groups allLanguages by parent id: the first language met for each parent id becomes the
     * group head and title. Groups of two or more carry all members, head included, as sub-items;
     * single ones carry an empty list. Group order follows HashMap iteration, not the input order.
     */
    public final void buildGroups() {
        loadLanguages();
        // 按父ID分组
        HashMap groupMap = new HashMap();
        for (int i = 0; i < allLanguages.size(); i++) {
            TranslateLanModel child = (TranslateLanModel) allLanguages.get(i);
            List items = (List) groupMap.get(child.getParentId());
            if (items == null) {
                items = new ArrayList();
            }
            items.add(child);
            groupMap.put(child.getParentId(), items);
            // Outside photo mode common languages are gathered here; in photo mode loadLanguages
            // gathers them instead, so commonList is filled once per mode.
            if (child.isCommon() && !isTakePhoto) {
                commonList.add(child);
            }
        }

        // 构建分组列表
        for (Iterator childrens = groupMap.entrySet().iterator(); childrens.hasNext(); ) {
            Map.Entry<Integer, List<TranslateLanModel>> entry = (Map.Entry) childrens.next();
            List<TranslateLanModel> chils = entry.getValue();
            TranslateLanModel parent = chils.get(0);

            WrapLangMode group;
            // 只有一个语言时不设置子语言
            if (chils.size() > 1) {
                group = new WrapLangMode<>(parent.getShowName(), chils, parent);
            } else {
                group = new WrapLangMode<>(parent.getShowName(), new ArrayList<>(), parent);
            }
            groupedLanguages.add(group);
        }
    }

    // 加载原始语言数据
    public final void loadLanguages() {
        // A list passed by the caller under "baiduLanModels" takes precedence over the shared
        // JSON.
        Serializable serializableExtra = getIntent().getSerializableExtra("baiduLanModels");
        ArrayList langs;

        if (serializableExtra != null) {
            langs = (ArrayList) serializableExtra;
        } else {
            // The JSON is loaded once and then reused from LangNameHelper.languageJson.
            if (LangNameHelper.languageJson == null) {
                LangNameHelper.loadLanguageJson(this);
            }
            String result = LangNameHelper.languageJson;
            Type type = new TypeToken<ArrayList<TranslateLanModel>>() {}.getType();
            langs = new Gson().fromJson(result, type);
        }

        // 拍照翻译时过滤出支持的语言
        if (isTakePhoto) {
            // Photo mode keeps only languages with child id 1, parent id 28 or id 35, while common
            // entries are taken from every loaded language, kept or not.
            for (int s = 0; s < langs.size(); s++) {
                TranslateLanModel transLan = (TranslateLanModel) langs.get(s);
                if (transLan.getChildId() == 1 || transLan.getParentId() == 28 || transLan.getId() == 35) {
                    this.allLanguages.add(transLan);
                }
                if (transLan.isCommon() && isTakePhoto) {
                    commonList.add(transLan);
                }
            }
        } else {
            // Other modes use the loaded list object as is, replacing the initial empty list.
            this.allLanguages = langs;
        }
    }

    /**
     * Fills searchResults with languages whose show name or lang name, lowercased, equals or
     * starts with the query; the second show name is checked too, but only for ids 27, 28 and 29.
     * Example: query "Ja" becomes "ja" and matches a show name "Japanese". An empty or null query,
     * or an empty list, gives no results, yet the adapter is still refreshed.
     */
    public final void filterLanguages(String searchText) {

        searchResults.clear();
        if (allLanguages != null && allLanguages.size() > 0 && !TextUtils.isEmpty(searchText)) {
            for (Object object : allLanguages) {
                TranslateLanModel comLang = (TranslateLanModel) object;
                // Locale.ENGLISH keeps case mapping the same whatever the device locale.
                String nameL = comLang.getShowName().toLowerCase(Locale.ENGLISH);
                String nameR = LangNameHelper.getLangName(AskApplication.getInstance(), comLang.getFlagCode()).toLowerCase(Locale.ENGLISH);
                String nameRT = LangNameHelper.getShowName(AskApplication.getInstance(), comLang.getFlagCode()).toLowerCase(Locale.ENGLISH);
                searchText = searchText.toLowerCase(Locale.ENGLISH);
                // 只有这几种语言同时按第二名称搜索
                if (comLang.getId() != 27 && comLang.getId() != 28 && comLang.getId() != 29) {
                    // Blanking nameRT drops it from every comparison below, since the query is
                    // non-empty here and never equals an empty name.
                    nameRT = "";
                }

                // 检查语言名称是否与搜索文本相同或以其开头
                if (TextUtils.equals(searchText, nameL) ||
                        TextUtils.equals(searchText, nameRT) ||
                        TextUtils.equals(searchText, nameR) ||
                        (!TextUtils.isEmpty(nameL) && nameL.startsWith(searchText)) ||
                        (!TextUtils.isEmpty(nameRT) && nameRT.startsWith(searchText)) ||
                        (!TextUtils.isEmpty(nameR) && nameR.startsWith(searchText))) {

                    searchResults.add(object);
                }
            }
        }
        // Results stay hidden while the box lacks focus, which is how the cancel path keeps the
        // list closed.
        if (searchEdit.hasFocus()) {
            searchRecycler.setVisibility(View.VISIBLE);
        } else {
            searchRecycler.setVisibility(View.GONE);
        }
        searchAdapter.setNewInstance(searchResults);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivBack) {
            finish();
        } else if (i == R.id.etSearch) {
            searchEdit.requestFocus();
        } else if (i == R.id.tvSearchCancel) {
            // Focus is cleared before the text is emptied, so the watcher's filterLanguages call
            // sees no focus and keeps the results hidden; losing focus also hides the cancel view
            // through the focus listener.
            hideSoftKeyboard();
            searchEdit.clearFocus();
            searchRecycler.setVisibility(View.GONE);
            searchEdit.setText("");
        }
    }

    /**
     * 将选中的语言返回给调用者
     */
    public final void returnSelectedLang(TranslateLanModel selectedLang) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("selectedLang", selectedLang);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public final void setCancelVisible(boolean visible) {
        if (visible) {
            searchCancelView.setVisibility(View.VISIBLE);
        } else {
            searchCancelView.setVisibility(View.GONE);
        }
    }

}
