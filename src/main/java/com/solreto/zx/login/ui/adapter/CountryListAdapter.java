/*
 * Binds a list of CountryModel rows to item_country_list, showing each row's address as its name.
 * A letter header appears above the first row of each run of rows that share the same uppercased
 * first pinyin letter. Row taps go to the RecordListCallback with the tapped position, and
 * SectionIndexer queries are answered from the same first-letter data.
 */
package com.solreto.zx.login.ui.adapter;

import android.view.View;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.login.model.CountryModel;

import app.swipemenu.RecordListCallback;
import app.region.TraceLog;

import java.util.List;

public class CountryListAdapter extends BaseQuickAdapter<CountryModel, BaseViewHolder> implements SectionIndexer {
    /**
     * Receives row clicks; it may be null, and then clicks are ignored.
     */
    public RecordListCallback listener;

    public CountryListAdapter(List<CountryModel> countryModels, RecordListCallback listener) {
        super(R.layout.item_country_list, countryModels);
        this.listener = listener;
    }

    /**
     * Scans from the top and returns the first row whose uppercased first pinyin char, read as a
     * char code, equals sectionIndex, e.g. 66 matches a row starting with b or B; returns -1 when
     * no row matches.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getFirstPinYin().toUpperCase().charAt(0) == sectionIndex)
                return i;
        }
        return -1;
    }

    /**
     * Maps the row's first pinyin char, not uppercased, to 0–25 for A–Z, e.g. 'C' gives 2;
     * lowercase letters, digits and anything else fall into section 26.
     */
    @Override
    public int getSectionForPosition(int position) {
        char ch = getData().get(position).getFirstPinYin().charAt(0);
        int idx = ch - 'A';
        if (idx >= 0 && idx <= 'Z' - 'A') {
            return idx;
        } else {
            return 26;
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public void convert(final BaseViewHolder holder, CountryModel item) {
        String name = item.getFirstPinYin();
        char tag = name.toUpperCase().charAt(0);

        // The header shows when the row is first or its letter differs from the previous row's, so
        // data sorted by first letter gets one header per letter; GONE hides the header again on
        // recycled holders.
        if (holder.getLayoutPosition() == 0) {
            holder.getView(R.id.tvTag).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvTag, tag + "");
        } else {
            char lastTag = getData().get(holder.getLayoutPosition() - 1).getFirstPinYin().toUpperCase().charAt(0);

            if (tag != lastTag) {
                holder.getView(R.id.tvTag).setVisibility(View.VISIBLE);
                holder.setText(R.id.tvTag, tag + "");
            } else {
                holder.getView(R.id.tvTag).setVisibility(View.GONE);
            }
        }
        TraceLog.printCallerLocation("dasdasdasdad    " + item.getAddress());
        holder.setText(R.id.tvName, item.getAddress());
        // The position is read at click time, not captured at bind time, so it stays correct after
        // rows shift.
        holder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, holder.getLayoutPosition());
            }
        });

    }
}
