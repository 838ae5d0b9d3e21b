/*
 * Fragment that only supplies frag_translation as its layout; the four visibility callbacks
 * BaseFragment requires are empty, so showing or hiding it does nothing here.
 */
package com.solreto.zx.translation.ui;

import android.os.Bundle;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;

public class Translation extends BaseFragment {

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.frag_translation;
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
