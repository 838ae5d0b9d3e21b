/*
 * Country and region picker that loads a first-level list through the presenter and shows it in
 * the inherited recycler view, with a letter side bar for jumping through it. A tap records the
 * item's position and name parts. If choosing is enabled and the item has children, the tap
 * requests the second-level list, which replaces the shown data when it arrives in onListSuccess.
 * Otherwise the tapped model goes back to the caller as the activity result. The list, position,
 * level flag and name parts are shared state between the click listener and the list callbacks.
 */
package com.solreto.zx.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivitySingleList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.presenter.ICountryPresenter;
import com.solreto.zx.login.presenter.impl.CountryListImp;
import com.solreto.zx.login.ui.adapter.CountryListAdapter;
import com.solreto.zx.weight.SideBar;

import views.ICountryListView;
import app.swipemenu.RecordListCallback;
import toolbar.ToolbarConfig;
import app.region.LanguageHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class Ac_UpdateUserInfoCountryList extends BaseActivitySingleList implements ICountryListView {
    public ICountryPresenter presenter;
    public SideBar sideBar;
    public boolean canChoose; //是否可选省市
    public String parentId; //选中的保存的省市
    public int position;
    public final int firstLevel = 1;
    public final int secondLevel = 2;
    public boolean isTopLevel = true;
    public String selectedId;
    public String selectedAddress = "";
    public ArrayList<CountryModel> countryList;
    public CountryListAdapter adapter;
    public RecordListCallback itemClickListener = new RecordListCallback() {
        @Override
        public void onItemClick(View view, int postion) {
            // The position is kept so that onListSuccess can still return the tapped item after an
            // empty child list comes back.
            position = postion;
            // Top-level names get a trailing space so the joined childName reads, for example, "A"
            // + " " + "B" = "A B".
            if (isTopLevel) {
                //是一级地址列表 存首地址
                selectedId = countryList.get(postion).getAddress() + " ";
            } else {
                //是二级地址列表
                selectedAddress = countryList.get(postion).getAddress();
            }
            if (canChoose) {
                //可点击
                parentId = countryList.get(postion).getId() + "";
                // The child request is sent with action secondLevel, and its result is handled by
                // onListSuccess.
                if (countryList.get(postion).isIsParent()) {
                    //如果有下级则进行下级查找
                    presenter.getCountryListChild(parentId, secondLevel);
                } else {
                    /**
                     * 无下级返回数据给来源页面
                     */
                    Intent intent = new Intent();
                    // The caller gets both the tapped model and the joined top-level and child
                    // name.
                    intent.putExtra("data", (Serializable) countryList.get(postion));
                    intent.putExtra("childName", selectedId + selectedAddress);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            } else {
                // When choosing is disabled, any tap returns the model at once, with no drill-down
                // and no childName extra.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) countryList.get(postion));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };
    /**
     * Orders models by the pinyin of their address strings.
     */
    public Comparator<CountryModel> pinyinComparator = new Comparator<CountryModel>() {
        @Override
        public int compare(CountryModel o1, CountryModel o2) {
            return LanguageHelper.getInstance().getPinyin(o1.getAddress())
                    .compareTo(LanguageHelper.getInstance().getPinyin(o2.getAddress()));
        }
    };

    @Override
    public void onListLoaded(ArrayList list) {
        super.onListLoaded(list);
    }

    @Override
    public void onListSuccess(int action, BaseListModel model) {
        super.onListSuccess(action, model);
        // An empty data list means the tapped item had no children, so that item is returned with
        // the joined name instead of showing an empty list.
        if (model != null && model.getData() != null && model.getData().size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) countryList.get(position));
            intent.putExtra("childName", selectedId + selectedAddress);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        // Only a second-level response clears the flag, and nothing in this class sets it back, so
        // later taps fill selectedAddress.
        if (action == secondLevel) {
            //进行二级list赋值存储
            isTopLevel = false;
        }
        // The listener reads countryList, so the list is replaced here to keep tap positions
        // matching the new adapter data.
        countryList = model.getData();
        adapter.setNewData(countryList);
        dismissProgress();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_update_userinfo_country_list;
    }

    @Override
    public void initData() {
        showProgress();
        // The first level is requested with action firstLevel, so onListSuccess leaves isTopLevel
        // true.
        presenter.getCountryList(firstLevel);
    }

    @Override
    public void initView() {
        sideBar = findViewById(R.id.sidebar);
        //是否可选省市
        canChoose = getIntent().getBooleanExtra("isCanChoose", false);
        //选中的保存的省市
        parentId = getIntent().getStringExtra("parentId");
        //标题
        String title = getIntent().getStringExtra("title");
        setToolBar(new ToolbarConfig(title));
        // The presenter gets this activity as its view, so its results come back through the
        // ICountryListView callbacks.
        presenter = new CountryListImp(this);

        countryList = new ArrayList<>();
        // The adapter and the click listener start with the same empty list, which is swapped out
        // on each load.
        adapter = new CountryListAdapter(countryList, itemClickListener);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        sideBar.setOnSelectListener(new SideBar.OnLetterSelectListener() {
            @Override
            public void onLetterSelected(String s) {
            }

            @Override
            public void onLetterChanged(String s) {
                // "#" has no section lookup and simply scrolls back to the top.
                if ("#".equals(s)) {
                    recyclerView.scrollToPosition(0);
                    return;
                }
                try {
                    // The first character of the selected letter is the section key, and the
                    // adapter maps it to a list position.
                    char sChar = s.toCharArray()[0];
                    int itemSection = adapter.getPositionForSection(sChar);
                    recyclerView.scrollToPosition(itemSection);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
