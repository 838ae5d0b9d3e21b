/*
 * Searches for people by keyword and shows the results in a paged list, with a grid of country
 * labels as the list header. A search starts from the search box (Enter key or pull-to-refresh),
 * from a keyword passed in the starting intent, or from tapping a country. Each search goes to the
 * presenter with api code 1101, a page number as a string and the search text. The shared page
 * field decides how the answer is applied: on page 1 the list is replaced and the refresh
 * indicator stopped, and on later pages results are appended through the adapter's load-more
 * module. Tapping a person opens Ac_MineInformation.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.region.SwipeRefreshHelper;

import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.impl.PeoplSearchPersenter;
import com.solreto.zx.Friends.ui.adapter.PeopleAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.translation.adapter.CountriesAdapter;
import com.solreto.zx.weight.NoScrollGridView;

import dataview.ListDataView;

import toolbar.ToolbarConfig;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Desc 添加好友显示
 */
public class Ac_PeoplSearch extends BaseActivityList implements ListDataView,SwipeRefreshLayout.OnRefreshListener{


    public PeoplSearchPersenter presenter;

    /**
     * Raw list handed to the adapter; page-1 results replace this reference and are set on the
     * adapter again.
     */
    public ArrayList peopleList;
    public PeopleAdapter peopleAdapter;
    public EditText searchInput;
    public CountriesAdapter countriesAdapter;
    public List countries;
    /**
     * 1-based page of the last search request; onListSuccess, onError and onListFailed read it to
     * tell a fresh search (1) from a load-more (above 1).
     */
    public int page = 1;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return  R.layout.ac_peopl_search;
    }

    @Override
    public void initData() {
          presenter=new PeoplSearchPersenter(this);
          peopleList=new  ArrayList();
          peopleAdapter=new PeopleAdapter(peopleList);

          // This activity is registered as the helper's refresh listener, so refresh events reach
          // onRefresh; the helper's own load-more is switched off, and paging runs through the
          // adapter's load-more module set up below.
          refreshController=new SwipeRefreshHelper(refreshLayout,peopleAdapter);
          refreshController.setLoadMoreEnabled(false);
          refreshController.setOnSwipeRefreshListener(this);
          refreshController.setRefreshEnabled(true);

        // searchInput must already be set by initView, since a keyword from the starting intent is
        // written into it and the search then runs through the refresh path, which reads the box
        // text.
        String keyWords = getIntent().getStringExtra("keyWords");
          if(!TextUtils.isEmpty(keyWords)){
              searchInput.setText(keyWords);
              refreshController.autoRefresh();
          }
        peopleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request goes out; a load-more that fails with an
                // error lowers it again.
                page++;
                // Load-more always searches with the text in the box, even after a country tap
                // started the list.
                presenter.search(1101,""+page,searchInput.getText().toString());
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // Inflated without a parent because it is attached as the adapter's header view further
        // down.
        final View countryView=LayoutInflater.from(this).inflate(R.layout.lay_hot_label,null);
        NoScrollGridView countryItem = (NoScrollGridView) countryView.findViewById(R.id.countries);
        // Arrays.asList gives a fixed-size list over the resource array; a tapped entry is used
        // directly as the search keyword.
        countries = Arrays.asList(getResources().getStringArray(R.array.countryList));
        countriesAdapter=new CountriesAdapter(this);
        countriesAdapter.setmData(countries);
        countryItem.setAdapter(countriesAdapter);
        countryItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A country tap starts a new search from page 1 with the country name as keyword,
                // while the search box text is left unchanged, so a later refresh searches the box
                // text again.
                page=1;
                countriesAdapter.setPos(position);
                presenter.search(1101,""+page, (String) countries.get(position));
            }
        });
        peopleAdapter.addHeaderView(countryView);
        recyclerView.setAdapter(peopleAdapter);
        peopleAdapter.setOnItemOnClickListener(new PeopleAdapter.PeopleItemClickListener() {
            @Override
            public void onItemClick(PeopleModel bean,String degree) {
                // The person's uid goes as the string extra "taId" and the degree value supplied
                // by the adapter as "lang".
                Intent intent = new Intent(mContext, Ac_MineInformation.class);
                intent.putExtra("taId",bean.getUid()+"");
                intent.putExtra("lang",degree);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        searchInput=(EditText)findViewById(R.id.et_content);
        setToolBar(new ToolbarConfig(getResources().getString(R.string.search_friend)));
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter on key-down is handled and it is consumed even when the box is empty,
                // in which case no search runs; key-up and other keys return false and fall
                // through to default handling.
                if(keyCode==KeyEvent.KEYCODE_ENTER  && event.getAction()==KeyEvent.ACTION_DOWN){
                    //搜索接口
                    if(!TextUtils.isEmpty(searchInput.getText().toString())){
                        refreshController.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onListSuccess(int apiCode, BaseListModel data) {

        // Updates are posted through the RecyclerView so the adapter and refresh state are changed
        // on its UI thread.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if(page == 1){
                    refreshController.finishRefresh();
                    peopleList=data.getData();
                    peopleAdapter.setNewData(peopleList);
                }else{
                    // An empty later page ends paging: page 3 returning 0 items calls loadMoreEnd
                    // and page stays 3; a non-empty page is appended after the existing rows.
                    if(data.getData().size()==0)
                        peopleAdapter.getLoadMoreModule().loadMoreEnd();
                    else {
                        peopleAdapter.getLoadMoreModule().loadMoreComplete();
                        peopleAdapter.addData(data.getData());
                    }

                }
            }
        });

    }

    @Override
    public void onError(int apiCode) {
        super.onError(apiCode);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if(page == 1){
                    refreshController.finishRefresh();
                }else{
                    // Undoes the increment made in onLoadMore, so a failed page 3 leaves page at 2
                    // and the next load-more asks for 3 again.
                    page--;
                    peopleAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {

        // With an empty box there is nothing to search, so the refresh indicator is stopped at
        // once.
        if(!TextUtils.isEmpty(searchInput.getText().toString())){
            page = 1;
            presenter.search(1101,""+page,searchInput.getText().toString());
        }else {
            refreshController.finishRefresh();
        }
    }

    @Override
    public void onListFailed(int apiCode) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // A page-1 failure stops the refresh indicator; a later-page failure only ends the
                // current load-more, and page keeps its value.
                if(page == 1){
                    refreshController.finishRefresh();
                }else{
                    peopleAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }


}
