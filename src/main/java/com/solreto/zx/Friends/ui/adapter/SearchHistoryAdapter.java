/*
 * Binds each model's search text into itme_seach_history and wires two taps per row. Both
 * listeners are fields read when the tap happens, so they can be set before or after data arrives;
 * until then taps do nothing. The adapter never removes rows itself: any removal is up to the
 * delete listener.
 */
package com.solreto.zx.Friends.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.Friends.model.SearchHistoryModel;
import com.solreto.zx.R;

import java.util.List;

/**
 * Rows of the search history: tapping a row searches its text again, its delete icon removes it;
 * both go to the listeners set on the adapter.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryModel, BaseViewHolder> {

    public interface OnSearchHistoryClickListener {
        void onItemClick(SearchHistoryModel model);
    }

    public interface OnItemDeleteClickListener {
        void onDeleteClick(SearchHistoryModel model);
    }

    public OnSearchHistoryClickListener onItemClickListener;
    public OnItemDeleteClickListener onItemDeleteClickListener;

    public SearchHistoryAdapter(List<SearchHistoryModel> data) {
        super(R.layout.itme_seach_history, data);
    }

    public void setOnItemOnClickListener(OnSearchHistoryClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemDeleteOnClickListener(OnItemDeleteClickListener listener) {
        this.onItemDeleteClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SearchHistoryModel model) {
        TextView content = holder.getView(R.id.tv_content);
        content.setText(model.getSearchContent());
        // Listeners are made on each bind, so each one captures the model now shown in this
        // recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(model);
            }
        });
        // The delete icon has its own click listener, so tapping it does not also fire the row
        // click.
        holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null) onItemDeleteClickListener.onDeleteClick(model);
            }
        });
    }
}
