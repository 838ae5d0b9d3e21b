/*
 * Lets the user pick a country and dialling code from a searchable list and returns the pick to
 * the caller. initView loads the full list from two parallel string-array resources into
 * allCountries. It binds a SimpleAdapter to a separate filteredCountries list. Each edit of the
 * search box rebuilds filteredCountries in place and refreshes the adapter. A tap reads the entry
 * at that position of the filtered list and finishes with its name and code.
 */
package com.solreto.zx.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_CountryCodeSelect extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {
    public ListView countryListView;
    public SimpleAdapter countryAdapter;
    public List allCountries;
    public List filteredCountries;
    public EditText searchEdit;

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_country_code_select;
    }

    @Override
    public void initData() {
    }

    /**
     * Pairs names with codes by index. If one array is longer, its extra entries are dropped: 200
     * names and 198 codes give 198 countries.
     */
    public final List loadCountries() {
        List countryList = new ArrayList();

        String[] countryNames = getResources().getStringArray(R.array.register_phone_country_names);
        String[] countryCodes = getResources().getStringArray(R.array.register_phone_country_codes);
        int count = Math.min(countryNames.length, countryCodes.length);

        for (int index = 0; index < count; index++) {
            addCountry(countryList, countryNames[index], countryCodes[index]);
        }

        return countryList;
    }

    /**
     * Each entry is a map with the keys name and code, which both the adapter's from-array and
     * filterCountries read.
     */
    public final void addCountry(List countries, String name, String code) {
        HashMap country = new HashMap();
        country.put("name", name);
        country.put("code", code);
        countries.add(country);
    }

    @Override
    public void initView() {
        searchEdit = (EditText) findViewById(R.id.etSearch);
        countryListView = (ListView) findViewById(R.id.lvCountry);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Ac_CountryCodeSelect.this.finish();
            }
        });

        allCountries = loadCountries();

        // This is a copy, so filtering can clear the shown list without losing allCountries. The
        // adapter holds this same list object, which is why filterCountries changes it in place
        // rather than replacing it.
        filteredCountries = new ArrayList(allCountries);
        countryAdapter = new SimpleAdapter(this, filteredCountries, R.layout.item_country_code, new String[]{"name", "code"}, new int[]{R.id.tvCountryName, R.id.tvCountryCode});
        countryListView.setAdapter(countryAdapter);
        countryListView.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(this);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        filterCountries(s.toString().trim());
    }

    /**
     * Matches the keyword as a case-insensitive substring of the name or the code. An empty
     * keyword restores every country, and afterTextChanged trims it first, so a blank search
     * counts as empty. For example, the keyword 44 keeps any entry whose code contains 44.
     */
    public final void filterCountries(String keyword) {
        filteredCountries.clear();

        if (TextUtils.isEmpty(keyword)) {
            filteredCountries.addAll(allCountries);
        } else {
            String searchValue = keyword.toLowerCase();

            for (int index = 0; index < allCountries.size(); index++) {
                HashMap item = (HashMap) allCountries.get(index);
                String name = ((String) item.get("name")).toLowerCase();
                String code = ((String) item.get("code")).toLowerCase();

                if (name.contains(searchValue) || code.contains(searchValue)) {
                    filteredCountries.add(item);
                }
            }
        }

        countryAdapter.notifyDataSetChanged();
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes the filtered list, which is the list the adapter is showing.
        HashMap selectedCountry = (HashMap) filteredCountries.get(position);
        Intent result = new Intent();
        Bundle bundle = new Bundle();

        bundle.putString("name", (String) selectedCountry.get("name"));
        bundle.putString("code", (String) selectedCountry.get("code"));

        result.putExtras(bundle);
        // -1 is Activity.RESULT_OK; the caller receives name and code as extras.
        setResult(-1, result);
        finish();
    }
}
