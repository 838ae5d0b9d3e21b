// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.loadmore.SimpleLoadMoreView),
// the default load-more row; built in code here (a spinner and three short texts).
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SimpleLoadMoreView extends BaseLoadMoreView {
    private static final String LOADING = "load_more_loading";
    private static final String COMPLETE = "load_more_complete";
    private static final String END = "load_more_end";
    private static final String FAIL = "load_more_fail";

    @Override
    public View getRootView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar loading = new ProgressBar(context);
        loading.setTag(LOADING);
        root.addView(loading, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        root.addView(text(context, COMPLETE, ""), centered());
        root.addView(text(context, END, "No more data"), centered());
        root.addView(text(context, FAIL, "Loading failed, tap to retry"), centered());
        return root;
    }

    private static TextView text(Context context, String tag, String value) {
        TextView view = new TextView(context);
        view.setTag(tag);
        view.setText(value);
        return view;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Finds the child by the tag that getRootView set. The library looks it up by resource id
        // in its inflated layout, and its getView throws when the id is absent, while here a root
        // without these tags gives null.
        return holder.itemView.findViewWithTag(LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(END);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(FAIL);
    }
}
