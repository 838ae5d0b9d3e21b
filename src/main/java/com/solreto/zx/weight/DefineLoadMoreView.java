/*
 * SwipeRecyclerView drives the footer through its LoadMoreView callbacks, and each callback sets
 * the visibility and the text. onWaitToLoadMore stores the listener that a later tap on the footer
 * calls, so tap-to-load works only after that callback has run.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreto.zx.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Footer of a SwipeRecyclerView list: a line of text telling whether more rows are loading, can
 * be loaded (tap to load), or are all shown; hidden when the list is empty.
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {
    public final TextView textView;
    public SwipeRecyclerView.LoadMoreListener loadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // Converts 12dp to pixels. For example, at density 2.0 the padding is 24px above and
        // below.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        textView = new TextView(context);
        addView(textView);
        // Hidden until the list first calls one of the callbacks.
        setVisibility(GONE);
        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        textView.setText(R.string.loading);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (!hasMore) {
            // When there is nothing more to load, an empty list hides the footer; otherwise it
            // shows the no-more text.
            setVisibility(dataEmpty ? GONE : VISIBLE);
            textView.setText(R.string.no_more_messages);
        } else {
            // INVISIBLE rather than GONE, so the footer keeps its height while more rows can still
            // load.
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        textView.setText(R.string.text_click_to_load_more);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        // The message is shown as given. A tap still calls the stored listener, if one was stored
        // earlier.
        textView.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Null until onWaitToLoadMore has run, so an earlier tap does nothing.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
