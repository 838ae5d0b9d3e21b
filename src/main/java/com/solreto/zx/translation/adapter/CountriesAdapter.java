/*
 * Backs a country grid from an untyped list and shows each element's string form in one cell, with
 * one cell marked by position. setmData and setPos both redraw the grid. A null list is replaced
 * by an empty one, so getCount never fails.
 */
package com.solreto.zx.translation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solreto.zx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of country names above a people list (people search, dialogue translation); the
 * tapped country (setPos) is highlighted.
 */
public class CountriesAdapter extends BaseAdapter {
    public Context context;
    public List mData = new ArrayList();
    /** The highlighted cell; -1 is none. */
    public int pos = -1;

    public CountriesAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List mData) {
        this.mData = mData == null ? new ArrayList() : mData;
        notifyDataSetChanged();
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated only when the grid offers no recycled one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_countries, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_country);
        name.setText(String.valueOf(mData.get(position)));
        name.setSelected(position == pos);
        // The selected cell gets both the selected state and its own text colour. Every other
        // cell, recycled views included, is reset to the normal colour, so a reused cell never
        // keeps an old highlight; with pos at -1 no cell matches.
        name.setTextColor(position == pos ? 0xFF4F69A4 : 0xFF222222);
        return convertView;
    }
}
