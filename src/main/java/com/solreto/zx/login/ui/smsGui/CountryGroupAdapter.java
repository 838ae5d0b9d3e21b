/*
 * Feeds a GroupListView with countries grouped under titles, each country a String[] whose element
 * 0 is the name and element 1 the dialing code shown after a plus sign. The grouped map is loaded
 * once in the constructor. initHelper then gives every country name to a PinyinSearcher, and
 * filter rebuilds the parallel titles and children lists from the map, keeping only matching
 * names. The view methods read those two lists by group and child index, so after filter replaces
 * them the caller must notify the list. Group and row views are built in code and reused through
 * convertView.
 */
package com.solreto.zx.login.ui.smsGui;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pinyin.AppContextHolder;
import pinyin.PinyinSearcher;
import loader.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Adapter that groups countries by title and filters them by a search keyword.
 */
public class CountryGroupAdapter extends GroupListView.GroupAdapter {
    /**
     * Group titles in the same order as children; index i of one matches index i of the other.
     */
    public ArrayList titles;
    /**
     * Each element is the ArrayList of String[] countries for the title at the same index.
     */
    public ArrayList children;
    public PinyinSearcher selectionHelper;
    /**
     * Full grouped country map keyed by title; filter reads it but never changes it.
     */
    public HashMap groups;

    public CountryGroupAdapter(GroupListView listView) {
        super(listView);
        groups = DataLoader.getGroupedCountryList(listView.getContext());

        // initHelper must run before filter, since filter searches through selectionHelper;
        // filter(null) then fills titles and children with every group.
        initHelper();
        filter(null);
    }

    @Override
    public int getGroupCount() {
        return this.titles == null ? 0 : this.titles.size();
    }

    @Override
    public int getChildrenCount(int group) {
        if (this.children == null) return 0;

        // A group index past the end throws IndexOutOfBoundsException here, unlike getChild, which
        // returns null.
        ArrayList group0 = (ArrayList) this.children.get(group);
        if (group0 == null) return 0;

        return group0.size();
    }

    @Override
    public String getGroupTitle(int group) {
        // Returns null only when there are no titles; an index past the end still throws.
        if (this.titles.size() == 0) return null;
        return this.titles.get(group).toString();
    }

    @Override
    public View getGroupView(int group, View convertView, ViewGroup parent) {
        // A new header is a vertical layout holding the title TextView at child 0 and a 1px grey
        // separator; the code below and bindGroupView rely on that child order.
        if (convertView == null) {
            LinearLayout root = new LinearLayout(parent.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            AppContextHolder.setContext(parent.getContext());

            TextView text = new TextView(parent.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.scaleDesignPx(16));
            int paddingVertical = AppContextHolder.scaleDesignPx(14);
            text.setPadding(0, paddingVertical, 0, paddingVertical);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            text.setLayoutParams(params);
            root.addView(text);

            View sep = new View(parent.getContext());
            sep.setBackgroundColor(0xffe3e3e3);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            root.addView(sep, params);

            convertView = root;
        }

        String title = getGroupTitle(group);
        LinearLayout root = (LinearLayout) convertView;
        TextView text = (TextView) root.getChildAt(0);
        text.setText(title);

        return convertView;
    }

    @Override
    public View getChildView(int group, int child, View convertView, ViewGroup parent) {

        // A new row is a horizontal layout with the name at child 0 and the dialing code at child
        // 1 filling the remaining width; the binding below reads them by those indexes.
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setBackgroundColor(Color.WHITE);

            // 计算出边距  name :30 phonecode: 30
            AppContextHolder.setContext(parent.getContext());

            TextView name = new TextView(parent.getContext());
            TextView phoneCode = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.scaleDesignPx(20));
            phoneCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.scaleDesignPx(20));

            int padding = AppContextHolder.scaleDesignPx(30);
            name.setPadding(0, padding, 0, padding);
            phoneCode.setPadding(0, padding, 0, padding);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(name, params);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT | Gravity.CLIP_VERTICAL;
            params.leftMargin = AppContextHolder.scaleDesignPx(30);
            name.setGravity(Gravity.RIGHT);
            layout.addView(phoneCode, params);
            convertView = layout;
        }

        String[] item = this.getChild(group, child);
        // When no item is found, a recycled view keeps its old texts.
        if (item != null) {
            LinearLayout layout = (LinearLayout) convertView;
            TextView name = (TextView) layout.getChildAt(0);
            TextView phoneCode = (TextView) layout.getChildAt(1);
            name.setText(item[0]);
            phoneCode.setText("+" + item[1]);
        }
        return convertView;
    }

    @Override
    public void bindGroupView(View groupView, String text) {
        LinearLayout layout = (LinearLayout) groupView;
        TextView txt = (TextView) layout.getChildAt(0);
        txt.setText(text);
    }

    @Override
    public String[] getChild(int group, int child) {

        // An empty children list, and below any out-of-range group or child or a wrong element
        // type, yields null instead of an exception.
        if (this.children.size() == 0) return null;

        try {
            return (String[]) ((ArrayList<?>) this.children.get(group)).get(child);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Collects element 0 of every country in every group, duplicates included, as the searchable
     * entries.
     */
    public final void initHelper() {
        this.selectionHelper = new PinyinSearcher();
        ArrayList countryNameArray = new ArrayList();
        Iterator<Map.Entry<String, ArrayList<String[]>>> iter = this.groups.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<String[]>> ent = iter.next();
            Iterator<String[]> iter_ent = ent.getValue().iterator();
            while (iter_ent.hasNext()) {
                String[] country = iter_ent.next();
                countryNameArray.add(country[0]);
            }
        }
        this.selectionHelper.setEntries(countryNameArray);
    }

    public void filter(String keywords) {
        // Search results are names; a country is kept when its element 0 equals one of them.
        ArrayList<String> filtered = this.selectionHelper.search(keywords);

        boolean filterEmpty = true;
        // A null or empty result keeps every country, so both no keyword and a keyword with no
        // match show the full list, as filter(null) from the constructor does.
        if (filtered == null || filtered.size() <= 0) {
            filtered = new ArrayList<String>();
            filterEmpty = true;
        } else {
            filterEmpty = false;
        }

        // The map is used as a set so each membership check is a hash lookup rather than a scan of
        // the result list.
        HashMap contains = new HashMap();
        for (String name : filtered) {
            contains.put(name, name);
        }

        this.titles = new ArrayList();
        this.children = new ArrayList();
        Iterator<Map.Entry<String, ArrayList<String[]>>> iter = this.groups.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<String[]>> ent = iter.next();

            ArrayList<String[]> group = ent.getValue();
            ArrayList<String[]> newGroup = new ArrayList<String[]>();

            Iterator<String[]> iter_ent = group.iterator();
            while (iter_ent.hasNext()) {
                String[] country = iter_ent.next();
                if (filterEmpty == true || contains.containsKey(country[0])) {
                    newGroup.add(country);
                }
            }

            // Groups left with no countries are dropped, so titles and children stay the same
            // length and never hold an empty group.
            if (newGroup.size() > 0) {
                this.titles.add(String.valueOf(ent.getKey()));
                this.children.add(newGroup);
            }
        }
    }
}
