/*
 * Feeds a fixed list of fragments to a view pager by position, supplies optional page titles, and
 * remembers the object the pager last reported as its current page so callers can read it through
 * getPrimaryItem.
 */
package com.solreto.zx.core.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    public List fragments;
    public Object primaryItem;

    public String[] titles;

    public Object getPrimaryItem() {
        return this.primaryItem;
    }

    public FragmentAdapter(FragmentManager fm, ArrayList arrayList) {
        super(fm);
        this.fragments = arrayList;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Without titles every page gets an empty title; when titles are set, the array needs an
        // entry for each fragment index.
        String[] strArr = this.titles;
        if (strArr != null) {
            return strArr[i];
        }
        return "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int index, Object object) {
        this.primaryItem = object;
        super.setPrimaryItem(container, index, object);
    }
}
