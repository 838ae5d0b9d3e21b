/*
 * Shows a paged list of people with pull-to-refresh and load-more. A header above the list holds a
 * country grid, a share button and a search entry. currentPage is shared state: onRefresh resets
 * it to 1, onLoadMore increments it, and the presenter callbacks read it to decide whether to
 * replace the list (page 1) or append to it. On failure, a first-page request only ends the
 * refresh, while a later page also rolls currentPage back so the same page is requested again. All
 * callbacks post their work through recyclerView, so adapter changes run on the view's UI thread.
 */
package com.solreto.zx.translation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.IDialogueTranslation;
import com.solreto.zx.Friends.presenter.impl.DialogueTranslation;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.Friends.ui.Ac_PeoplSearch;
import com.solreto.zx.Friends.ui.adapter.PeopleAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.translation.adapter.CountriesAdapter;
import com.solreto.zx.weight.NoScrollGridView;

import views.DialogueTranslationView;
import app.region.SwipeRefreshHelper;
import dialog.ShareDialog;
import toolbar.ToolbarConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Ac_DialogueTranslation extends BaseActivityList implements DialogueTranslationView {

    public NoScrollGridView countries;
    public View headView, et_search;
    public TextView tv_share;
    public PercentRelativeLayout ll_search;

    public List<String> countryList;
    public CountriesAdapter countriesAdapter;

    public PeopleAdapter peopleAdapter;
    /**
     * Still null when the adapter is built in initView; it is assigned only when a first-page
     * request succeeds.
     */
    public ArrayList<PeopleModel> peopleModels;

    public IDialogueTranslation iDialogueTranslation;
    public SwipeRefreshHelper customRefreshHelper;
    /**
     * 1 marks the first page, which is the value the result and error callbacks test against.
     */
    public int currentPage = 1;

    /**
     * Request code passed with every people-list request.
     */
    public static final int PEOPLELIST = 1101;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_dialoguetranslation;
    }

    @Override
    public void initData() {
        // Starts the refresh through the helper, which has this activity registered as its refresh
        // listener.
        customRefreshHelper.autoRefresh();
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getResources().getString(R.string.dialogue_translation)));

        iDialogueTranslation = new DialogueTranslation(this);

        peopleAdapter = new PeopleAdapter(peopleModels);
        // The helper drives both the refresh layout and the adapter's load-more state, and reports
        // refreshes back to this activity.
        customRefreshHelper = new SwipeRefreshHelper(refreshLayout, peopleAdapter);
        customRefreshHelper.setOnSwipeRefreshListener(this);
        customRefreshHelper.setRefreshEnabled(true);
        customRefreshHelper.setLoadMoreEnabled(true);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        // Inflated without a parent because it is attached as the adapter's header below, not to a
        // view group.
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_dialogue_translation, null);
        ll_search = (PercentRelativeLayout) headView.findViewById(R.id.ll_search);
        et_search = headView.findViewById(R.id.et_search);
        tv_share = (TextView) headView.findViewById(R.id.tv_share);
        countries = (NoScrollGridView) headView.findViewById(R.id.countries);
        // Arrays.asList gives a fixed-size list backed by the resource array; it is only read
        // here.
        countryList = Arrays.asList(getResources().getStringArray(R.array.dialog_countries));

        countriesAdapter = new CountriesAdapter(this);
        countriesAdapter.setmData(countryList);
        countries.setAdapter(countriesAdapter);

        peopleAdapter.addHeaderView(headView);
        peopleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and rolled back if it fails.
                ++currentPage;
                // The page is sent as a string, e.g. the first load-more after a refresh requests
                // "2".
                iDialogueTranslation.loadPeopleList(PEOPLELIST, currentPage + "");
            }
        });
        recyclerView.setAdapter(peopleAdapter);

        countries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the selected country in the adapter, then opens the search with that
                // country's name as the keyword.
                countriesAdapter.setPos(position);
                startActivity(new Intent(mContext, Ac_PeoplSearch.class).putExtra("keyWords", countryList.get(position)));
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareDialog shareDialog = new ShareDialog(Ac_DialogueTranslation.this);
                shareDialog.setOnLanguageClickListener(new ShareDialog.OnLanguageClickListener() {
                    @Override
                    public void onChineseClick() {
                        showShare("", "", "", "");
                    }

                    @Override
                    public void onEnglishClick() {
                        showShare("Lingomate",
                                "http://www.lingomate.example/?l=en", "Lingomate \u2013 Make friends\u00a0without\u00a0language\u00a0barrier", "");
                    }
                });
                shareDialog.show();
            }
        });

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same search screen as a country tap, but without a keyword extra.
                startActivity(new Intent(mContext, Ac_PeoplSearch.class));

            }
        });

        peopleAdapter.setOnItemOnClickListener(new PeopleAdapter.PeopleItemClickListener() {
            @Override
            public void onItemClick(PeopleModel peopleModel, String lang) {
                Intent intent = new Intent(mContext, Ac_MineInformation.class);
                // The uid is turned into a string by concatenation before it is passed on.
                intent.putExtra("taId",""+peopleModel.getUid());
                intent.putExtra("lang", lang);
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public void onError(int requestCode) {
        super.onError(requestCode);
        // Posting keeps the state change and adapter calls on the view's thread, whatever thread
        // the presenter calls back on.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (currentPage == 1) {
                    customRefreshHelper.finishRefresh();
                } else {
                    // Rolls back the increment done in onLoadMore, e.g. a failed page 3 resets to
                    // 2, so the next load-more asks for 3 again.
                    currentPage--;
                    peopleAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onCodeError(int code, String message, int requestCode) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (currentPage == 1) {
                    customRefreshHelper.finishRefresh();
                } else {
                    currentPage--;
                    peopleAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the result callbacks treat the response as a full replacement.
        currentPage = 1;
        iDialogueTranslation.loadPeopleList(PEOPLELIST, currentPage + "");
    }

    @Override
    public void onListSuccess(final int requestCode, final BaseListModel baseListModel) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Compares against currentPage as it is when the post runs, which tells a refresh
                // result apart from a load-more result.
                if (currentPage == 1) {
                    customRefreshHelper.finishRefresh();
                    // Keeps the field pointing at the list now shown, so it matches the adapter.
                    peopleModels = baseListModel.getData();
                    peopleAdapter.setNewData(peopleModels);

                } else {
                    peopleAdapter.getLoadMoreModule().loadMoreComplete();
                    // Later pages are appended after the rows already shown.
                    peopleAdapter.addData(baseListModel.getData());
                }
            }
        });
    }


    /**
     * 分享
     */
    public void showShare(String context, String url, String query, String translationlog) {

    }

}
