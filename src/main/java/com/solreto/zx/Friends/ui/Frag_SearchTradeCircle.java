/*
 * Inflates the search tab layout and looks up its four tab labels after the base setup, without
 * attaching click listeners or adding child screens; its visibility hooks do nothing.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;

public class Frag_SearchTradeCircle extends BaseFragment {
    public TextView tabYs, tabSq, tabSr, tabGs;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_search_content;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookups follow super.onActivityCreated and rely on getView() returning the inflated
        // frag_search_content layout, since a null view would throw here.
        tabYs = getView().findViewById(R.id.tvYs);
        tabSq = getView().findViewById(R.id.tvSq);
        tabSr = getView().findViewById(R.id.tvSr);
        tabGs = getView().findViewById(R.id.tvGs);
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
