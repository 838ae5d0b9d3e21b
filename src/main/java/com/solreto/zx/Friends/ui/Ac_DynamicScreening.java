/*
 * Shows the screening layout under a toolbar titled with the screening string; initData does
 * nothing, so this screen loads no data itself.
 */
package com.solreto.zx.Friends.ui;

import android.os.Bundle;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;

import toolbar.ToolbarConfig;

public class Ac_DynamicScreening extends BaseActivity {
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_dynamic_screening;
    }

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.screening)));
    }

    @Override
    public void initData() {

    }
}
