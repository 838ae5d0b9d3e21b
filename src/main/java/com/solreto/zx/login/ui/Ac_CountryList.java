/*
 * Shows a grouped, searchable country list and returns the code of the tapped entry to the caller.
 * initView asks DataLoader to load the data and passes refresh as the callback. refresh then
 * builds countryMap on the UI thread from the grouped list. Typing filters the list view, and the
 * back key first clears a non-empty search. A tap on an entry found in countryMap stores its code
 * and finishes. finish is overridden, so every close through it sets an OK result that carries the
 * selected code in a map.
 */
package com.solreto.zx.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import loader.DataLoader;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.login.ui.smsGui.CountryListView;
import com.solreto.zx.login.ui.smsGui.GroupListView;

import java.util.ArrayList;
import java.util.HashMap;

import toolbar.ToolbarConfig;

public class Ac_CountryList extends BaseActivity implements GroupListView.OnItemClickListener, TextWatcher {
    public CountryListView countryListView;
    public HashMap countryMap;
    public String selectedCode;
    public EditText searchEdit;

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_country_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        countryListView = (CountryListView) findViewById(R.id.lvCountry);
        searchEdit = (EditText) findViewById(R.id.etSearch);

        setToolBar(new ToolbarConfig(getString(R.string.countryAndDistrict)));

        // refresh does its work through runOnUiThread, so it behaves the same whichever thread
        // DataLoader calls it on.
        DataLoader.load(this, new Runnable() {
            public void run() {
                Ac_CountryList.this.refresh();
            }
        });

        countryListView.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                try {
                    // Acts only on a back key press, where key code 4 is back and action 0 is key
                    // down. Other keys and the key release fall through to normal handling.
                    if (keyCode != 4 || event.getAction() != 0) {
                        return false;
                    }

                    // With text in the box, the back press clears the search and is consumed. With
                    // an empty box it returns false, and normal back handling goes ahead.
                    if (!TextUtils.isEmpty(Ac_CountryList.this.searchEdit.getText().toString())) {
                        Ac_CountryList.this.searchEdit.setText("");
                        return true;
                    }
                } catch (Throwable e) {
                    // ignore
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition) {
        // Only a child position of zero or more counts as a choice.
        if (childPosition >= 0) {
            String[] firstName = this.countryListView.getChildItem(groupPosition, childPosition);

            // Nothing is chosen unless countryMap holds the entry's key; refresh fills the map
            // once the countries are loaded, so until then clicks do not close the screen.
            if (this.countryMap != null && this.countryMap.containsKey(firstName[1])) {
                this.selectedCode = firstName[2];
                finish();
            }
        }
    }

    /**
     * This also runs when the screen closes without a choice, so selectedCode can be null. The
     * result is still OK (-1), with the map stored under the data key.
     */
    public void finish() {
        HashMap data = new HashMap();
        data.put("id", this.selectedCode);
        data.put("page", 1);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);

        setResult(-1, intent);
        super.finish();
    }

    public final void refresh() {
        runOnUiThread(new Runnable() {
            public void run() {
                // The countries the list shows, by dialling code (the key a click looks up).
                HashMap<String, String> map = new HashMap<>();
                // Each String[] adds index 1 as the key and index 0 as the value; with a duplicate
                // key, the last entry seen wins.
                for (ArrayList<String[]> group : DataLoader.getGroupedCountryList(Ac_CountryList.this).values()) {
                    for (String[] country : group) {
                        map.put(country[1], country[0]);
                    }
                }
                // The map is assigned whole after the loop, so a click never sees a half-filled
                // map.
                Ac_CountryList.this.countryMap = map;
            }
        });
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on the whole lowercased text as typed, untrimmed, on every change.
        this.countryListView.filterCountries(s.toString().toLowerCase());
    }

    public void afterTextChanged(Editable s) {
    }
}
