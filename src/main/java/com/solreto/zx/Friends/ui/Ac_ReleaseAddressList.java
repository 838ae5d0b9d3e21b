/*
 * Screen that shows the release address layout and sets its toolbar title from the place string;
 * it loads no data and handles no input.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

import toolbar.ToolbarConfig;

public class Ac_ReleaseAddressList extends BaseActivity {
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_release_address_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getResources().getString(R.string.place)));
    }
}
