/*
 * Shows languages grouped by letter and maps a sidebar letter to a list position. letterOf gives
 * each row's letter, and both convert and getPositionForSection rely on it, so a row's header and
 * the sidebar jump always agree. A header appears only where the letter differs from the previous
 * item's, which needs the data in letter order.
 */
package com.solreto.zx.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.login.model.CountryModel;

import java.util.List;

import app.swipemenu.RecordListCallback;

/**
 * The languages of Ac_AllLang, sorted by their pinyin: one row each with its language name, and a
 * letter header on the first row of each letter. The sidebar jumps with getPositionForSection.
 */
public class AllLangListAdapter extends BaseQuickAdapter<CountryModel, BaseViewHolder> {
    private final RecordListCallback listener;

    public AllLangListAdapter(List<CountryModel> data, RecordListCallback listener) {
        super(R.layout.item_country_list, data);
        this.listener = listener;
    }

    /** The uppercased first letter of an item's pinyin (its language name when it has none). */
    private static char letterOf(CountryModel item) {
        String key = TextUtils.isEmpty(item.getFirstPinYin()) ? item.getCountryLanguage() : item.getFirstPinYin();
        // An item with neither pinyin nor a name goes under '#'; e.g. the pinyin "fayu" gives 'F'.
        return TextUtils.isEmpty(key) ? '#' : Character.toUpperCase(key.charAt(0));
    }

    /** The first position whose letter is the given one, or -1 when no item starts with it. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            // The int section is compared with the char, so callers pass the letter's character
            // code, e.g. 'F' as 70.
            if (letterOf(getData().get(i)) == section) return i;
        }
        return -1;
    }

    @Override
    protected void convert(final BaseViewHolder holder, CountryModel item) {
        int position = holder.getLayoutPosition();
        char tag = letterOf(item);
        // The check compares with the previous data item, not the previous visible row. Position 0
        // always shows its header.
        boolean first = position == 0 || letterOf(getData().get(position - 1)) != tag;
        holder.getView(R.id.tvTag).setVisibility(first ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tvTag, String.valueOf(tag));
        holder.setText(R.id.tvName, item.getCountryLanguage());
        holder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, holder.getLayoutPosition());
            }
        });
    }
}
